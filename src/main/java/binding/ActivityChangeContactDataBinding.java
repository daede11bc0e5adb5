package binding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

import o.ViewsBinding;

/**
 * Binding of layout activity_change_contact_data (muci.ae mapper): its root frame, with no variables.
 */
public class ActivityChangeContactDataBinding extends ViewsBinding {
  public ActivityChangeContactDataBinding(DataBindingComponent bindingComponent, View root) {
    super(root, bindingComponent);
  }
}
