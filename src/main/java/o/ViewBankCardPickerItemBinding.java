package o;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;

import hr.telleza.android.jimba.mUCI.si.R;
import shared.CreditCardPickerItem;
import shared.CreditCardView;

/**
 * Binding of layout view_bank_card_picker_item (muci.ui mapper): a card's page, the card, its image and the
 * container of its details block; the layout's variable is the card.
 */
public class ViewBankCardPickerItemBinding extends ViewsBinding {
  public final CreditCardView cardView;
  public final ImageView image;
  public final LinearLayout detailsContainer;
  private CreditCardPickerItem mItem;

  public ViewBankCardPickerItemBinding(DataBindingComponent bindingComponent, View root) {
    super(root, bindingComponent);
    cardView = root.findViewById(R.id.cardView);
    image = root.findViewById(R.id.image);
    detailsContainer = root.findViewById(R.id.detailsContainer);
  }

  public void setItem(CreditCardPickerItem item) {
    mItem = item;
  }
}
