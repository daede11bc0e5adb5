package binding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

import o.ViewsBinding;

/**
 * Binding of layout view_onboarding_input (muci.ae mapper): its root frame, with no variables.
 */
public class ViewOnboardingInputBinding extends ViewsBinding {
  public ViewOnboardingInputBinding(DataBindingComponent bindingComponent, View root) {
    super(root, bindingComponent);
  }
}
