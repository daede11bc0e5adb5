package o;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/**
 * Binding of layout element_ae_chart_pipe_half_circle (muci.ui mapper): its root, with no variables.
 */
public class ElementAeChartPipeHalfCircleBinding extends ViewsBinding {
  public ElementAeChartPipeHalfCircleBinding(DataBindingComponent bindingComponent, View root) {
    super(root, bindingComponent);
  }
}
