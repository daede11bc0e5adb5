package o;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/**
 * Binding of layout fragment_contacts (muci.ui mapper): its root, with no variables.
 */
public class FragmentContactsBinding extends ViewsBinding {
  public FragmentContactsBinding(DataBindingComponent bindingComponent, View root) {
    super(root, bindingComponent);
  }
}
