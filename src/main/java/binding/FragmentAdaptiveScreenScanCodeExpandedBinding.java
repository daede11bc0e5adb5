package binding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

import o.ViewsBinding;

/**
 * Binding of layout fragment_adaptive_screen_scan_code_expanded (muci.ae mapper): its root frame, with no variables.
 */
public class FragmentAdaptiveScreenScanCodeExpandedBinding extends ViewsBinding {
  public FragmentAdaptiveScreenScanCodeExpandedBinding(DataBindingComponent bindingComponent, View root) {
    super(root, bindingComponent);
  }
}
