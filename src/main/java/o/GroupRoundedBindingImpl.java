/*
 * Data binding for the rounded group layout: it maps the layout's two views, tags the root view
 * with itself, and marks itself dirty so the first rebind runs. No fields are observed and the
 * presenter variable is accepted without being bound, so executeBindings only clears the dirty
 * flags that hasPendingBindings reports.
 */
package o;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import hr.telleza.android.jimba.mUCI.si.R;
import hr.telleza.android.muci.ui.adaptive.elements.groups.AEGroupRoundedPresenter;

public final class GroupRoundedBindingImpl extends GroupRoundedBinding {
    /**
     * Maps the container view id to slot 1 of the array mapBindings fills; slot 0 is the root.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    private long mDirtyFlags = -1;

    static {
        sViewsWithIds.put(R.id.container, 1);
    }

    public GroupRoundedBindingImpl(BindingComponent bindingComponent, View view) {
        this(bindingComponent, view, mapBindings(bindingComponent, view, 2, null, sViewsWithIds));
    }

    private GroupRoundedBindingImpl(BindingComponent bindingComponent, View view, Object[] objArr) {
        super(bindingComponent, view, (RoundedGroupView) objArr[0], (LinearLayout) objArr[1]);
        this.groupView.setTag(null);
        view.setTag(R.id.dataBinding, this);
        synchronized (this) {
            // A non-zero value makes hasPendingBindings true until executeBindings clears it.
            this.mDirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public final boolean setVariable(int i, Object obj) {
        // Only variable id 18 is taken; a value of another type fails the cast with
        // ClassCastException.
        if (18 != i) {
            return false;
        }
        // the presenter is only type-checked, nothing is bound from it
        AEGroupRoundedPresenter presenter = (AEGroupRoundedPresenter) obj;
        return true;
    }

    @Override // androidx.databinding.ViewDataBinding
    public final void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0L;
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public final boolean onFieldChange(int i, Object obj, int i2) {
        return false;
    }
}
