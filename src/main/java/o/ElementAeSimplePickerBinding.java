package o;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/**
 * Binding of layout element_ae_simple_picker (muci.ui mapper): its root, with no variables.
 */
public class ElementAeSimplePickerBinding extends ViewsBinding {
  public ElementAeSimplePickerBinding(DataBindingComponent bindingComponent, View root) {
    super(root, bindingComponent);
  }
}
