package binding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

import o.ViewsBinding;

/**
 * Binding of layout fragment_sms_verification_success (muci.ae mapper): its root frame, with no variables.
 */
public class FragmentSmsVerificationSuccessBinding extends ViewsBinding {
  public FragmentSmsVerificationSuccessBinding(DataBindingComponent bindingComponent, View root) {
    super(root, bindingComponent);
  }
}
