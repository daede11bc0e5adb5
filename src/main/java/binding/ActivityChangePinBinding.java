package binding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

import o.ViewsBinding;

/**
 * Binding of layout activity_change_pin (muci.ae mapper): its root frame, with no variables.
 */
public class ActivityChangePinBinding extends ViewsBinding {
  public ActivityChangePinBinding(DataBindingComponent bindingComponent, View root) {
    super(root, bindingComponent);
  }
}
