package o;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/**
 * Binding of layout element_le_adaptive_element (muci.ui mapper): its root, with no variables.
 */
public class ElementLeAdaptiveElementBinding extends ViewsBinding {
  public ElementLeAdaptiveElementBinding(DataBindingComponent bindingComponent, View root) {
    super(root, bindingComponent);
  }
}
