package binding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

import o.ViewsBinding;

/**
 * Binding of layout view_generate_instant_payment_code (muci.ae mapper): its root frame, with no variables.
 */
public class ViewGenerateInstantPaymentCodeBinding extends ViewsBinding {
  public ViewGenerateInstantPaymentCodeBinding(DataBindingComponent bindingComponent, View root) {
    super(root, bindingComponent);
  }
}
