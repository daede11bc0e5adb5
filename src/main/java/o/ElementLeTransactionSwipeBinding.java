package o;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/**
 * Binding of layout element_le_transaction_swipe (muci.ui mapper): its root, with no variables.
 */
public class ElementLeTransactionSwipeBinding extends ViewsBinding {
  public ElementLeTransactionSwipeBinding(DataBindingComponent bindingComponent, View root) {
    super(root, bindingComponent);
  }
}
