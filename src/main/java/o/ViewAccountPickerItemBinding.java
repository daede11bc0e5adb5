package o;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

import common.AccountItem;
import hr.telleza.android.jimba.mUCI.si.R;

/**
 * Binding of layout view_account_picker_item (muci.ui mapper): an account's page, its name and number;
 * the page shows whether the account is selected.
 */
public class ViewAccountPickerItemBinding extends ViewsBinding {
  public final View itemRoot;
  public final TextView title;
  public final TextView description;

  public ViewAccountPickerItemBinding(DataBindingComponent bindingComponent, View root) {
    super(root, bindingComponent);
    itemRoot = root.findViewById(R.id.itemRoot);
    title = root.findViewById(R.id.title);
    description = root.findViewById(R.id.description);
  }

  public void setAccount(AccountItem account) {
    title.setText(account.getTitle());
    description.setText(account.getDescription());
  }

  public void setSelectedState(boolean selected) {
    itemRoot.setSelected(selected);
  }
}
