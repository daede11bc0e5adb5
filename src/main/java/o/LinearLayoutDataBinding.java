/*
 * Binds a layout whose root is a LinearLayout and which has no observable fields, tracking pending
 * work in dirtyFlags under this object's lock. The constructor maps the root view, tags it with
 * this binding and marks it dirty. MediaBrowserCompat$ItemReceiver reads that dirty state and
 * RemoteActionCompatParcelizer clears it.
 */
package o;

import android.view.View;
import android.widget.LinearLayout;

import hr.telleza.android.jimba.mUCI.si.R;

public final class LinearLayoutDataBinding extends AbstractBinding {
    private long dirtyFlags;
    private final LinearLayout rootLayout;

    public LinearLayoutDataBinding(BindingComponent dataBindingComponent, View root) {
        // The mapped array has one slot, and slot 0 holds the root LinearLayout used by the
        // private constructor.
        this(dataBindingComponent, root, mapBindings(dataBindingComponent, root, 1, null, null));
    }

    private LinearLayoutDataBinding(BindingComponent dataBindingComponent, View root, Object[] bindings) {
        super(dataBindingComponent, root);
        this.dirtyFlags = -1;
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        root.setTag(R.id.dataBinding, this);
        // mark everything dirty and schedule the first binding pass
        synchronized (this) {
            this.dirtyFlags = 2;
        }
        MediaBrowserCompat$MediaItem$1();
    }

    /**
     * Returns true while dirtyFlags is nonzero, and false once RemoteActionCompatParcelizer has
     * reset it to 0.
     */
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
    public final boolean setVariable(int variableId, Object variable) {
        // Only variable id 22 is accepted and reported as true; the value must be a BoundModel or
        // the cast throws ClassCastException, and any other id returns false.
        if (22 == variableId) {
            BoundModel model = (BoundModel) variable;
            return true;
        }
        return false;
    }

    @Override
    public final void RemoteActionCompatParcelizer() {
        synchronized (this) {
            this.dirtyFlags = 0;
        }
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            default:
                return false;
        }
    }
}
