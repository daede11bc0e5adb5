/*
 * Wraps an inflated element_ae_progress_bar_thick view tree. mapBindings fills a two-slot array
 * with the root and the LinearProgressIndicator found by id. The private constructor passes the
 * indicator to ProgressBarThickBinding, attaches itself to the root and marks itself dirty. No
 * variable or observed field exists, so the later rebind only clears the dirty flag that
 * hasPendingBindings reads.
 */
package o;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;

import com.google.android.material.progressindicator.LinearProgressIndicator;
import common.ProgressBarThickBinding;
import hr.telleza.android.jimba.mUCI.si.R;

/**
 * element_ae_progress_bar_thick inflated: the root and the indicator found by its id; the layout binds no variables.
 */
public class ElementAeProgressBarThickBinding extends ProgressBarThickBinding {
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.indicator, 1);
    }

    /**
     * The flag starts with every bit set, so hasPendingBindings is true even before the
     * constructor's invalidateAll narrows it to 1; executeBindings is what brings it to 0.
     */
    private long mDirtyFlags = -1;

    public ElementAeProgressBarThickBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, null, sViewsWithIds));
    }

    private ElementAeProgressBarThickBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (LinearProgressIndicator) bindings[1]);
        ((View) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
}
