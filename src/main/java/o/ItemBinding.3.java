/*
 * Data binding for a layout with a root and one referenced title binding and no bound variables.
 * Rebinding only clears the dirty flag, so the views keep whatever the layout or other code set.
 */
package o;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import com.microblink.library.R;

public final class ItemBinding extends BaseBinding {
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    private long mDirtyFlags = -1;
    private final LinearLayout mRoot;

    static {
        // Puts the title view at slot 1 of the mapped array, where the constructor reads it as the
        // base class's BindingRef.
        sViewsWithIds.put(R.id.title, 1);
    }

    public ItemBinding(BindingComponent bindingComponent, View view) {
        // Two slots: 0 is the root, 1 the title.
        this(bindingComponent, view, mapBindings(bindingComponent, view, 2, null, sViewsWithIds));
    }

    private ItemBinding(BindingComponent bindingComponent, View view, Object[] views) {
        super(bindingComponent, view, (BindingRef) views[1]);
        this.mRoot = (LinearLayout) views[0];
        this.mRoot.setTag(null);
        // Tagging the root view with this binding lets the view be traced back to its binding.
        view.setTag(hr.telleza.android.jimba.mUCI.si.R.id.dataBinding, this);
        synchronized (this) {
            // Setting a nonzero value makes hasPendingBindings true until the first
            // executeBindings.
            this.mDirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags == 0) {
                return false;
            }
            return true;
        }
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            // No views depend on variables, so the only work is clearing the pending state.
            this.mDirtyFlags = 0;
        }
    }

    @Override
    public final boolean setVariable(int variableId, Object value) {
        // Returns true for every id and value while storing nothing, so callers see any variable
        // as accepted.
        return true;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
