package binding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

import o.ViewsBinding;

/**
 * Binding of layout fragment_user_id_info (muci.ae mapper): its root frame, with no variables.
 */
public class FragmentUserIdInfoBinding extends ViewsBinding {
  public FragmentUserIdInfoBinding(DataBindingComponent bindingComponent, View root) {
    super(root, bindingComponent);
  }
}
