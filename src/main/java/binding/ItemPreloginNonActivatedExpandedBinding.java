package binding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

import o.ViewsBinding;

/**
 * Binding of layout item_prelogin_non_activated_expanded (muci.ae mapper): its root frame, with no variables.
 */
public class ItemPreloginNonActivatedExpandedBinding extends ViewsBinding {
  public ItemPreloginNonActivatedExpandedBinding(DataBindingComponent bindingComponent, View root) {
    super(root, bindingComponent);
  }
}
