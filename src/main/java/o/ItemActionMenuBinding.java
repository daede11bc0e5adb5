package o;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/**
 * Binding of layout item_action_menu (muci.ui mapper): its root, with no variables.
 */
public class ItemActionMenuBinding extends ViewsBinding {
  public ItemActionMenuBinding(DataBindingComponent bindingComponent, View root) {
    super(root, bindingComponent);
  }
}
