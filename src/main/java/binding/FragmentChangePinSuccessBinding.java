package binding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

import o.ViewsBinding;

/**
 * Binding of layout fragment_change_pin_success (muci.ae mapper): its root frame, with no variables.
 */
public class FragmentChangePinSuccessBinding extends ViewsBinding {
  public FragmentChangePinSuccessBinding(DataBindingComponent bindingComponent, View root) {
    super(root, bindingComponent);
  }
}
