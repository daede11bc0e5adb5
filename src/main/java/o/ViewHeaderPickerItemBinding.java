package o;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/**
 * Binding of layout view_header_picker_item (muci.ui mapper): its root, with no variables.
 */
public class ViewHeaderPickerItemBinding extends ViewsBinding {
  public ViewHeaderPickerItemBinding(DataBindingComponent bindingComponent, View root) {
    super(root, bindingComponent);
  }
}
