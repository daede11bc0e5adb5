package o;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/**
 * Binding of layout element_ae_unknown_vm: an empty Space standing for an element the app does not know, with no variables.
 */
public final class AeUnknownVmBinding extends ViewsBinding {
  public AeUnknownVmBinding(DataBindingComponent bindingComponent, View root) {
    super(root, bindingComponent);
  }
}
