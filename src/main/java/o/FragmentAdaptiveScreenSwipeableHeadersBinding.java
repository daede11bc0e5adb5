package o;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/**
 * Binding of layout fragment_adaptive_screen_swipeable_headers (muci.ui mapper): its root, with no variables.
 */
public class FragmentAdaptiveScreenSwipeableHeadersBinding extends ViewsBinding {
  public FragmentAdaptiveScreenSwipeableHeadersBinding(DataBindingComponent bindingComponent, View root) {
    super(root, bindingComponent);
  }
}
