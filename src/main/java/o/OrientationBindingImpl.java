/*
 * Data binding for a layout with a single orientation view. The private constructor clears that
 * view's tag, registers this object under the root's dataBinding tag, marks work pending and binds
 * at once. The dirty-flag word, guarded by this object's monitor, is what hasPendingBindings
 * reports: nonzero means pending.
 */
package o;

import android.view.View;

import hr.telleza.android.jimba.mUCI.si.R;

public final class OrientationBindingImpl extends OrientationBinding {
    private long mDirtyFlags = -1L;

    public OrientationBindingImpl(BindingComponent bindingComponent, View view) {
        // One binding is requested, and slot 0 is cast to OrientationView.
        this(bindingComponent, view, mapBindings(bindingComponent, view, 1, null, null));
    }

    private OrientationBindingImpl(BindingComponent bindingComponent, View view, Object[] bindings) {
        super(bindingComponent, view, (OrientationView) bindings[0]);
        this.orientationView.setTag(null);
        view.setTag(R.id.dataBinding, this);
        synchronized (this) {
            this.mDirtyFlags = 1L;
        }
        this.executeBindings();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags == 0L) {
                return false;
            }
        }
        return true;
    }

    @Override
    public final void requestRebind() {
        synchronized (this) {
            this.mDirtyFlags = 0L;
        }

    }

    @Override
    public final boolean setVariable(int i, Object obj) {
        // Every variable id is reported as handled, and nothing is stored.
        return true;
    }

    @Override
    public final boolean onFieldChange(int i, Object obj, int i1) {
        // No field change ever asks for a rebind.
        return false;
    }
}
