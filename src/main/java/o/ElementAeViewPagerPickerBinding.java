package o;

import android.view.View;

import androidx.databinding.DataBindingComponent;

import common.PickerViewPager;
import hr.telleza.android.jimba.mUCI.si.R;

/**
 * Binding of layout element_ae_view_pager_picker (muci.ui mapper): the picker's pager and the dots
 * under it, found by their ids; the layout binds no variables.
 */
public class ElementAeViewPagerPickerBinding extends ViewsBinding {
  public final PickerViewPager pager;
  public final RulerView container;

  public ElementAeViewPagerPickerBinding(DataBindingComponent bindingComponent, View root) {
    super(root, bindingComponent);
    pager = root.findViewById(R.id.pager);
    container = root.findViewById(R.id.container);
  }
}
