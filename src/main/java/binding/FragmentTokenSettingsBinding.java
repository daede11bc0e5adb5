package binding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

import o.ViewsBinding;

/**
 * Binding of layout fragment_token_settings (muci.ae mapper): its root frame, with no variables.
 */
public class FragmentTokenSettingsBinding extends ViewsBinding {
  public FragmentTokenSettingsBinding(DataBindingComponent bindingComponent, View root) {
    super(root, bindingComponent);
  }
}
