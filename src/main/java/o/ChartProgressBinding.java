/*
 * Data binding for a chart layout with a progress bar: the constructor maps three views, tags the
 * root and schedules a first rebind, and that rebind only clears the dirty flags because no
 * variable writes into a view.
 */
package o;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import hr.telleza.android.jimba.mUCI.si.R;
import hr.telleza.android.muci.ui.adaptive.elements.charts.AEChartLinePresenter;

public final class ChartProgressBinding extends ChartProgressBindingBase {

    public ChartProgressBinding(BindingComponent bindingComponent, View view) {
        // Three views are mapped; the root lands at index 0, and the chart and progress views land
        // at the indices listed in sViewsWithIds.
        this(bindingComponent, view, mapBindings(bindingComponent, view, 3, null, sViewsWithIds));
    }

    private ChartProgressBinding(BindingComponent bindingComponent, View view, Object[] bindings) {
        super(bindingComponent, view, (ChartContent) bindings[1], (FrameLayout) bindings[0], (ProgressBar) bindings[2]);
        mDirtyFlags = -1L;
        container.setTag(null);
        // Tagging the root view with this binding lets the binding be found again from the view.
        view.setTag(R.id.dataBinding, this);
        // Marks everything as pending so the first rebind runs.
        synchronized (this) {
            mDirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            // Any nonzero flag, including the initial 2, counts as pending until executeBindings
            // clears it.
            if (mDirtyFlags != 0L) {
                return true;
            }
        }
        return false;
    }

    // Variable 18 takes the chart presenter; it is accepted but not bound to any view.
    @Override
    public final boolean setVariable(int i, Object obj) {
        boolean flag = false;
        if (18 == i) {
            AEChartLinePresenter presenter = (AEChartLinePresenter) obj;
            flag = true;
        }
        return flag;
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0L;
        }
    }

    @Override
    public final boolean onFieldChange(int i, Object obj, int j) {
        // No observable fields are bound, so a field change never triggers a rebind.
        return false;
    }

    private static final SparseIntArray sViewsWithIds;
    private long mDirtyFlags;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.chart, 1);
        sViewsWithIds.put(R.id.progress, 2);
    }
}
