package o;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/**
 * Binding of layout view_adaptive_group_tabs_label (muci.ui mapper): its root, with no variables.
 */
public class ViewAdaptiveGroupTabsLabelBinding extends ViewsBinding {
  public ViewAdaptiveGroupTabsLabelBinding(DataBindingComponent bindingComponent, View root) {
    super(root, bindingComponent);
  }
}
