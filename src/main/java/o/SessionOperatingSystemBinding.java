/*
 * Keeps the same single dirty flag as FrameDataBinding, but on a NodeBinding base. The constructor
 * pulls the FloatNode from the read result, tags the root view and marks the binding dirty.
 * MediaBrowserCompat$ItemReceiver() reports that state and RemoteActionCompatParcelizer() resets
 * it to zero.
 */
package o;

import android.view.View;

import hr.telleza.android.jimba.mUCI.si.R;

public final class SessionOperatingSystemBinding extends NodeBinding {
    /**
     * The initial -1 is nonzero, so the binding already reads as dirty before the constructor sets
     * 1.
     */
    private long mDirtyFlags = -1;

    public SessionOperatingSystemBinding(BindingComponent component, View view) {
        this(component, view, read(component, view, 1, null, null));
    }

    private SessionOperatingSystemBinding(BindingComponent component, View view, Object[] bindings) {
        super(component, view, (FloatNode) bindings[0]);
        this.node.setTag((Object) null);
        view.setTag(R.id.dataBinding, this);
        synchronized (this) {
            this.mDirtyFlags = 1;
        }
        MediaBrowserCompat$MediaItem$1();
    }

    @Override
    public final boolean MediaBrowserCompat$ItemReceiver() {
        synchronized (this) {
            // Only an exact zero, reached through RemoteActionCompatParcelizer(), means nothing is
            // pending.
            if (this.mDirtyFlags == 0) {
                return false;
            }
            return true;
        }
    }

    // clears the dirty flags
    @Override
    public final void RemoteActionCompatParcelizer() {
        synchronized (this) {
            this.mDirtyFlags = 0;
        }
    }

    @Override
    public final boolean IconCompatParcelizer(int i, Object obj, int i2) {
        return false;
    }

    @Override
    public final boolean IconCompatParcelizer(int i, Object obj) {
        return true;
    }
}
