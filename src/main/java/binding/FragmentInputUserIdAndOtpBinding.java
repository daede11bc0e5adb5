package binding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

import o.ViewsBinding;

/**
 * Binding of layout fragment_input_user_id_and_otp (muci.ae mapper): its root frame, with no variables.
 */
public class FragmentInputUserIdAndOtpBinding extends ViewsBinding {
  public FragmentInputUserIdAndOtpBinding(DataBindingComponent bindingComponent, View root) {
    super(root, bindingComponent);
  }
}
