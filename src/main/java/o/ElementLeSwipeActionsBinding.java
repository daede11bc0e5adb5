package o;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/**
 * Binding of layout element_le_swipe_actions (muci.ui mapper): its root, with no variables.
 */
public class ElementLeSwipeActionsBinding extends ViewsBinding {
  public ElementLeSwipeActionsBinding(DataBindingComponent bindingComponent, View root) {
    super(root, bindingComponent);
  }
}
