package o;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/**
 * Binding of layout view_tree_category_group (muci.ui mapper): its root, with no variables.
 */
public class ViewTreeCategoryGroupBinding extends ViewsBinding {
  public ViewTreeCategoryGroupBinding(DataBindingComponent bindingComponent, View root) {
    super(root, bindingComponent);
  }
}
