package o;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/**
 * Binding of layout element_ae_split_transaction (muci.ui mapper): its root, with no variables.
 */
public class ElementAeSplitTransactionBinding extends ViewsBinding {
  public ElementAeSplitTransactionBinding(DataBindingComponent bindingComponent, View root) {
    super(root, bindingComponent);
  }
}
