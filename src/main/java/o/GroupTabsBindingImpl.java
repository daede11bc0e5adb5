/*
 * Data binding for the tabbed group layout: it maps the root, tab and pager views, tags the root
 * view with itself, and starts dirty so the first rebind runs. With no observed fields and an
 * unbound presenter, executeBindings only clears the dirty flags reported by hasPendingBindings.
 */
package o;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import hr.telleza.android.jimba.mUCI.si.R;
import hr.telleza.android.muci.ui.adaptive.elements.groups.AEGroupTabsPresenter;

public final class GroupTabsBindingImpl extends GroupTabsBinding {
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    private long mDirtyFlags = -1;

    static {
        // Tabs fill slot 1 and the pager slot 2 of the three-slot array; slot 0 is the root.
        sViewsWithIds.put(R.id.tabs, 1);
        sViewsWithIds.put(R.id.viewPager, 2);
    }

    public GroupTabsBindingImpl(BindingComponent bindingComponent, View view) {
        this(bindingComponent, view, mapBindings(bindingComponent, view, 3, null, sViewsWithIds));
    }

    private GroupTabsBindingImpl(BindingComponent bindingComponent, View view, Object[] objArr) {
        // The slot order here must match sViewsWithIds, or the casts fail.
        super(bindingComponent, view, (LinearLayout) objArr[0], (GroupTabLayout) objArr[1], (GroupViewPager) objArr[2]);
        this.layout.setTag(null);
        view.setTag(R.id.dataBinding, this);
        synchronized (this) {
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
        // Only variable id 18 is accepted; a presenter of the wrong type throws
        // ClassCastException, while null passes.
        if (18 != i) {
            return false;
        }
        // the presenter is only type-checked, nothing is bound from it
        AEGroupTabsPresenter presenter = (AEGroupTabsPresenter) obj;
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
