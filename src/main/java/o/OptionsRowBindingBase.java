/*
 * Holds the views of an options row (a header, title, image, a radio group with its container, an
 * outer container, a label and two action buttons) plus the OptionsModel that setModel is declared
 * to take. Header, title and image are private, so only button1, the option views, the container,
 * the label and button2 are reachable from outside.
 */
package o;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;

import androidx.databinding.ViewDataBinding;

public abstract class OptionsRowBindingBase extends ViewDataBinding {
  private HeaderView header;

  public final ActionButton button1;

  private TextBlock title;

  private ImageView image;

  public final LinearLayout optionsContainer;

  public final RadioGroup optionsGroup;

  public final ContainerView container;

  public final LabelView label;

  public final ActionButton button2;

  protected OptionsModel options;

  protected OptionsRowBindingBase(Object _bindingComponent, View _root,
      HeaderView header, ActionButton button1, TextBlock title, ImageView image,
      LinearLayout optionsContainer, RadioGroup optionsGroup, ContainerView container,
      LabelView label, ActionButton button2) {
    super(_bindingComponent, _root, 0);
    this.header = header;
    this.button1 = button1;
    this.title = title;
    this.image = image;
    this.optionsContainer = optionsContainer;
    this.optionsGroup = optionsGroup;
    this.container = container;
    this.label = label;
    this.button2 = button2;
  }

  public abstract void setModel(OptionsModel options);
}
