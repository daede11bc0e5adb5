package binding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

import o.ViewsBinding;

/**
 * Binding of layout fragment_description (muci.ae mapper): its root frame, with no variables.
 */
public class FragmentDescriptionBinding extends ViewsBinding {
  public FragmentDescriptionBinding(DataBindingComponent bindingComponent, View root) {
    super(root, bindingComponent);
  }
}
