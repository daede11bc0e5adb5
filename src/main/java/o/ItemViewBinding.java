/*
 * Concrete binding for a layout whose only bound view is a container. It maps that view, tags the
 * root with itself and marks itself dirty so that a first rebind is scheduled. It takes no
 * variables and observes no fields, so executeBindings only clears the dirty flag.
 */
package o;

import androidx.databinding.DataBindingComponent;
import android.view.View;

import hr.telleza.android.jimba.mUCI.si.R;

public final class ItemViewBinding extends BaseDataBinding {

    private final ContainerView container;

    private long dirtyFlags = -1;

    public ItemViewBinding(DataBindingComponent bindingComponent, View root) {
        // Asks for one binding slot and passes no id map, so slot 0 holds the container view.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, null, null));
    }

    private ItemViewBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root);
        container = (ContainerView) bindings[0];
        container.setTag(null);
        root.setTag(R.id.dataBinding, this);
        synchronized (this) {
            dirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            // Any nonzero value, including the 1 set in the constructor, means a rebind is still
            // pending.
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0;
        }
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        return true;
    }

}
