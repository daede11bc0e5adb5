package o;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/**
 * Binding of layout element_ae_wallet_status_gpay (muci.ui mapper): its root, with no variables.
 */
public class ElementAeWalletStatusGpayBinding extends ViewsBinding {
  public ElementAeWalletStatusGpayBinding(DataBindingComponent bindingComponent, View root) {
    super(root, bindingComponent);
  }
}
