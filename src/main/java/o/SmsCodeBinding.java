/*
 * Binds an SMS code form to an InlineLabel model with one click source. Construction maps seven
 * views, hands them to BaseFormBinding, creates one OnClickListenerImpl with id 1 and marks it
 * pending with bit 0x2. RemoteActionCompatParcelizer attaches it to clickableView once it sees
 * that bit, and each click then calls onAction on whatever model is set at the time.
 */
package o;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;

import hr.telleza.android.jimba.mUCI.si.R;

public final class SmsCodeBinding extends BaseFormBinding implements OnClickListenerImpl.Listener {
  private static final SparseIntArray sViewsWithIds;

  static {
    // Ids listed here fill slots 2 to 6 of the seven-slot array. Slots 0 and 1 hold actionView and
    // clickableView, the only views whose tags are then cleared.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.rootView, 2);
    sViewsWithIds.put(com.microblink.library.R.id.title, 3);
    sViewsWithIds.put(R.id.smsSentText, 4);
    sViewsWithIds.put(R.id.cpCodeText, 5);
    sViewsWithIds.put(R.id.inputSetupCode, 6);
  }

  // bit 0: model changed, bit 1: click listener still to be attached
  private long mDirtyFlags = -1L;

  private final android.view.View.OnClickListener mCallback1;

  public SmsCodeBinding(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 7, null, sViewsWithIds));
  }
  private SmsCodeBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root
        , (o.CheckableView) bindings[5]
        , (o.InnerView) bindings[6]
        , (o.ClickableView) bindings[1]
        , (o.ContentView) bindings[2]
        , (o.ActionView) bindings[0]
        , (o.CheckableView) bindings[4]
        , (o.CheckableView) bindings[3]
        );
    this.clickableView.setTag(null);
    this.actionView.setTag(null);
    root.setTag(R.id.dataBinding, this);
    // listeners
    mCallback1 = new OnClickListenerImpl(this, 1);
    // Replaces the -1 start so only the listener bit is pending before the first pass.
    synchronized(this) {
        mDirtyFlags = 0x2L;
    }
    MediaBrowserCompat$MediaItem$1();
  }

  @Override
  public final boolean MediaBrowserCompat$ItemReceiver() {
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
    // Accepts only id 18; other ids return false and leave the model unchanged.
    if (18 == variableId) {
      setModel((o.InlineLabel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public final void setModel(o.InlineLabel Model) {
    this.mModel = Model;
    synchronized(this) {
      // Keeps a pending 0x2, so setting a model before the first pass yields 0x3 and the listener
      // is still attached.
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(18);
    super.MediaBrowserCompat$MediaItem$1();
  }

  @Override
  public final void RemoteActionCompatParcelizer() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    InlineLabel model = mModel;
    // A model change alone (0x1) is cleared without touching any view.
    if ((dirtyFlags & 0x2L) != 0) {
      this.clickableView.setOnClickListener(mCallback1);
    }
  }

  // only one listener exists, so sourceId is not checked
  @Override
  public final void onClick(int sourceId, android.view.View callbackArg_0) {
    o.InlineLabel model = mModel;
    boolean modelJavaLangObjectNull = false;
    modelJavaLangObjectNull = (((model) != (null)));
    // Clicks before a model is set, or after it is set to null, are ignored.
    if (modelJavaLangObjectNull) {
      model.onAction();
    }
  }

  @Override
  public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }
}
