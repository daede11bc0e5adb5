package o;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/**
 * Binding of layout element_ae_exchange_rate (muci.ui mapper): its root, with no variables.
 */
public class ElementAeExchangeRateBinding extends ViewsBinding {
  public ElementAeExchangeRateBinding(DataBindingComponent bindingComponent, View root) {
    super(root, bindingComponent);
  }
}
