package o;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/**
 * Binding of layout element_ae_wallet_status_gpay (muci.ui mapper): its root and the status view that the wallet
 * status presenter shows or hides, with no variables.
 */
public class ElementAeWalletStatusGpayBinding extends ViewsBinding {
  public final View statusView;

  public ElementAeWalletStatusGpayBinding(DataBindingComponent bindingComponent, View root) {
    super(root, bindingComponent);
    statusView = root.findViewWithTag("binding_1");
  }
}
