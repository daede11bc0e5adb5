/*
 * Binding for a layout holding a single Space view, with one variable slot that takes a presenter
 * but binds nothing from it. Construction tags the root with this binding, sets dirty flag 2 and
 * requests a rebind; executeBindings only clears the flags.
 */
package o;

import android.view.View;
import android.widget.Space;

import hr.telleza.android.jimba.mUCI.si.R;
import hr.telleza.android.muci.ui.adaptive.elements.AEValueHolderPresenter;

public final class SpaceBinding extends SpaceBindingBase {
    private long dirtyFlags;
    private final Space space;

    public SpaceBinding(BindingComponent bindingComponent, View view) {
        this(bindingComponent, view, mapBindings(bindingComponent, view, 1, null, null));
    }

    private SpaceBinding(BindingComponent bindingComponent, View view, Object[] bindings) {
        super(bindingComponent, view);
        this.dirtyFlags = -1;
        this.space = (Space) bindings[0];
        this.space.setTag((Object) null);
        view.setTag(R.id.dataBinding, this);
        synchronized (this) {
            // hasPendingBindings stays true from here until executeBindings resets the flags to 0.
            this.dirtyFlags = 2;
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
    public final boolean setVariable(int variableId, Object value) {
        // variable 18 holds the presenter
        if (18 == variableId) {
            // The cast throws ClassCastException for a non-null value of another type, while null
            // passes. The value is not stored, yet returning true reports variable 18 as handled;
            // every other ID returns false.
            AEValueHolderPresenter presenter = (AEValueHolderPresenter) value;
            return true;
        }
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0;
        }
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
