package o;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/**
 * Binding of layout element_ae_wallet_gpay (muci.ui mapper): its root and the add-to-wallet button, with no variables.
 */
public class ElementAeWalletGpayBinding extends ViewsBinding {
  public final View gPayButton;

  public ElementAeWalletGpayBinding(DataBindingComponent bindingComponent, View root) {
    super(root, bindingComponent);
    gPayButton = root.findViewWithTag("binding_1");
  }
}
