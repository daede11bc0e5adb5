package o;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/**
 * Binding of layout element_ae_toolbar (muci.ui mapper): its root, with no variables.
 */
public class ElementAeToolbarBinding extends ViewsBinding {
  public ElementAeToolbarBinding(DataBindingComponent bindingComponent, View root) {
    super(root, bindingComponent);
  }
}
