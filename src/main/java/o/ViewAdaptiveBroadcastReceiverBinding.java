package o;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/**
 * Binding of layout view_adaptive_broadcast_receiver: an empty Space, as the receiver element shows nothing, with no variables.
 */
public final class ViewAdaptiveBroadcastReceiverBinding extends ViewsBinding {
  public ViewAdaptiveBroadcastReceiverBinding(DataBindingComponent bindingComponent, View root) {
    super(root, bindingComponent);
  }
}
