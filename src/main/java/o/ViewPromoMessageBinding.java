package o;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/**
 * Binding of layout view_promo_message (muci.ui mapper): its root, with no variables.
 */
public class ViewPromoMessageBinding extends ViewsBinding {
  public ViewPromoMessageBinding(DataBindingComponent bindingComponent, View root) {
    super(root, bindingComponent);
  }
}
