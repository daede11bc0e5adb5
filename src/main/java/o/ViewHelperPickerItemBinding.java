package o;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/**
 * Binding of layout view_helper_picker_item (muci.ui mapper): its root, with no variables.
 */
public class ViewHelperPickerItemBinding extends ViewsBinding {
  public ViewHelperPickerItemBinding(DataBindingComponent bindingComponent, View root) {
    super(root, bindingComponent);
  }
}
