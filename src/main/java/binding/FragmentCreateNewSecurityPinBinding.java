package binding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

import o.ViewsBinding;

/**
 * Binding of layout fragment_create_new_security_pin (muci.ae mapper): its root frame, with no variables.
 */
public class FragmentCreateNewSecurityPinBinding extends ViewsBinding {
  public FragmentCreateNewSecurityPinBinding(DataBindingComponent bindingComponent, View root) {
    super(root, bindingComponent);
  }
}
