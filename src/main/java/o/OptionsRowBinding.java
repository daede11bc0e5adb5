/*
 * Binds an options row layout to an OptionsModel and routes clicks on two views to it: button1
 * calls onFirstOptionClick and label calls onSecondOptionClick. The constructor maps nine views,
 * passes them to OptionsRowBindingBase and marks everything dirty with invalidateAll, so the first
 * executeBindings attaches both listeners. Dirty bits live in one long under the instance lock:
 * 0x2 for a new model and 0x4 for a full rebind.
 */
package o;

import androidx.databinding.DataBindingComponent;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;

import hr.telleza.android.jimba.mUCI.si.R;

public final class OptionsRowBinding extends OptionsRowBindingBase implements ClickListener.Listener {
  private static final SparseIntArray sViewsWithIds;
  static {
    // Ids listed here fill slots 3 to 8 of the bindings array; slots 0 to 2 come from the layout's
    // binding tags.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.container, 3);
    sViewsWithIds.put(com.microblink.library.R.id.title, 4);
    sViewsWithIds.put(com.microblink.library.R.id.image, 5);
    sViewsWithIds.put(R.id.optionsGroup, 6);
    sViewsWithIds.put(R.id.optionsContainer, 7);
    sViewsWithIds.put(R.id.barrierBottom, 8);
  }
  private final View.OnClickListener mCallback1;
  private final View.OnClickListener mCallback2;
  private long mDirtyFlags = -1L;

  public OptionsRowBinding(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 9, null, sViewsWithIds));
  }
  private OptionsRowBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root
        , (HeaderView) bindings[8]
        , (ActionButton) bindings[1]
        , (TextBlock) bindings[3]
        , (ImageView) bindings[5]
        , (LinearLayout) bindings[7]
        , (RadioGroup) bindings[6]
        , (ContainerView) bindings[0]
        , (LabelView) bindings[2]
        , (ActionButton) bindings[4]
        );
    // Only the views found by tag, in slots 0 to 2, have their binding tags cleared.
    this.button1.setTag(null);
    this.container.setTag(null);
    this.label.setTag(null);
    root.setTag(R.id.dataBinding, this);
    // The numbers 1 and 2 match the sourceId cases in _internalCallbackOnClick.
    mCallback1 = new ClickListener(this, 1);
    mCallback2 = new ClickListener(this, 2);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 0x4L;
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
    // Returns true for ids 21 and 18 and false for any other id, so the caller can tell whether
    // this binding accepted the variable.
    boolean variableSet = true;
    // 21 carries a Boolean that is not bound, 18 is the model
    if (21 == variableId) {
      Boolean isClickable = (Boolean) variable;
    }
    else if (18 == variableId) {
      setModel((OptionsModel) variable);
    }
    else {
      variableSet = false;
    }
      return variableSet;
  }

  @Override
  public final void setModel(OptionsModel model) {
    this.options = model;
    synchronized(this) {
      mDirtyFlags |= 0x2L;
    }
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
    // Reading and clearing the flags under the lock means a setModel call that races with this
    // pass leaves its bit for the next pass instead of losing it.
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    OptionsModel model = this.options;
    // click listeners are attached on the initial binding only
    if ((dirtyFlags & 0x4L) != 0) {
      this.button1.setOnClickListener(mCallback1);
      this.label.setOnClickListener(mCallback2);
    }
  }

  @Override
  public final void _internalCallbackOnClick(int sourceId , View callbackArg_0) {
    // Each case reads options at click time and does nothing while it is null, so a click before
    // setModel is ignored.
    switch (sourceId) {
      case 1: {
        OptionsModel options = this.options;
        boolean optionsJavaLangObjectNull = (options) != (null);
        if (optionsJavaLangObjectNull) {
          options.onFirstOptionClick();
        }
        break;
      }
      case 2: {
        OptionsModel options = this.options;
        boolean optionsJavaLangObjectNull = (options) != (null);
        if (optionsJavaLangObjectNull) {
          options.onSecondOptionClick();
        }
        break;
      }
    }
  }
}
