package o;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/**
 * Binding of layout view_adaptive_group_async: a vertical LinearLayout the loaded group's children go into, with no variables.
 */
public final class ViewAdaptiveGroupAsyncBinding extends ViewsBinding {
  public ViewAdaptiveGroupAsyncBinding(DataBindingComponent bindingComponent, View root) {
    super(root, bindingComponent);
  }
}
