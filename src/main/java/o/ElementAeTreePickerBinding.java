package o;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/**
 * Binding of layout element_ae_tree_picker (muci.ui mapper): its root, with no variables.
 */
public class ElementAeTreePickerBinding extends ViewsBinding {
  public ElementAeTreePickerBinding(DataBindingComponent bindingComponent, View root) {
    super(root, bindingComponent);
  }
}
