package o;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/**
 * Binding of layout element_ae_chart_bar_category (muci.ui mapper): its root, with no variables.
 */
public class ElementAeChartBarCategoryBinding extends ViewsBinding {
  public ElementAeChartBarCategoryBinding(DataBindingComponent bindingComponent, View root) {
    super(root, bindingComponent);
  }
}
