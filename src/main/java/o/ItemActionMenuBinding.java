package o;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

import hr.telleza.android.jimba.mUCI.si.R;

/**
 * Binding of layout item_action_menu (muci.ui mapper): one row of an action menu, showing its action's title.
 */
public class ItemActionMenuBinding extends ViewsBinding {
  public final TextView title;

  public ItemActionMenuBinding(DataBindingComponent bindingComponent, View root) {
    super(root, bindingComponent);
    title = root.findViewById(R.id.title);
  }

  public void bind(model.Action action) {
    title.setText(action.getTitle());
  }
}
