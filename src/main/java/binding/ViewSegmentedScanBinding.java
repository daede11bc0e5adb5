package binding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

import o.ViewsBinding;

/**
 * Binding of layout view_segmented_scan (muci.ae mapper): its root frame, with no variables.
 */
public class ViewSegmentedScanBinding extends ViewsBinding {
  public ViewSegmentedScanBinding(DataBindingComponent bindingComponent, View root) {
    super(root, bindingComponent);
  }
}
