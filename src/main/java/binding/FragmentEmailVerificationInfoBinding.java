package binding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

import o.ViewsBinding;

/**
 * Binding of layout fragment_email_verification_info (muci.ae mapper): its root frame, with no variables.
 */
public class FragmentEmailVerificationInfoBinding extends ViewsBinding {
  public FragmentEmailVerificationInfoBinding(DataBindingComponent bindingComponent, View root) {
    super(root, bindingComponent);
  }
}
