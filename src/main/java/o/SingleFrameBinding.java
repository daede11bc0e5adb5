/*
 * Concrete binding for a layout with one FrameLayout and no variables: setVariable accepts any id,
 * and field changes never request rebinding.
 */
package o;

import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.DataBindingComponent;

import hr.telleza.android.jimba.mUCI.si.R;

public final class SingleFrameBinding extends FrameBindingBase {
    private long dirtyFlags;

    public SingleFrameBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, read(bindingComponent, root, 1, null, null));
    }

    private SingleFrameBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The first view collected by read is cast to FrameLayout; the frame's tag is cleared and
        // the root is tagged with this binding.
        super(bindingComponent, root, (FrameLayout) bindings[0]);
        this.dirtyFlags = -1;
        this.frame.setTag(null);
        root.setTag(R.id.dataBinding, this);
        // A nonzero dirtyFlags marks pending work. MediaBrowserCompat$ItemReceiver reports it, and
        // RemoteActionCompatParcelizer resets it to 0, both under this lock.
        synchronized (this) {
            this.dirtyFlags = 1;
        }
        MediaBrowserCompat$MediaItem$1();
    }

    @Override
    public final boolean MediaBrowserCompat$ItemReceiver() {
        boolean z;
        synchronized (this) {
            z = this.dirtyFlags != 0;
        }
        return z;
    }

    @Override
    public final void RemoteActionCompatParcelizer() {
        synchronized (this) {
            this.dirtyFlags = 0;
        }
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        return true;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
