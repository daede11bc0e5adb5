package o;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/**
 * Binding of layout item_lbs_details_contact (muci.ui mapper): its root, with no variables.
 */
public class ItemLbsDetailsContactBinding extends ViewsBinding {
  public ItemLbsDetailsContactBinding(DataBindingComponent bindingComponent, View root) {
    super(root, bindingComponent);
  }
}
