package o;

import android.view.View;

import androidx.databinding.DataBindingComponent;

import common.BarChartView;

/**
 * Binding of layout element_ae_chart_bar_breakdown (muci.ui mapper): its root, the bar chart view,
 * with no variables.
 */
public class ElementAeChartBarBreakdownBinding extends ViewsBinding {
  public final BarChartView chartView;

  public ElementAeChartBarBreakdownBinding(DataBindingComponent bindingComponent, View root) {
    super(root, bindingComponent);
    chartView = (BarChartView) root;
  }
}
