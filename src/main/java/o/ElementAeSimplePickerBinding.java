package o;

import android.view.View;

import androidx.databinding.DataBindingComponent;

import hr.telleza.android.jimba.mUCI.si.R;

/**
 * Binding of layout element_ae_simple_picker (muci.ui mapper): the simple picker's card list, with no variables.
 */
public class ElementAeSimplePickerBinding extends ViewsBinding {
  public final common.ItemListView itemList;

  public ElementAeSimplePickerBinding(DataBindingComponent bindingComponent, View root) {
    super(root, bindingComponent);
    itemList = root.findViewById(R.id.item_list);
  }
}
