package binding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

import o.ViewsBinding;

/**
 * Binding of layout fragment_root_confirmation (muci.ae mapper): its root frame, with no variables.
 */
public class FragmentRootConfirmationBinding extends ViewsBinding {
  public FragmentRootConfirmationBinding(DataBindingComponent bindingComponent, View root) {
    super(root, bindingComponent);
  }
}
