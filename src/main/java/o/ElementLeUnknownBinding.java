package o;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/**
 * Binding of layout element_le_unknown (muci.ui mapper): its root, with no variables.
 */
public class ElementLeUnknownBinding extends ViewsBinding {
  public ElementLeUnknownBinding(DataBindingComponent bindingComponent, View root) {
    super(root, bindingComponent);
  }
}
