package binding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

import o.ViewsBinding;

/**
 * Binding of layout fragment_error (muci.ae mapper): its root frame, with no variables.
 */
public class FragmentErrorBinding extends ViewsBinding {
  public FragmentErrorBinding(DataBindingComponent bindingComponent, View root) {
    super(root, bindingComponent);
  }
}
