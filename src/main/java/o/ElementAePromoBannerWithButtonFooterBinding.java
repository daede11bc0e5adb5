package o;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/**
 * Binding of layout element_ae_promo_banner_with_button_footer (muci.ui mapper): the banner with a
 * button whose subtitle stands in a footer under the button; the same views and bindings as the
 * banner's own layout.
 */
public class ElementAePromoBannerWithButtonFooterBinding extends app.PromoBannerWithButtonBindingImpl {
  public ElementAePromoBannerWithButtonFooterBinding(DataBindingComponent bindingComponent, View root) {
    super((BindingComponent) bindingComponent, root);
  }
}
