package o;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/**
 * Binding of layout item_add_transaction_split (muci.ui mapper): its root, with no variables.
 */
public class ItemAddTransactionSplitBinding extends ViewsBinding {
  public ItemAddTransactionSplitBinding(DataBindingComponent bindingComponent, View root) {
    super(root, bindingComponent);
  }
}
