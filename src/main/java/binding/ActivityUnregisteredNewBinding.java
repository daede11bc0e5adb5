package binding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

import o.ViewsBinding;

/**
 * Binding of layout activity_unregistered_new (muci.ae mapper): its root frame, with no variables.
 */
public class ActivityUnregisteredNewBinding extends ViewsBinding {
  public ActivityUnregisteredNewBinding(DataBindingComponent bindingComponent, View root) {
    super(root, bindingComponent);
  }
}
