package o;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/**
 * Binding of layout view_lbs_search (muci.ui mapper): its root, with no variables.
 */
public class ViewLbsSearchBinding extends ViewsBinding {
  public ViewLbsSearchBinding(DataBindingComponent bindingComponent, View root) {
    super(root, bindingComponent);
  }
}
