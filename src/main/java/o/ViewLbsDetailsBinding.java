package o;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/**
 * Binding of layout view_lbs_details (muci.ui mapper): its root, with no variables.
 */
public class ViewLbsDetailsBinding extends ViewsBinding {
  public ViewLbsDetailsBinding(DataBindingComponent bindingComponent, View root) {
    super(root, bindingComponent);
  }
}
