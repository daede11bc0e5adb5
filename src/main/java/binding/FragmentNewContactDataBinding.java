package binding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

import o.ViewsBinding;

/**
 * Binding of layout fragment_new_contact_data (muci.ae mapper): its root frame, with no variables.
 */
public class FragmentNewContactDataBinding extends ViewsBinding {
  public FragmentNewContactDataBinding(DataBindingComponent bindingComponent, View root) {
    super(root, bindingComponent);
  }
}
