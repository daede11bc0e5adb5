package binding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

import o.ViewsBinding;

/**
 * Binding of layout fragment_smart_key_consent (muci.ae mapper): its root frame, with no variables.
 */
public class FragmentSmartKeyConsentBinding extends ViewsBinding {
  public FragmentSmartKeyConsentBinding(DataBindingComponent bindingComponent, View root) {
    super(root, bindingComponent);
  }
}
