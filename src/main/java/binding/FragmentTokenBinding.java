package binding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

import o.ViewsBinding;

/**
 * Binding of layout fragment_token (muci.ae mapper): its root frame, with no variables.
 */
public class FragmentTokenBinding extends ViewsBinding {
  public FragmentTokenBinding(DataBindingComponent bindingComponent, View root) {
    super(root, bindingComponent);
  }
}
