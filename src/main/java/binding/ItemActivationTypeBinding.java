package binding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

import o.ViewsBinding;

/**
 * Binding of layout item_activation_type (muci.ae mapper): its root frame, with no variables.
 */
public class ItemActivationTypeBinding extends ViewsBinding {
  public ItemActivationTypeBinding(DataBindingComponent bindingComponent, View root) {
    super(root, bindingComponent);
  }
}
