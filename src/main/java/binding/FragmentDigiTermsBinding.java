package binding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

import o.ViewsBinding;

/**
 * Binding of layout fragment_digi_terms (muci.ae mapper): its root frame, with no variables.
 */
public class FragmentDigiTermsBinding extends ViewsBinding {
  public FragmentDigiTermsBinding(DataBindingComponent bindingComponent, View root) {
    super(root, bindingComponent);
  }
}
