package o;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/**
 * Binding of layout element_ae_chart_bar_breakdown (muci.ui mapper): its root, with no variables.
 */
public class ElementAeChartBarBreakdownBinding extends ViewsBinding {
  public ElementAeChartBarBreakdownBinding(DataBindingComponent bindingComponent, View root) {
    super(root, bindingComponent);
  }
}
