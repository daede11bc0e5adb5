/*
 * Binds a title-and-input layout to a TrackModel with two click sources. The constructor passes
 * seven mapped views to TitleInputBindingBase, builds OnClickListenerImpl callbacks with ids 1 and
 * 2, and raises bit 0x2. The next RemoteActionCompatParcelizer pass attaches id 1 to checkableA
 * and id 2 to actionView. onClick then sends id 2 to onPrimaryClick and id 1 to onSecondaryClick
 * on the current model.
 */
package o;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;

import hr.telleza.android.jimba.mUCI.si.R;

public final class TitleInputBinding extends TitleInputBindingBase implements OnClickListenerImpl.Listener {
  private static final SparseIntArray sViewsWithIds;

  static {
    // Ids here fill slots 3 to 6 of the seven-entry array from mapBindings; the constructor casts
    // every slot, including the barrier at 6, to the type the base expects.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.rootView, 3);
    sViewsWithIds.put(com.microblink.library.R.id.title, 4);
    sViewsWithIds.put(R.id.inputContainer, 5);
    sViewsWithIds.put(R.id.barrier, 6);
  }

  // bit 0: model changed, bit 1: click listeners still to be attached
  private long mDirtyFlags = -1L;

  private final View.OnClickListener mCallback2;

  private final View.OnClickListener mCallback1;

  public TitleInputBinding(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 7, null, sViewsWithIds));
  }
  private TitleInputBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root
        , (o.BarrierView) bindings[6]
        , (o.CheckableView) bindings[1]
        , (android.widget.LinearLayout) bindings[5]
        , (o.ClickableView) bindings[2]
        , (o.ContentView) bindings[3]
        , (o.ActionView) bindings[0]
        , (o.CheckableView) bindings[4]
        );
    this.checkableA.setTag(null);
    this.actionView.setTag(null);
    this.innerView.setTag(null);
    root.setTag(R.id.dataBinding, this);
    // listeners
    mCallback2 = new OnClickListenerImpl(this, 2);
    mCallback1 = new OnClickListenerImpl(this, 1);
    // Replacing the -1 start leaves only the listener bit, so the first pass wires both callbacks.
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
    // Only id 18 is accepted; a value that is not a TrackModel throws ClassCastException from the
    // cast.
    if (18 == variableId) {
      setModel((o.TrackModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public final void setModel(o.TrackModel Model) {
    this.mModel = Model;
    // OR keeps any pending listener bit: 0x2 becomes 0x3 if a model arrives before the first pass.
    synchronized(this) {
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
    TrackModel model = mModel;
    // In this class only the constructor raises 0x2, so listeners are attached on the first pass;
    // later passes for 0x1 just clear the flags.
    if ((dirtyFlags & 0x2L) != 0) {
      this.checkableA.setOnClickListener(mCallback1);
      this.actionView.setOnClickListener(mCallback2);
    }
  }

  // sourceId is the id each OnClickListenerImpl was created with
  @Override
  public final void onClick(int sourceId, android.view.View callbackArg_0) {
    // With no model set, either click is ignored; ids other than 1 and 2 match no case.
    switch(sourceId) {
      case 2: {
        boolean modelJavaLangObjectNull = false;
        o.TrackModel model = mModel;
        modelJavaLangObjectNull = (((model) != (null)));
        if (modelJavaLangObjectNull) {
          model.onPrimaryClick();
        }
        break;
      }
      case 1: {
        o.TrackModel model = mModel;
        boolean modelJavaLangObjectNull = false;
        modelJavaLangObjectNull = (((model) != (null)));
        if (modelJavaLangObjectNull) {
          model.onSecondaryClick();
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
