/*
 * Binds a layout whose root LinearLayout holds a check view and a label, with no variables or
 * bound expressions. Construction maps the views, tags the root view with this binding and
 * schedules one rebind, and that rebind only clears the dirty flags.
 */
package o;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import hr.telleza.android.jimba.mUCI.si.R;

public final class CheckableLabelBinding extends BaseCheckableLabelBinding {
    /**
     * Maps view ids to their slot in the array that mapBindings fills; slot 0 holds the root
     * layout.
     */
    private static final SparseIntArray VIEW_IDS;
    private long dirtyFlags;
    private final LinearLayout rootLayout;

    static {
        VIEW_IDS = new SparseIntArray();
        CheckableLabelBinding.VIEW_IDS.put(R.id.check, 1);
        CheckableLabelBinding.VIEW_IDS.put(R.id.label, 2);
    }

    public CheckableLabelBinding(final BindingComponent bindingComponent, final View view) {
        // Three slots: the root at 0, the check view at 1 and the label at 2.
        this(bindingComponent, view,
                mapBindings(bindingComponent, view, 3, null, CheckableLabelBinding.VIEW_IDS));
    }

    private CheckableLabelBinding(final BindingComponent bindingComponent, final View view,
            final Object[] array) {
        super(bindingComponent, view, (CheckView) array[1], (AppTextView) array[2]);
        this.dirtyFlags = -1L;
        (this.rootLayout = (LinearLayout) array[0]).setTag((Object) null);
        view.setTag(R.id.dataBinding, (Object) this);
        synchronized (this) {
            // Setting bit 1 keeps hasPendingBindings true until the scheduled executeBindings
            // clears the flags.
            this.dirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0L;
        }
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0L;
        }
    }

    @Override
    public final boolean setVariable(final int n, final Object o) {
        return true;
    }

    @Override
    public final boolean onFieldChange(final int n, final Object o, final int n2) {
        return false;
    }
}
