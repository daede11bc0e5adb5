package binding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

import o.ViewsBinding;

/**
 * Binding of layout activity_single_fragment (muci.ae mapper): its root frame, with no variables.
 */
public class ActivitySingleFragmentBinding extends ViewsBinding {
  public ActivitySingleFragmentBinding(DataBindingComponent bindingComponent, View root) {
    super(root, bindingComponent);
  }
}
