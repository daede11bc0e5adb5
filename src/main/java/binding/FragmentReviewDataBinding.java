package binding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

import o.ViewsBinding;

/**
 * Binding of layout fragment_review_data (muci.ae mapper): its root frame, with no variables.
 */
public class FragmentReviewDataBinding extends ViewsBinding {
  public FragmentReviewDataBinding(DataBindingComponent bindingComponent, View root) {
    super(root, bindingComponent);
  }
}
