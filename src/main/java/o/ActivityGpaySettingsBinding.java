package o;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/**
 * Binding of layout activity_gpay_settings (muci.ui mapper): its root, with no variables.
 */
public class ActivityGpaySettingsBinding extends ViewsBinding {
  public ActivityGpaySettingsBinding(DataBindingComponent bindingComponent, View root) {
    super(root, bindingComponent);
  }
}
