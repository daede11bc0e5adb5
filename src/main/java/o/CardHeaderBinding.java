/*
 * Holds references to the views of a card header layout (three action buttons, a label, icon,
 * image, title, hint field and two linear containers) together with the bound CardModel. Views
 * arrive through the constructor, subclasses implement setCard, and this base keeps no dirty state
 * of its own.
 */
package o;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.databinding.ViewDataBinding;

public abstract class CardHeaderBinding extends ViewDataBinding {
  public final ActionButton button1;

  public final LabelView label;

  public final LinearLayout container;

  public final ActionButton button2;

  public final IconView icon;

  public final ImageHolder image;

  public final LinearLayout footer;

  public final TextBlock title;

  public final HintEditLayout hint;

  private RelativeLayout header;

  public final ActionButton button3;

  protected CardModel card;

  protected CardHeaderBinding(Object _bindingComponent, View _root,
      ActionButton button1, LabelView label, LinearLayout container, ActionButton button2,
      IconView icon, ImageHolder image, LinearLayout footer, TextBlock title, HintEditLayout hint,
      RelativeLayout header, ActionButton button3) {
    // The 0 tells ViewDataBinding that there are no observable fields to watch.
    super(_bindingComponent, _root, 0);
    this.button1 = button1;
    this.label = label;
    this.container = container;
    this.button2 = button2;
    this.icon = icon;
    this.image = image;
    this.footer = footer;
    this.title = title;
    this.hint = hint;
    this.header = header;
    this.button3 = button3;
  }

  public abstract void setCard(CardModel card);
}
