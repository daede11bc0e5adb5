/*
 * Generated binding for element_ae_group_async_uci: the constructor maps the layout into a
 * three-slot array, passes the content layout and footer to AsyncGroupBinding, clears the root's
 * tag and tags it as this binding's root, then schedules a first pass.
 */
package o;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;

import android.widget.LinearLayout;
import common.AsyncGroupBinding;
import hr.telleza.android.jimba.mUCI.si.R;

/**
 * element_ae_group_async_uci inflated: the root and the contentLayout, footer found by their ids; the layout binds no variables.
 */
public class ElementAeGroupAsyncUciBinding extends AsyncGroupBinding {
    /**
     * Slots 1 and 2 receive the content layout and footer; the constructor casts them in that
     * order, so changing either index breaks the casts.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.contentLayout, 1);
        sViewsWithIds.put(R.id.footer, 2);
    }

    private long mDirtyFlags = -1;

    public ElementAeGroupAsyncUciBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
    }

    private ElementAeGroupAsyncUciBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (LinearLayout) bindings[1], (View) bindings[2]);
        ((View) bindings[0]).setTag(null);
        setRootTag(root);
        // Setting the flag here makes hasPendingBindings true until executeBindings runs.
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
        // Nothing is bound, so a pass only resets the flag that invalidateAll set to 1.
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
}
