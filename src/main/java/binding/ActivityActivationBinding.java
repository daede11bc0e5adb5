package binding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

import o.ViewsBinding;

/**
 * Binding of layout activity_activation (muci.ae mapper): its root frame, with no variables.
 */
public class ActivityActivationBinding extends ViewsBinding {
  public ActivityActivationBinding(DataBindingComponent bindingComponent, View root) {
    super(root, bindingComponent);
  }
}
