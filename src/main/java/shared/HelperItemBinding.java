package shared;

import android.view.View;
import android.widget.ImageView;

import androidx.cardview.widget.CardView;

import hr.telleza.android.muci.ui.adaptive.elements.AEHelperPresenter;
import o.LabelView;
import o.RenamedViewDataBinding;

/**
 * Base of the binding of layout view_helper_picker_item (a helper card, generated form): its views
 * and its variable, the card view it shows (o.ActionViewCardBinding binds them).
 */
public abstract class HelperItemBinding extends RenamedViewDataBinding {
  public final ImageView iconView;
  public final CardView cardView;
  public final ImageView optionsView;
  public final LabelView searchView;
  public final LabelView itemView;
  protected AEHelperPresenter.CardItemView receiver;

  protected HelperItemBinding(Object bindingComponent, View root, ImageView iconView, CardView cardView,
      ImageView optionsView, LabelView searchView, LabelView itemView) {
    super(bindingComponent, root, 0);
    this.iconView = iconView;
    this.cardView = cardView;
    this.optionsView = optionsView;
    this.searchView = searchView;
    this.itemView = itemView;
  }

  public abstract void setReceiver(AEHelperPresenter.CardItemView receiver);
}
