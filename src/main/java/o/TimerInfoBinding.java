/*
 * Binds a timer info layout to a TimerModel and passes clicks on button1 to the model's onClick.
 * Five views are mapped: slots 0 and 1 from binding tags (the root LinearLayout and button1) and
 * slots 2 to 4 by id. The four buttons go to ToggleGroupBinding and the layout is kept here.
 * invalidateAll in the constructor sets bit 0x2, which makes the first executeBindings attach the
 * listener, while setModel sets only bit 0x1 because the handler reads the model when clicked.
 */
package o;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;

import hr.telleza.android.jimba.mUCI.si.R;

public final class TimerInfoBinding extends ToggleGroupBinding implements ClickListener.Listener {
  private static final SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.timerText, 2);
    sViewsWithIds.put(R.id.textInfoBold, 3);
    sViewsWithIds.put(R.id.textInfo, 4);
  }
  /**
   * Held here rather than in the base class, which only knows the four buttons.
   */
  private final LinearLayout timerLayout;
  private final View.OnClickListener mCallback1;
  private long mDirtyFlags = -1L;

  public TimerInfoBinding(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
  }
  private TimerInfoBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root
        , (ActionButton) bindings[1]
        , (ActionButton) bindings[4]
        , (ActionButton) bindings[3]
        , (ActionButton) bindings[2]
        );
    this.button1.setTag(null);
    this.timerLayout = (LinearLayout) bindings[0];
    this.timerLayout.setTag(null);
    root.setTag(R.id.dataBinding, this);
    mCallback1 = new ClickListener(this, 1);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 0x2L;
    }
    requestRebind();
  }

  @Override
  public final boolean hasPendingBindings() {
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  public final boolean setVariable(int variableId, Object variable)  {
    // Only id 18 is accepted; any other id returns false and leaves the model unchanged.
    boolean variableSet = true;
    // 18 is the model
    if (18 == variableId) {
      setModel((TimerModel) variable);
    }
    else {
      variableSet = false;
    }
      return variableSet;
  }

  @Override
  public final void setModel(TimerModel model) {
    this.timer = model;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    // Notifies observers of this binding that property 18 changed before scheduling the rebind.
    notifyPropertyChanged(18);
    super.requestRebind();
  }

  @Override
  public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public final void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    TimerModel model = this.timer;
    // the click listener is attached on the initial binding only
    if ((dirtyFlags & 0x2L) != 0) {
      this.button1.setOnClickListener(mCallback1);
    }
  }

  @Override
  public final void _internalCallbackOnClick(int sourceId , View callbackArg_0) {
    TimerModel timer = this.timer;
    // A click that arrives while timer is null does nothing.
    boolean timerJavaLangObjectNull = (timer) != (null);
    if (timerJavaLangObjectNull) {
      timer.onClick();
    }
  }
}
