package o;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/**
 * Binding of layout view_bank_card_picker_item (muci.ui mapper): its root, with no variables.
 */
public class ViewBankCardPickerItemBinding extends ViewsBinding {
  public ViewBankCardPickerItemBinding(DataBindingComponent bindingComponent, View root) {
    super(root, bindingComponent);
  }
}
