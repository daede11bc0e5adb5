package binding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

import o.ViewsBinding;

/**
 * Binding of layout fragment_terms (muci.ae mapper): its root frame, with no variables.
 */
public class FragmentTermsBinding extends ViewsBinding {
  public FragmentTermsBinding(DataBindingComponent bindingComponent, View root) {
    super(root, bindingComponent);
  }
}
