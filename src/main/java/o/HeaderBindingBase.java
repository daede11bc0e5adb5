package o;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

/**
 * Holds the views of the header-with-options layout (HeaderOptionsBinding) and its model; the
 * subclass routes the three clickable views to the model.
 */
public abstract class HeaderBindingBase extends RenamedViewDataBinding {
  public final FrameLayout checkableA;
  public final LinearLayout containerOptions;
  public final LinearLayout header;
  public final o.ClickableView clickableView;
  public final o.CheckableView innerView;
  public final o.CheckableView actionView;
  public final o.CheckableView subtitle;
  public final o.CheckableView title;
  /**
   * Null until setModel is called; the click handlers check for that.
   */
  protected HeaderModel mModel;

  protected HeaderBindingBase(Object bindingComponent, View root, FrameLayout checkableA,
      LinearLayout containerOptions, LinearLayout header, o.ClickableView clickableView,
      o.CheckableView innerView, o.CheckableView actionView, o.CheckableView subtitle,
      o.CheckableView title) {
    super(bindingComponent, root, 0);
    this.checkableA = checkableA;
    this.containerOptions = containerOptions;
    this.header = header;
    this.clickableView = clickableView;
    this.innerView = innerView;
    this.actionView = actionView;
    this.subtitle = subtitle;
    this.title = title;
  }

  public abstract void setModel(HeaderModel model);
}
