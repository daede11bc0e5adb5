package o;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/**
 * Binding of layout element_ae_input_list_selector (muci.ui mapper): its root, with no variables.
 */
public class ElementAeInputListSelectorBinding extends ViewsBinding {
  public ElementAeInputListSelectorBinding(DataBindingComponent bindingComponent, View root) {
    super(root, bindingComponent);
  }
}
