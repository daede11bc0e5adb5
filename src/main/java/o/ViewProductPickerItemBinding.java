package o;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

import hr.telleza.android.jimba.mUCI.si.R;

/**
 * Binding of layout view_product_picker_item (muci.ui mapper): a product's page, its title and the
 * container its content element is drawn in; the layout binds no variables.
 */
public class ViewProductPickerItemBinding extends ViewsBinding {
  public final TextView titleView;
  public final FrameLayout container;

  public ViewProductPickerItemBinding(DataBindingComponent bindingComponent, View root) {
    super(root, bindingComponent);
    titleView = root.findViewById(R.id.title);
    container = root.findViewById(R.id.container);
  }
}
