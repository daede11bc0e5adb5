package o;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/**
 * Binding of layout element_ae_view_pager_picker (muci.ui mapper): its root, with no variables.
 */
public class ElementAeViewPagerPickerBinding extends ViewsBinding {
  public ElementAeViewPagerPickerBinding(DataBindingComponent bindingComponent, View root) {
    super(root, bindingComponent);
  }
}
