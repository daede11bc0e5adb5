package o;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/**
 * Binding of layout fragment_adaptive_screen_bottom_navigation (muci.ui mapper): its root, with no variables.
 */
public class FragmentAdaptiveScreenBottomNavigationBinding extends ViewsBinding {
  public FragmentAdaptiveScreenBottomNavigationBinding(DataBindingComponent bindingComponent, View root) {
    super(root, bindingComponent);
  }
}
