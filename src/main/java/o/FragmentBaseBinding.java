package o;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/**
 * Binding of layout fragment_base (muci.ui mapper): its root, with no variables.
 */
public class FragmentBaseBinding extends ViewsBinding {
  public FragmentBaseBinding(DataBindingComponent bindingComponent, View root) {
    super(root, bindingComponent);
  }
}
