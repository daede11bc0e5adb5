package binding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

import o.ViewsBinding;

/**
 * Binding of layout fragment_adaptive_screen_scan_id (muci.ae mapper): its root frame, with no variables.
 */
public class FragmentAdaptiveScreenScanIdBinding extends ViewsBinding {
  public FragmentAdaptiveScreenScanIdBinding(DataBindingComponent bindingComponent, View root) {
    super(root, bindingComponent);
  }
}
