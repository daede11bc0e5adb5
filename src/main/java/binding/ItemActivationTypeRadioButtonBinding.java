package binding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

import o.ViewsBinding;

/**
 * Binding of layout item_activation_type_radio_button (muci.ae mapper): its root frame, with no variables.
 */
public class ItemActivationTypeRadioButtonBinding extends ViewsBinding {
  public ItemActivationTypeRadioButtonBinding(DataBindingComponent bindingComponent, View root) {
    super(root, bindingComponent);
  }
}
