package o;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/**
 * Binding of layout item_type (muci.ui mapper): its root, with no variables.
 */
public class ItemTypeBinding extends ViewsBinding {
  public ItemTypeBinding(DataBindingComponent bindingComponent, View root) {
    super(root, bindingComponent);
  }
}
