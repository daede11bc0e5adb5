package o;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/**
 * Binding of layout item_product_details (muci.ui mapper): its root, with no variables.
 */
public class ItemProductDetailsBinding extends ViewsBinding {
  public ItemProductDetailsBinding(DataBindingComponent bindingComponent, View root) {
    super(root, bindingComponent);
  }
}
