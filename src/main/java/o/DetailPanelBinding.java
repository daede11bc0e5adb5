/*
 * Holds the views of a detail panel (a header, title, label, container, content view and two
 * action buttons) together with the ResponseModel that setModel is declared to receive.
 */
package o;

import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

public abstract class DetailPanelBinding extends RenamedViewDataBinding {
  /**
   * header and title are private, so outside code can reach only the two buttons, the container,
   * the label and the content view.
   */
  private HeaderView header;

  public final ActionButton button;

  public final LinearLayout container;

  public final LabelView label;

  private TextBlock title;

  public final ContainerView content;

  public final ActionButton action;

  protected ResponseModel model;

  protected DetailPanelBinding(Object _bindingComponent, View _root,
      HeaderView header, ActionButton button, LinearLayout container, LabelView label,
      TextBlock title, ContainerView content, ActionButton action) {
    super(_bindingComponent, _root, 0);
    this.header = header;
    this.button = button;
    this.container = container;
    this.label = label;
    this.title = title;
    this.content = content;
    this.action = action;
  }

  public abstract void setModel(ResponseModel model);
}
