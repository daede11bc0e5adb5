package o;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/**
 * Binding of layout element_ae_barcode (muci.ui mapper): its root, with no variables.
 */
public class ElementAeBarcodeBinding extends ViewsBinding {
  public ElementAeBarcodeBinding(DataBindingComponent bindingComponent, View root) {
    super(root, bindingComponent);
  }
}
