package o;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/**
 * Binding of layout view_account_picker_item (muci.ui mapper): its root, with no variables.
 */
public class ViewAccountPickerItemBinding extends ViewsBinding {
  public ViewAccountPickerItemBinding(DataBindingComponent bindingComponent, View root) {
    super(root, bindingComponent);
  }
}
