package binding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

import o.ViewsBinding;

/**
 * Binding of layout dialog_login (muci.ae mapper): its root frame, with no variables.
 */
public class DialogLoginBinding extends ViewsBinding {
  public DialogLoginBinding(DataBindingComponent bindingComponent, View root) {
    super(root, bindingComponent);
  }
}
