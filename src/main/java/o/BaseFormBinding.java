/*
 * Abstract binding base for a form that keeps seven views and a model slot. Subclasses pass the
 * mapped views to the constructor and implement setModel, which stores the InlineLabel and reacts
 * to it.
 */
package o;

import android.view.View;

public abstract class BaseFormBinding extends RenamedViewDataBinding {
  public final o.CheckableView checkableA;
  public final o.InnerView innerView;
  public final o.ClickableView clickableView;
  private o.ContentView contentView;
  public final o.ActionView actionView;
  public final o.CheckableView checkableB;
  public final o.CheckableView checkableC;
  /**
   * Left null by this constructor; subclasses such as SmsCodeBinding assign it in setModel.
   */
  protected InlineLabel mModel;

  protected BaseFormBinding(Object bindingComponent, View root
      , o.CheckableView checkableA, o.InnerView innerView, o.ClickableView clickableView
      , o.ContentView contentView, o.ActionView actionView, o.CheckableView checkableB
      , o.CheckableView checkableC) {
    super(bindingComponent, root, 0);
    this.checkableA = checkableA;
    this.innerView = innerView;
    this.clickableView = clickableView;
    this.contentView = contentView;
    this.actionView = actionView;
    this.checkableB = checkableB;
    this.checkableC = checkableC;
  }
  public abstract void setModel(InlineLabel Model);
}
