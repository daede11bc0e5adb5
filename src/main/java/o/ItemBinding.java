/*
 * Data-binding class for a layout whose root is a FrameLayout and which has no bound variables.
 * The constructor marks it dirty and requests a rebind. executeBindings clears the flag, and
 * hasPendingBindings reports whether that has happened yet.
 */
package o;

import android.view.View;
import android.widget.FrameLayout;

import hr.telleza.android.jimba.mUCI.si.R;

public final class ItemBinding extends BaseBinding {
    /**
     * Nonzero means bindings are pending. It is -1 until the constructor sets it to 1, and
     * executeBindings resets it to 0.
     */
    private long dirtyFlags = -1L;
    private final FrameLayout root;
    
    public ItemBinding(final BindingComponent bindingComponent, final View view) {
        // The array built by mapBindings must hold the root FrameLayout at index 0.
        this(bindingComponent, view, mapBindings(bindingComponent, view, 1, null, null));
    }
     private ItemBinding(final BindingComponent mBindingComponent, final View view, final Object[] array) {
        super(mBindingComponent, view);
        this.root = (FrameLayout)array[0];
        this.root.setTag(null);
        // Tagging the view with this binding lets it be looked up from the view later.
        view.setTag(R.id.dataBinding, this);
        synchronized (this) {
            this.dirtyFlags = 1L;
        }
        this.requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags == 0L) {
                return false;
            }
            return true;

        }
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0L;
        }
    }

    @Override
    public final boolean onFieldChange(final int n, final Object o, final int n1) {
        return false;
    }
    @Override
    public final boolean setVariable(final int n, final Object o) {
        // Accepts every variable id without storing anything.
        return true;
    }
}
