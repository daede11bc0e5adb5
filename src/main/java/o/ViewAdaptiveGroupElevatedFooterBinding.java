/*
 * Wraps the elevated footer layout. It finds the container and footerLayout by id and passes them
 * to the superclass, which exposes them. The layout has no variables or observable fields, so
 * invalidateAll only marks the binding dirty, and the pass it schedules clears the flag without
 * touching a view.
 */
package o;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;

import android.widget.LinearLayout;
import hr.telleza.android.jimba.mUCI.si.R;

/**
 * view_adaptive_group_elevated_footer inflated: the root and the container, footerLayout found by their ids; the layout binds no variables.
 */
public class ViewAdaptiveGroupElevatedFooterBinding extends ElevatedFooterBinding {
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // mapBindings puts container at index 1 and footerLayout at index 2; index 0 is the root.
        sViewsWithIds.put(R.id.container, 1);
        sViewsWithIds.put(R.id.footerLayout, 2);
    }

    private long mDirtyFlags = -1;

    public ViewAdaptiveGroupElevatedFooterBinding(DataBindingComponent bindingComponent, View root) {
        // Three bindings: the root and the two views with ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
    }

    private ViewAdaptiveGroupElevatedFooterBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 0 observable slots, since nothing here is observed.
        super(bindingComponent, root, 0, (LinearLayout) bindings[1], (LinearLayout) bindings[2]);
        ((View) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No variable belongs to this layout, so every id is refused.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
}
