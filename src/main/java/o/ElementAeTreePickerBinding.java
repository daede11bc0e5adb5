package o;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.appcompat.widget.SearchView;
import androidx.databinding.DataBindingComponent;

import hr.telleza.android.jimba.mUCI.si.R;

/**
 * Binding of layout element_ae_tree_picker (muci.ui mapper): the tree picker's search box over the
 * container of its rows; the layout binds no variables.
 */
public class ElementAeTreePickerBinding extends ViewsBinding {
  public final SearchView searchView;
  public final FrameLayout contentLayout;
  public final LinearLayout rowContainer;

  public ElementAeTreePickerBinding(DataBindingComponent bindingComponent, View root) {
    super(root, bindingComponent);
    searchView = root.findViewById(R.id.searchView);
    contentLayout = root.findViewById(R.id.contentLayout);
    rowContainer = root.findViewById(R.id.rowContainer);
  }
}
