package o;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/**
 * Binding of layout element_le_simple_text (muci.ui mapper): its root, with no variables.
 */
public class ElementLeSimpleTextBinding extends ViewsBinding {
  public ElementLeSimpleTextBinding(DataBindingComponent bindingComponent, View root) {
    super(root, bindingComponent);
  }
}
