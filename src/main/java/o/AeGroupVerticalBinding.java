package o;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/**
 * Binding of layout element_ae_group_vertical: a vertical LinearLayout holding the group's children, with no variables.
 */
public final class AeGroupVerticalBinding extends ViewsBinding {
  public AeGroupVerticalBinding(DataBindingComponent bindingComponent, View root) {
    super(root, bindingComponent);
  }
}
