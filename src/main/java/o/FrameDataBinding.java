/*
 * Keeps one dirty flag for a binding built around a single FloatNode. The constructor takes the
 * node from the bindings array, tags the root view with this binding, marks the flag and calls
 * MediaBrowserCompat$MediaItem$1(). MediaBrowserCompat$ItemReceiver() then reports pending work
 * until RemoteActionCompatParcelizer() sets the flag to zero.
 */
package o;

import android.view.View;

import hr.telleza.android.jimba.mUCI.si.R;

public final class FrameDataBinding extends FrameListBinding {
    /**
     * Starts at -1, which is nonzero, so the binding counts as dirty even before the constructor
     * sets the flag to 1.
     */
    private long mDirtyFlags = -1;

    public FrameDataBinding(BindingComponent component, View view) {
        // The array returned by read goes to the private constructor, whose super call casts
        // element 0 to the FloatNode.
        this(component, view, read(component, view, 1, null, null));
    }

    private FrameDataBinding(BindingComponent component, View view, Object[] bindings) {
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
            // Any nonzero value counts as pending work, including the initial -1.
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
