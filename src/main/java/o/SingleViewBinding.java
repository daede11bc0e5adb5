/*
 * Binding with a single ContentView and no handled variables. The constructor maps one view,
 * clears its tag, tags the root with this binding, sets the only dirty bit 0x1 and calls
 * MediaBrowserCompat$MediaItem$1. RemoteActionCompatParcelizer only clears that bit, and
 * MediaBrowserCompat$ItemReceiver reports whether it is still set.
 */
package o;

import android.view.View;

import androidx.databinding.DataBindingComponent;

import hr.telleza.android.jimba.mUCI.si.R;

public final class SingleViewBinding extends BaseDataBinding {
  private long mDirtyFlags = -1L;

  private final o.ContentView contentView;

  public SingleViewBinding(DataBindingComponent bindingComponent, View root) {
    // mapBindings gets a size of 1 and no id map, and slot 0 is then cast to the ContentView.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 1, null, null));
  }
  private SingleViewBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root);
    this.contentView = (o.ContentView) bindings[0];
    this.contentView.setTag(null);
    root.setTag(R.id.dataBinding, this);
    synchronized(this) {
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
    // No observed fields exist, so no field change is reported.
    return false;
  }
}
