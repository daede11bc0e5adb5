package binding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

import o.ViewsBinding;

/**
 * Binding of layout dialog_signed_pin_with_review (muci.ae mapper): its root frame, with no variables.
 */
public class DialogSignedPinWithReviewBinding extends ViewsBinding {
  public DialogSignedPinWithReviewBinding(DataBindingComponent bindingComponent, View root) {
    super(root, bindingComponent);
  }
}
