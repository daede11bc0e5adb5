package binding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

import o.ViewsBinding;

/**
 * Binding of layout activity_language_settings (muci.ae mapper): its root frame, with no variables.
 */
public class ActivityLanguageSettingsBinding extends ViewsBinding {
  public ActivityLanguageSettingsBinding(DataBindingComponent bindingComponent, View root) {
    super(root, bindingComponent);
  }
}
