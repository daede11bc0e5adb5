package o;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/**
 * Binding of layout dialog_product_details (muci.ui mapper): its root, with no variables.
 */
public class AccessClosure800 extends ViewsBinding {
  public AccessClosure800(DataBindingComponent bindingComponent, View root) {
    super(root, bindingComponent);
  }
}
