package o;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/**
 * Binding of layout fragment_adaptive_screen_modal (muci.ui mapper): its root, with no variables.
 */
public class FragmentAdaptiveScreenModalBinding extends ViewsBinding {
  public FragmentAdaptiveScreenModalBinding(DataBindingComponent bindingComponent, View root) {
    super(root, bindingComponent);
  }
}
