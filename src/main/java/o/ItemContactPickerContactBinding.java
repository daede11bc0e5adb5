package o;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/**
 * Binding of layout item_contact_picker_contact (muci.ui mapper): its root, with no variables.
 */
public class ItemContactPickerContactBinding extends ViewsBinding {
  public ItemContactPickerContactBinding(DataBindingComponent bindingComponent, View root) {
    super(root, bindingComponent);
  }
}
