package o;

import android.view.View;

import androidx.databinding.DataBindingComponent;

import common.BarCategoryChartView;

/**
 * Binding of layout element_ae_chart_bar_category (muci.ui mapper): its root, the category chart view,
 * with no variables.
 */
public class ElementAeChartBarCategoryBinding extends ViewsBinding {
  public final BarCategoryChartView chartView;

  public ElementAeChartBarCategoryBinding(DataBindingComponent bindingComponent, View root) {
    super(root, bindingComponent);
    chartView = (BarCategoryChartView) root;
  }
}
