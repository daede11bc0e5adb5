package binding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

import o.ViewsBinding;

/**
 * Binding of layout item_prelogin_non_activated_shrinked (muci.ae mapper): its root frame, with no variables.
 */
public class ItemPreloginNonActivatedShrinkedBinding extends ViewsBinding {
  public ItemPreloginNonActivatedShrinkedBinding(DataBindingComponent bindingComponent, View root) {
    super(root, bindingComponent);
  }
}
