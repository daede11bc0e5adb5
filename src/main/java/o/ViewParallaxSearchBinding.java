package o;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/**
 * Binding of layout view_parallax_search (muci.ui mapper): its root, with no variables.
 */
public class ViewParallaxSearchBinding extends ViewsBinding {
  public ViewParallaxSearchBinding(DataBindingComponent bindingComponent, View root) {
    super(root, bindingComponent);
  }
}
