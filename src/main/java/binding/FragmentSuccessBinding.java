package binding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

import o.ViewsBinding;

/**
 * Binding of layout fragment_success (muci.ae mapper): its root frame, with no variables.
 */
public class FragmentSuccessBinding extends ViewsBinding {
  public FragmentSuccessBinding(DataBindingComponent bindingComponent, View root) {
    super(root, bindingComponent);
  }
}
