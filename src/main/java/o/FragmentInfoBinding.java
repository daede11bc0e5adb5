package o;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/**
 * Binding of layout fragment_info (muci.ui mapper): its root, with no variables.
 */
public class FragmentInfoBinding extends ViewsBinding {
  public FragmentInfoBinding(DataBindingComponent bindingComponent, View root) {
    super(root, bindingComponent);
  }
}
