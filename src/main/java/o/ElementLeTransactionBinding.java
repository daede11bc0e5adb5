package o;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/**
 * Binding of layout element_le_transaction (muci.ui mapper): its root, with no variables.
 */
public class ElementLeTransactionBinding extends ViewsBinding {
  public ElementLeTransactionBinding(DataBindingComponent bindingComponent, View root) {
    super(root, bindingComponent);
  }
}
