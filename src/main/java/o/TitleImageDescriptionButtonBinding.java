/*
 * Data binding for a row with a title, image, description, button description and validate button.
 * It binds no variables and attaches no listeners. The constructor maps six slots, takes slot 0 as
 * the container, marks one dirty bit and requests a rebind. executeBindings only clears the flags,
 * so hasPendingBindings turns false after the first pass.
 */
package o;

import android.util.SparseIntArray;
import android.view.View;

import com.microblink.library.R;

public final class TitleImageDescriptionButtonBinding extends BaseDescriptionButtonBinding {
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    private long mDirtyFlags = -1;
    /**
     * Slot 0 of the mapped array, held here rather than passed to the base constructor.
     */
    private final ItemLayout container;

    static {
        sViewsWithIds.put(R.id.title, 1);
        sViewsWithIds.put(R.id.image, 2);
        sViewsWithIds.put(hr.telleza.android.jimba.mUCI.si.R.id.description, 3);
        sViewsWithIds.put(hr.telleza.android.jimba.mUCI.si.R.id.buttonDescription, 4);
        sViewsWithIds.put(hr.telleza.android.jimba.mUCI.si.R.id.validateButton, 5);
    }

    public TitleImageDescriptionButtonBinding(BindingComponent view, View root) {
        this(view, root, BaseDescriptionButtonBinding.mapBindings(view, root, 6, null, sViewsWithIds));
    }

    private TitleImageDescriptionButtonBinding(BindingComponent view, View root, Object[] objArr) {
        // Slots 1 to 5 come from the id table. The array order differs from the order of the
        // constructor arguments.
        super(view, root, (TextWidget) objArr[4], (TextWidget) objArr[3], (ImageWidget) objArr[2], (TextWidget) objArr[1], (ButtonWidget) objArr[5]);
        this.container = (ItemLayout) objArr[0];
        this.container.setTag(null);
        root.setTag(hr.telleza.android.jimba.mUCI.si.R.id.dataBinding, this);
        synchronized (this) {
            this.mDirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            } else {
                return false;
            }
        }
    }

    @Override
    public final boolean onFieldChange(int n, Object viewModel, int n2) {
        return false;
    }

    /**
     * Returns true for any id without storing the value.
     */
    @Override
    public final boolean setVariable(int n, Object obj) {
        return true;
    }
}
