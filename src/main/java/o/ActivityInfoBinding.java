package o;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/**
 * Binding of layout activity_info (muci.ui mapper): its root, with no variables.
 */
public class ActivityInfoBinding extends ViewsBinding {
  public ActivityInfoBinding(DataBindingComponent bindingComponent, View root) {
    super(root, bindingComponent);
  }
}
