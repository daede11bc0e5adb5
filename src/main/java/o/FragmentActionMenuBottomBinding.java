package o;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/**
 * Binding of layout fragment_action_menu_bottom (muci.ui mapper): its root, with no variables.
 */
public class FragmentActionMenuBottomBinding extends ViewsBinding {
  public FragmentActionMenuBottomBinding(DataBindingComponent bindingComponent, View root) {
    super(root, bindingComponent);
  }
}
