/*
 * Holds the four action buttons of a toggle group layout and the TimerModel that setModel is
 * declared to take. It declares no listeners or dirty state, so the binding work is left to a
 * subclass.
 */
package o;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class ToggleGroupBinding extends ViewDataBinding {
  public final ActionButton button1;

  public final ActionButton button2;

  public final ActionButton button3;

  public final ActionButton button4;

  protected TimerModel timer;

  protected ToggleGroupBinding(Object _bindingComponent, View _root,
      ActionButton button1, ActionButton button2, ActionButton button3, ActionButton button4) {
    super(_bindingComponent, _root, 0);
    this.button1 = button1;
    this.button2 = button2;
    this.button3 = button3;
    this.button4 = button4;
  }

  public abstract void setModel(TimerModel timer);
}
