/*
 * Finds the tab strip and the pager by id in the inflated root and returns them through
 * TabsBinding. Callers can then connect tabs to pages without knowing this layout.
 */
package o;

import android.view.View;

import androidx.databinding.DataBindingComponent;

import hr.telleza.android.jimba.mUCI.si.R;

/**
 * Binding of layout view_adaptive_group_tabs_label (muci.ui mapper): its tab strip and pager, with
 * no variables.
 */
public class ViewAdaptiveGroupTabsLabelBinding extends ViewsBinding implements TabsBinding {
  private final GroupViewPager pager;
  private final com.google.android.material.tabs.TabLayout strip;

  public ViewAdaptiveGroupTabsLabelBinding(DataBindingComponent bindingComponent, View root) {
    super(root, bindingComponent);
    // The views are looked up once here and are held for the binding's lifetime.
    pager = root.findViewById(R.id.viewPager);
    strip = root.findViewById(R.id.tabs);
  }

  @Override
  public GroupViewPager getTabsPager() {
    return pager;
  }

  @Override
  public com.google.android.material.tabs.TabLayout getAeTabTabLayout() {
    return strip;
  }
}
