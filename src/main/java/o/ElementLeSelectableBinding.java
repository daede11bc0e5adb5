package o;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/**
 * Binding of layout element_le_selectable (muci.ui mapper): its root, with no variables.
 */
public class ElementLeSelectableBinding extends ViewsBinding {
  public ElementLeSelectableBinding(DataBindingComponent bindingComponent, View root) {
    super(root, bindingComponent);
  }
}
