/*
 * Binds a header layout to a HeaderModel and routes taps on three views to it. The constructor
 * maps eight views, creates OnClickListenerImpl callbacks with ids 1 to 3 and raises bit 0x2.
 * RemoteActionCompatParcelizer takes and clears the bits under the lock and, when it sees 0x2,
 * attaches the callbacks. Taps come back through onClick, which picks the action by id and reads
 * whichever model is set at that moment.
 */
package o;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;

import hr.telleza.android.jimba.mUCI.si.R;

public final class HeaderOptionsBinding extends HeaderBindingBase implements OnClickListenerImpl.Listener {
  private static final SparseIntArray sViewsWithIds;

  static {
    // Maps layout ids to slots 4 to 7 of the eight-entry array from mapBindings; the constructor
    // casts each slot to the view type its base expects.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.header, 4);
    sViewsWithIds.put(com.microblink.library.R.id.title, 5);
    sViewsWithIds.put(R.id.subtitle, 6);
    sViewsWithIds.put(R.id.containerOptions, 7);
  }

  // bit 0: model changed, bit 1: click listeners still to be attached
  private long mDirtyFlags = -1L;

  private final View.OnClickListener mCallback3;

  private final View.OnClickListener mCallback1;

  private final View.OnClickListener mCallback2;

  public HeaderOptionsBinding(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 8, null, sViewsWithIds));
  }
  private HeaderOptionsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root
        , (android.widget.FrameLayout) bindings[0]
        , (android.widget.LinearLayout) bindings[7]
        , (android.widget.LinearLayout) bindings[4]
        , (o.ClickableView) bindings[3]
        , (o.CheckableView) bindings[1]
        , (o.CheckableView) bindings[2]
        , (o.CheckableView) bindings[6]
        , (o.CheckableView) bindings[5]
        );
    this.checkableA.setTag(null);
    this.clickableView.setTag(null);
    this.innerView.setTag(null);
    this.actionView.setTag(null);
    root.setTag(R.id.dataBinding, this);
    // listeners
    mCallback3 = new OnClickListenerImpl(this, 3);
    mCallback1 = new OnClickListenerImpl(this, 1);
    mCallback2 = new OnClickListenerImpl(this, 2);
    // Set after the callbacks exist; replacing the -1 start leaves only the listener bit pending
    // for the first pass.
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
    // Only id 22 is accepted. A value that is not a HeaderModel throws ClassCastException, and
    // null clears the model.
    if (22 == variableId) {
      setModel((o.HeaderModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public final void setModel(o.HeaderModel Model) {
    this.mModel = Model;
    synchronized(this) {
      // OR keeps a pending 0x2, so a model set before the first pass gives 0x3 and the listeners
      // still get attached.
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(22);
    super.MediaBrowserCompat$MediaItem$1();
  }

  @Override
  public final void RemoteActionCompatParcelizer() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    HeaderModel model = mModel;
    // Only bit 0x2 leads to work; a model-only change (0x1) just clears the flags.
    if ((dirtyFlags & 0x2L) != 0) {
      this.clickableView.setOnClickListener(mCallback3);
      this.innerView.setOnClickListener(mCallback1);
      this.actionView.setOnClickListener(mCallback2);
    }
  }

  // sourceId is the id each OnClickListenerImpl was created with
  @Override
  public final void onClick(int sourceId, android.view.View callbackArg_0) {
    // Ids match the wiring above: 3 is clickableView, 1 is innerView and 2 is actionView. Other
    // ids do nothing, and with no model every tap is ignored.
    switch(sourceId) {
      case 3: {
        o.HeaderViewModel runnable = mModel;
        boolean modelJavaLangObjectNull = false;
        modelJavaLangObjectNull = (((runnable) != (null)));
        if (modelJavaLangObjectNull) {
          runnable.events.read(ClickableViewEvent.INSTANCE);
        }
        break;
      }
      case 1: {
        o.HeaderViewModel runnable = mModel;
        boolean modelJavaLangObjectNull = false;
        modelJavaLangObjectNull = (((runnable) != (null)));
        if (modelJavaLangObjectNull) {
          runnable.events.read(InnerViewEvent.INSTANCE);
        }
        break;
      }
      case 2: {
        o.HeaderModel model = mModel;
        boolean modelJavaLangObjectNull = false;
        modelJavaLangObjectNull = (((model) != (null)));
        if (modelJavaLangObjectNull) {
          // The delegate is told first, then a UiEvent.Message with a fixed resource id goes to
          // the model's events.
          model.delegate.onClicked();
          model.events.read(new UiEvent.Message(2131887247));
        }
        break;
      }
    }
  }

  @Override
  public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }
}
