package o;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/**
 * Binding of layout element_ae_chart_pipe_half_circle (muci.ui mapper): its root, the half-circle
 * chart view, with no variables.
 */
public class ElementAeChartPipeHalfCircleBinding extends ViewsBinding {
  public final RingProgressView chart;

  public ElementAeChartPipeHalfCircleBinding(DataBindingComponent bindingComponent, View root) {
    super(root, bindingComponent);
    chart = (RingProgressView) root;
  }
}
