package binding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

import o.ViewsBinding;

/**
 * Binding of layout fragment_fingerprint (muci.ae mapper): its root frame, with no variables.
 */
public class FragmentFingerprintBinding extends ViewsBinding {
  public FragmentFingerprintBinding(DataBindingComponent bindingComponent, View root) {
    super(root, bindingComponent);
  }
}
