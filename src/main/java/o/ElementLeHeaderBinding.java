package o;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/**
 * Binding of layout element_le_header (muci.ui mapper): its root, with no variables.
 */
public class ElementLeHeaderBinding extends ViewsBinding {
  public ElementLeHeaderBinding(DataBindingComponent bindingComponent, View root) {
    super(root, bindingComponent);
  }
}
