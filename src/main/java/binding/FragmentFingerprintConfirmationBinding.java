package binding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

import o.ViewsBinding;

/**
 * Binding of layout fragment_fingerprint_confirmation (muci.ae mapper): its root frame, with no variables.
 */
public class FragmentFingerprintConfirmationBinding extends ViewsBinding {
  public FragmentFingerprintConfirmationBinding(DataBindingComponent bindingComponent, View root) {
    super(root, bindingComponent);
  }
}
