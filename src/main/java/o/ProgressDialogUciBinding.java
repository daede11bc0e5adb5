package o;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/**
 * Binding of layout progress_dialog_uci (muci.ui mapper): its root, with no variables.
 */
public class ProgressDialogUciBinding extends ViewsBinding {
  public ProgressDialogUciBinding(DataBindingComponent bindingComponent, View root) {
    super(root, bindingComponent);
  }
}
