package o;

import android.view.View;
import android.widget.LinearLayout;

/**
 * Holds the views of the activation onboarding layout (TitleInputBinding) and its model; the
 * subclass routes the two buttons to the model.
 */
public abstract class TitleInputBindingBase extends RenamedViewDataBinding {
  private final o.BarrierView barrier;
  public final o.CheckableView checkableA;
  public final LinearLayout inputContainer;
  public final o.ClickableView innerView;
  private final o.ContentView rootView;
  public final o.ActionView actionView;
  private final o.CheckableView title;
  /**
   * Null until setModel is called; the click handlers check for that.
   */
  protected TrackModel mModel;

  protected TitleInputBindingBase(Object bindingComponent, View root, o.BarrierView barrier,
      o.CheckableView checkableA, LinearLayout inputContainer, o.ClickableView innerView,
      o.ContentView rootView, o.ActionView actionView, o.CheckableView title) {
    super(bindingComponent, root, 0);
    this.barrier = barrier;
    this.checkableA = checkableA;
    this.inputContainer = inputContainer;
    this.innerView = innerView;
    this.rootView = rootView;
    this.actionView = actionView;
    this.title = title;
  }

  public abstract void setModel(TrackModel model);
}
