package o;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/**
 * Binding of layout item_lbs_poi (muci.ui mapper): its root, with no variables.
 */
public class ItemLbsPoiBinding extends ViewsBinding {
  public ItemLbsPoiBinding(DataBindingComponent bindingComponent, View root) {
    super(root, bindingComponent);
  }
}
