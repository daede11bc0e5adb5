package o;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/**
 * Binding of layout element_ae_group_async: a vertical LinearLayout the loaded group's children go into, with no variables.
 */
public final class AeGroupAsyncBinding extends ViewsBinding {
  public AeGroupAsyncBinding(DataBindingComponent bindingComponent, View root) {
    super(root, bindingComponent);
  }
}
