package o;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/**
 * Binding of layout fragment_adaptive_screen_generate_code (muci.ui mapper): its root, with no variables.
 */
public class FragmentAdaptiveScreenGenerateCodeBinding extends ViewsBinding {
  public FragmentAdaptiveScreenGenerateCodeBinding(DataBindingComponent bindingComponent, View root) {
    super(root, bindingComponent);
  }
}
