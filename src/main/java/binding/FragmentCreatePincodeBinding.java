package binding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

import o.ViewsBinding;

/**
 * Binding of layout fragment_create_pincode (muci.ae mapper): its root frame, with no variables.
 */
public class FragmentCreatePincodeBinding extends ViewsBinding {
  public FragmentCreatePincodeBinding(DataBindingComponent bindingComponent, View root) {
    super(root, bindingComponent);
  }
}
