/*
 * Concrete binding for a layout whose root is a single FrameLayout and which has no bound
 * variables. Construction maps the view, tags the root with this binding, sets one dirty bit and
 * requests a rebind. executeBindings only clears the flags, because there is nothing to update.
 */
package o;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import android.widget.FrameLayout;

import hr.telleza.android.jimba.mUCI.si.R;

public final class FrameLayoutBinding extends FrameContainerBinding {
    private long dirtyFlags;

    public FrameLayoutBinding(DataBindingComponent bindingComponent, View view) {
        // mapBindings gathers this layout's one view into a one-element array, and the private
        // constructor casts slot 0 to FrameLayout.
        this(bindingComponent, view, mapBindings(bindingComponent, view, 1, null, null));
    }

    private FrameLayoutBinding(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        super(bindingComponent, view, (FrameLayout) bindings[0]);
        // The flags start at -1, with all bits set, then become 1 under the lock, so
        // hasPendingBindings reports true until the first executeBindings.
        this.dirtyFlags = -1;
        this.container.setTag((Object) null);
        view.setTag(R.id.dataBinding, this);
        synchronized (this) {
            this.dirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags == 0) {
                return false;
            }
            return true;
        }
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0;
        }
    }

    @Override
    public final boolean setVariable(int variableId, Object value) {
        // Returns true for every variable ID, so any setVariable call is accepted even though
        // nothing is stored.
        return true;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
