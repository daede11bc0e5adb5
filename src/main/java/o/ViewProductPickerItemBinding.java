package o;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/**
 * Binding of layout view_product_picker_item (muci.ui mapper): its root, with no variables.
 */
public class ViewProductPickerItemBinding extends ViewsBinding {
  public ViewProductPickerItemBinding(DataBindingComponent bindingComponent, View root) {
    super(root, bindingComponent);
  }
}
