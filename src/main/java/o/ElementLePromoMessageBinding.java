package o;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/**
 * Binding of layout element_le_promo_message (muci.ui mapper): its root, with no variables.
 */
public class ElementLePromoMessageBinding extends ViewsBinding {
  public ElementLePromoMessageBinding(DataBindingComponent bindingComponent, View root) {
    super(root, bindingComponent);
  }
}
