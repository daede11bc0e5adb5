package o;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/**
 * Binding of layout fragment_adaptive_screen_panel (muci.ui mapper): its root, with no variables.
 */
public class FragmentAdaptiveScreenPanelBinding extends ViewsBinding {
  public FragmentAdaptiveScreenPanelBinding(DataBindingComponent bindingComponent, View root) {
    super(root, bindingComponent);
  }
}
