package o;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/**
 * Binding of layout element_le_load_more (muci.ui mapper): its root, with no variables.
 */
public class ElementLeLoadMoreBinding extends ViewsBinding {
  public ElementLeLoadMoreBinding(DataBindingComponent bindingComponent, View root) {
    super(root, bindingComponent);
  }
}
