package o;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/**
 * Binding of layout element_ae_chart_bubble (muci.ui mapper): its root, the bubble chart view,
 * with no variables.
 */
public class ElementAeChartBubbleBinding extends ViewsBinding {
  public final BubbleChartView chart;

  public ElementAeChartBubbleBinding(DataBindingComponent bindingComponent, View root) {
    super(root, bindingComponent);
    chart = (BubbleChartView) root;
  }
}
