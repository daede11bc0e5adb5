package binding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

import o.ViewsBinding;

/**
 * Binding of layout fragment_verify_contact_data (muci.ae mapper): its root frame, with no variables.
 */
public class FragmentVerifyContactDataBinding extends ViewsBinding {
  public FragmentVerifyContactDataBinding(DataBindingComponent bindingComponent, View root) {
    super(root, bindingComponent);
  }
}
