package o;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/**
 * Binding of layout element_ae_animation (muci.ui mapper): its root, with no variables.
 */
public class ElementAeAnimationBinding extends ViewsBinding {
  public ElementAeAnimationBinding(DataBindingComponent bindingComponent, View root) {
    super(root, bindingComponent);
  }
}
