package binding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

import o.ViewsBinding;

/**
 * Binding of layout fragment_token_activation_success (muci.ae mapper): its root frame, with no variables.
 */
public class FragmentTokenActivationSuccessBinding extends ViewsBinding {
  public FragmentTokenActivationSuccessBinding(DataBindingComponent bindingComponent, View root) {
    super(root, bindingComponent);
  }
}
