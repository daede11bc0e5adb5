package o;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/**
 * Binding of layout fragment_adaptive_screen_parallax (muci.ui mapper): its root, with no variables.
 */
public class FragmentAdaptiveScreenParallaxBinding extends ViewsBinding {
  public FragmentAdaptiveScreenParallaxBinding(DataBindingComponent bindingComponent, View root) {
    super(root, bindingComponent);
  }
}
