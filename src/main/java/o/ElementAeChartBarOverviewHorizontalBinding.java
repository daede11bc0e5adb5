package o;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/**
 * Binding of layout element_ae_chart_bar_overview_horizontal (muci.ui mapper): its root, with no variables.
 */
public class ElementAeChartBarOverviewHorizontalBinding extends ViewsBinding {
  public ElementAeChartBarOverviewHorizontalBinding(DataBindingComponent bindingComponent, View root) {
    super(root, bindingComponent);
  }
}
