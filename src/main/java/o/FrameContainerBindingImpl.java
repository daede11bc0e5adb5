/*
 * Binding with no variables. Its only view is the container FrameLayout in slot 0 of a one-slot
 * bindings array with no id map. The constructor sets bit 0 and starts a pass.
 * RemoteActionCompatParcelizer just clears the flags, so MediaBrowserCompat$ItemReceiver reports
 * true only until that first pass runs.
 */
package o;

import android.view.View;
import android.widget.FrameLayout;

import hr.telleza.android.jimba.mUCI.si.R;

public final class FrameContainerBindingImpl extends FrameContainerBinding {
    private long dirtyFlags;

    public FrameContainerBindingImpl(BindingComponent component, View view) {
        this(component, view, mapBindings(component, view, 1, null, null));
    }

    private FrameContainerBindingImpl(BindingComponent component, View view, Object[] bindings) {
        super(component, view, (FrameLayout) bindings[0]);
        this.dirtyFlags = -1;
        this.container.setTag(null);
        view.setTag(R.id.dataBinding, this);
        synchronized (this) {
            this.dirtyFlags = 1;
        }
        MediaBrowserCompat$MediaItem$1();
    }

    @Override
    public final boolean MediaBrowserCompat$ItemReceiver() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public final boolean setVariable(int variableId, Object value) {
        // No value is stored, and true is returned for every variable id.
        return true;
    }

    @Override
    public final void RemoteActionCompatParcelizer() {
        synchronized (this) {
            this.dirtyFlags = 0;
        }
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
