package o;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

import hr.telleza.android.jimba.mUCI.si.R;

/**
 * Binding of layout element_ae_toolbar (muci.ui mapper): its toolbar, which shows the element's actions, and its title view,
 * with no variables.
 */
public class ElementAeToolbarBinding extends ViewsBinding {
  public final ActionToolbar<ActionListener> toolbar;
  public final TextView titleView;

  @SuppressWarnings("unchecked")
  public ElementAeToolbarBinding(DataBindingComponent bindingComponent, View root) {
    super(root, bindingComponent);
    toolbar = (ActionToolbar<ActionListener>) root.findViewById(R.id.toolbar);
    titleView = root.findViewById(R.id.titleView);
  }
}
