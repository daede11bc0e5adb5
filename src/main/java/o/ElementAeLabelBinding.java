package o;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/**
 * Binding of layout element_ae_label (muci.ui mapper): its root, with no variables.
 */
public class ElementAeLabelBinding extends ViewsBinding {
  public ElementAeLabelBinding(DataBindingComponent bindingComponent, View root) {
    super(root, bindingComponent);
  }
}
