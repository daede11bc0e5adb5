package o;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/**
 * Binding of layout element_ae_wallet_gpay (muci.ui mapper): its root, with no variables.
 */
public class ElementAeWalletGpayBinding extends ViewsBinding {
  public ElementAeWalletGpayBinding(DataBindingComponent bindingComponent, View root) {
    super(root, bindingComponent);
  }
}
