package shared;

import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;

import common.PickerViewPager;
import hr.telleza.android.jimba.mUCI.si.R;
import o.ViewsBinding;

/**
 * Binding of layout element_ae_helper (muci.ui mapper): the helper's pager of cards in its
 * container, found by their ids; the layout binds no variables.
 */
public class HelperBinding extends ViewsBinding {
  public final LinearLayout container;
  public final PickerViewPager pager;

  public HelperBinding(DataBindingComponent bindingComponent, View root) {
    super(root, bindingComponent);
    container = root.findViewById(R.id.container);
    pager = root.findViewById(R.id.pager);
  }
}
