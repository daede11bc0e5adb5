/*
 * Concrete binding for a LinearLayout holding two toggle views found by id. The constructor maps
 * three binding slots, tags the root with this binding and sets the dirty flag so that a first
 * rebind is scheduled. With no variables or observed fields, executeBindings just clears that
 * flag.
 */
package o;

import androidx.databinding.DataBindingComponent;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import com.microblink.library.R;

public final class LinearBinding extends BaseLinearBinding {

    private static final SparseIntArray sIdMap = new SparseIntArray();

    static {
        sIdMap.put(R.id.title, 1);
        sIdMap.put(hr.telleza.android.jimba.mUCI.si.R.id.subtitle, 2);
    }


    private long dirtyFlags = -1;

    public LinearBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, sIdMap));
    }

    private LinearBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 2 (subtitle) becomes firstToggle and slot 1 (title) becomes secondToggle, the
        // reverse of the id map's order.
        super(bindingComponent, root, (LinearLayout) bindings[0], (ToggleView) bindings[2], (ToggleView) bindings[1]);
        layout.setTag(null);
        root.setTag(hr.telleza.android.jimba.mUCI.si.R.id.dataBinding, this);
        synchronized (this) {
            dirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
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
