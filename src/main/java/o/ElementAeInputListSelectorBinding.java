package o;

import android.view.View;
import android.widget.EditText;

import androidx.databinding.DataBindingComponent;

/**
 * Binding of layout element_ae_input_list_selector (muci.ui mapper): the list selector's input layout and the
 * field that shows its value, with no variables.
 */
public class ElementAeInputListSelectorBinding extends ViewsBinding {
  public final HintEditLayout inputField;
  public final EditText valueField;

  public ElementAeInputListSelectorBinding(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, null));
  }

  private ElementAeInputListSelectorBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(root, bindingComponent);
    inputField = (HintEditLayout) bindings[1];
    valueField = (EditText) bindings[2];
    inputField.setTag(null);
    valueField.setTag(null);
  }
}
