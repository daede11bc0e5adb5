/*
 * Binding for a layout that is a single Space view; it accepts a LinkedNode under variable id 22
 * but binds nothing, so each pass only clears the dirty flags.
 */
package o;

import android.view.View;
import android.widget.Space;

import hr.telleza.android.jimba.mUCI.si.R;

public final class SpaceBindingImpl extends SpaceBinding
{
    private long dirtyFlags = -1L;
    private final Space space;
    
    public SpaceBindingImpl(final BindingComponent bindingComponent, final View view) {
        // One view slot and no include or id tables: slot 0 is the root Space.
        this(bindingComponent, view, mapBindings(bindingComponent, view, 1, null, null));
    }
    
    private SpaceBindingImpl(final BindingComponent bindingComponent, final View view, final Object[] array) {
        // The base binding gets no view arguments; the Space stays private here.
        super(bindingComponent, view);
        this.space = (Space)array[0];
        this.space.setTag(null);
        view.setTag(R.id.dataBinding, this);
        synchronized (this) {
            // Marks a pending pass so hasPendingBindings returns true until the first
            // executeBindings.
            this.dirtyFlags = 2L;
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
    public final boolean setVariable(final int n, final Object o) {
        boolean b;
        if (22 == n) {
            // the variable is only type-checked, nothing is bound from it
            final LinkedNode node = (LinkedNode)o;
            b = true;
        }
        else {
            // Other variable ids are rejected.
            b = false;
        }
        return b;
    }
    
    @Override
    public final void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0L;
        }
    }
    
    @Override
    public final boolean onFieldChange(final int n, final Object o, final int n2) {
        return false;
    }
}
