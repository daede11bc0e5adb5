package o;

import android.view.View;

import androidx.databinding.DataBindingComponent;

import shared.AnimationViewBinding;

/**
 * Binding of layout element_ae_animation (muci.ui mapper): its player view, with no variables.
 */
public class ElementAeAnimationBinding extends AnimationViewBinding {
  public ElementAeAnimationBinding(DataBindingComponent bindingComponent, View root) {
    super(bindingComponent, root, root.findViewById(hr.telleza.android.muci.R.id.animationView));
  }
}
