package o;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/**
 * Binding of layout element_ae_promo_banner_with_button_footer (muci.ui mapper): its root, with no variables.
 */
public class ElementAePromoBannerWithButtonFooterBinding extends ViewsBinding {
  public ElementAePromoBannerWithButtonFooterBinding(DataBindingComponent bindingComponent, View root) {
    super(root, bindingComponent);
  }
}
