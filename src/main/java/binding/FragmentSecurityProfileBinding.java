package binding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

import o.ViewsBinding;

/**
 * Binding of layout fragment_security_profile (muci.ae mapper): its root frame, with no variables.
 */
public class FragmentSecurityProfileBinding extends ViewsBinding {
  public FragmentSecurityProfileBinding(DataBindingComponent bindingComponent, View root) {
    super(root, bindingComponent);
  }
}
