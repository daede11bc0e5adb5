/*
 * Binding for a frame layout that holds a RecyclerListView; it accepts any variable and binds
 * nothing, so each pass only clears the dirty flags.
 */
package o;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import hr.telleza.android.jimba.mUCI.si.R;

public final class RecyclerBindingImpl extends RecyclerBinding
{
    private static final SparseIntArray viewsWithIds = new SparseIntArray();
    private long dirtyFlags = -1L;
    private final FrameLayout rootLayout;
    
    static {
        // The list is found by id and stored in slot 1; slot 0 is the root frame.
        viewsWithIds.put(R.id.recycler, 1);
    }
    
    public RecyclerBindingImpl(final BindingComponent bindingComponent, final View view) {
        this(bindingComponent, view, mapBindings(bindingComponent, view, 2, null, RecyclerBindingImpl.viewsWithIds));
    }
    
    private RecyclerBindingImpl(final BindingComponent bindingComponent, final View view, final Object[] array) {
        super(bindingComponent, view, (RecyclerListView)array[1]);
        this.rootLayout = (FrameLayout)array[0];
        this.rootLayout.setTag(null);
        view.setTag(R.id.dataBinding, this);
        synchronized (this) {
            // Any nonzero value keeps hasPendingBindings true until executeBindings clears it.
            this.dirtyFlags = 1L;
        }
        this.requestRebind();
    }
    
    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags == 0L) {
                return false;
            }
        }
        return true;
    }
    
    @Override
    public final void executeBindings() {
        synchronized (this) {
            // No view is changed; only the pending state resets.
            this.dirtyFlags = 0L;
        }
    }
    
    @Override
    public final boolean setVariable(final int n, final Object o) {
        // Returns true for every id and ignores the value.
        return true;
    }
    
    @Override
    public final boolean onFieldChange(final int n, final Object o, final int n2) {
        return false;
    }
}
