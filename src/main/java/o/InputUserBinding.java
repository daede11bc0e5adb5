/*
 * Binds an input-user layout to an InputModel and forwards clicks on label to the model's onClick.
 * The constructor maps four views, passes them to InputUserBindingBase and calls invalidateAll, so
 * the first executeBindings attaches the listener. setModel only stores the model and sets a dirty
 * bit, because the click handler reads the current model each time it fires.
 */
package o;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;

import com.microblink.library.R;

public final class InputUserBinding extends InputUserBindingBase implements ClickListener.Listener {
  private static final SparseIntArray sViewsWithIds;
  static {
    // Views found by id go into slots 2 and 3 of the bindings array; slots 0 and 1 are filled from
    // the layout's binding tags.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.title, 2);
    sViewsWithIds.put(hr.telleza.android.jimba.mUCI.si.R.id.inputUserID, 3);
  }
  private final View.OnClickListener mCallback1;
  private long mDirtyFlags = -1L;

  public InputUserBinding(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
  }
  private InputUserBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root
        , (UserIdView) bindings[3]
        , (LabelView) bindings[1]
        , (TextBlock) bindings[0]
        , (ActionButton) bindings[2]
        );
    // Slots 0 and 1 were found by binding tag, so those tags are cleared once mapped, and tagging
    // the root with this binding lets it be looked up from the root view.
    this.label.setTag(null);
    this.title.setTag(null);
    root.setTag(hr.telleza.android.jimba.mUCI.si.R.id.dataBinding, this);
    mCallback1 = new ClickListener(this, 1);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // After construction the flags are 0x2; a setModel before the first pass makes them 0x3,
        // and executeBindings then sees bit 0x2 and attaches the listener.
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
    boolean variableSet = true;
    // 18 is the model
    if (18 == variableId) {
      setModel((InputModel) variable);
    }
    else {
      variableSet = false;
    }
      return variableSet;
  }

  @Override
  public final void setModel(InputModel model) {
    this.model = model;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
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
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    InputModel model = this.model;
    // the click listener is attached on the initial binding only
    if ((dirtyFlags & 0x2L) != 0) {
      this.label.setOnClickListener(mCallback1);
    }
  }

  @Override
  public final void _internalCallbackOnClick(int sourceId , View callbackArg_0) {
    InputModel model = this.model;
    boolean modelJavaLangObjectNull = (model) != (null);
    if (modelJavaLangObjectNull) {
      model.onClick();
    }
  }
}
