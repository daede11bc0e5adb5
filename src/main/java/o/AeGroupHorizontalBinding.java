package o;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/**
 * Binding of layout element_ae_group_horizontal: a horizontal LinearLayout holding the group's children, with no variables.
 */
public final class AeGroupHorizontalBinding extends ViewsBinding {
  public AeGroupHorizontalBinding(DataBindingComponent bindingComponent, View root) {
    super(root, bindingComponent);
  }
}
