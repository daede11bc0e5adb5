/*
 * Binds the collapsible payment group's layout to its presenter. It maps the arrow, contentLayout
 * and headerLayout by id and hands them to the superclass. It toggles contentLayout when the
 * presenter's collapseState changes. The constructor maps the views and marks the binding dirty.
 * setVariable stores the presenter and invalidates. executeBindings reads collapseState, listens
 * to it and sets the content's visibility. The arrow and header are only passed on and are not
 * changed here. mDirtyFlags is guarded by the instance lock.
 */
package o;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import hr.telleza.android.muci.ui.adaptive.elements.groups.AEGroupCollapsiblePaymentPresenter;

import android.widget.ImageView;
import android.widget.LinearLayout;
import common.CollapsiblePaymentBinding;
import hr.telleza.android.jimba.mUCI.si.R;

/**
 * view_adaptive_group_collapsible_payment inflated: the root and the arrow, contentLayout, headerLayout found by their ids; the presenter (variable 18)
 * is bound, and the content is shown only while its collapseState (true: expanded) is set.
 */
public class ViewAdaptiveGroupCollapsiblePaymentBinding extends CollapsiblePaymentBinding {
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // The numbers are indices into the mapBindings result: 1 is the arrow, 2 is contentLayout
        // and 3 is headerLayout. The root takes index 0.
        sViewsWithIds.put(R.id.arrow, 1);
        sViewsWithIds.put(R.id.contentLayout, 2);
        sViewsWithIds.put(R.id.headerLayout, 3);
    }

    private long mDirtyFlags = -1;
    private AEGroupCollapsiblePaymentPresenter mPresenter;

    public ViewAdaptiveGroupCollapsiblePaymentBinding(DataBindingComponent bindingComponent, View root) {
        // Four bindings in all: the root plus the three views with ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
    }

    private ViewAdaptiveGroupCollapsiblePaymentBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 reserves one observable slot, which collapseState fills.
        super(bindingComponent, root, 1, (ImageView) bindings[1], (LinearLayout) bindings[2], (LinearLayout) bindings[3]);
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
        // Variable id 18 is the presenter; any other id returns false and stores nothing.
        if (variableId != 18) return false;
        mPresenter = (AEGroupCollapsiblePaymentPresenter) variable;
        invalidateAll();
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        synchronized (this) {
            mDirtyFlags = 1L;
        }
        return true;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
        ObservableBoolean expanded = mPresenter == null ? null : mPresenter.collapseState;
        // Re-registering each pass keeps the listener on the current presenter's field only.
        updateRegistration(0, expanded);
        // For example, collapseState true shows the content, while false or no presenter hides it.
        contentLayout.setVisibility(expanded != null && expanded.get() ? View.VISIBLE : View.GONE);
    }
}
