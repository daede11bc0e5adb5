package o;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

import com.google.android.material.textfield.TextInputLayout;

import hr.telleza.android.jimba.mUCI.si.R;

/**
 * Binding of layout item_add_transaction_split (muci.ui mapper), a split of the split transaction: its
 * category's icon and name, its amount field in its layout and its remove button; no variables.
 */
public class ItemAddTransactionSplitBinding extends ViewsBinding {
  public final ImageView categoryIcon;
  public final TextView categoryName;
  public final TextInputLayout amountLayout;
  public final AmountEditText amountField;
  public final View removeButton;

  public ItemAddTransactionSplitBinding(DataBindingComponent bindingComponent, View root) {
    super(root, bindingComponent);
    categoryIcon = root.findViewById(R.id.categoryIcon);
    categoryName = root.findViewById(R.id.categoryName);
    amountLayout = root.findViewById(R.id.amountLayout);
    amountField = root.findViewById(R.id.amountField);
    removeButton = root.findViewById(R.id.removeButton);
  }
}
