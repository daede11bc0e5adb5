package o;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/**
 * Binding of layout view_radio_button (muci.ui mapper): its root, with no variables.
 */
public class ViewRadioButtonBinding extends ViewsBinding {
  public ViewRadioButtonBinding(DataBindingComponent bindingComponent, View root) {
    super(root, bindingComponent);
  }
}
