package o;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/**
 * Binding of layout view_header_generic_picker_item (muci.ui mapper): its root, with no variables.
 */
public class ViewHeaderGenericPickerItemBinding extends ViewsBinding {
  public ViewHeaderGenericPickerItemBinding(DataBindingComponent bindingComponent, View root) {
    super(root, bindingComponent);
  }
}
