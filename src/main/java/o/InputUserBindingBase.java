package o;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * Holds the views of a user-id input row and its input model.
 */
public abstract class InputUserBindingBase extends ViewDataBinding {
  public final UserIdView userId;

  public final LabelView label;

  public final TextBlock title;

  public final ActionButton button;

  protected InputModel model;

  protected InputUserBindingBase(Object _bindingComponent, View _root,
      UserIdView userId, LabelView label, TextBlock title, ActionButton button) {
    // The 0 means no observable fields are registered.
    super(_bindingComponent, _root, 0);
    this.userId = userId;
    this.label = label;
    this.title = title;
    this.button = button;
  }

  public abstract void setModel(InputModel model);
}
