package binding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

import o.ViewsBinding;

/**
 * Binding of layout fragment_biometric_consent (muci.ae mapper): its root frame, with no variables.
 */
public class FragmentBiometricConsentBinding extends ViewsBinding {
  public FragmentBiometricConsentBinding(DataBindingComponent bindingComponent, View root) {
    super(root, bindingComponent);
  }
}
