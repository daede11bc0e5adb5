package o;

import android.view.View;

import hr.telleza.android.jimba.mUCI.si.R;

/**
 * Binds a single frame layout with no variables and nothing to update.
 */
public final class FrameLayoutBinding extends BaseFrameBinding {
  private long mDirtyFlags = -1L;

  public FrameLayoutBinding(getValueInclusion bindingComponent, View root) {
    // One slot, the root frame itself, and no id table.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 1, null, null));
  }
  private FrameLayoutBinding(getValueInclusion bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root
        , (android.widget.FrameLayout) bindings[0]
        );
    this.frameLayout.setTag(null);
    root.setTag(R.id.dataBinding, this);
    synchronized(this) {
        // One initial pass is requested; it only clears the flag.
        mDirtyFlags = 0x1L;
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
    // Every variable id is reported as set although nothing is stored.
    boolean variableSet = true;
      return variableSet;
  }

  @Override
  public final void RemoteActionCompatParcelizer() {
    synchronized(this) {
      mDirtyFlags = 0;
    }
  }

  @Override
  public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }
}
