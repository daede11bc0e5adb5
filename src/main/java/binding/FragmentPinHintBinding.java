package binding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

import o.ViewsBinding;

/**
 * Binding of layout fragment_pin_hint (muci.ae mapper): its root frame, with no variables.
 */
public class FragmentPinHintBinding extends ViewsBinding {
  public FragmentPinHintBinding(DataBindingComponent bindingComponent, View root) {
    super(root, bindingComponent);
  }
}
