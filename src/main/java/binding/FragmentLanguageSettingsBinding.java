package binding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

import o.ViewsBinding;

/**
 * Binding of layout fragment_language_settings (muci.ae mapper): its root frame, with no variables.
 */
public class FragmentLanguageSettingsBinding extends ViewsBinding {
  public FragmentLanguageSettingsBinding(DataBindingComponent bindingComponent, View root) {
    super(root, bindingComponent);
  }
}
