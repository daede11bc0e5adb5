/*
 * Concrete binding for a layout whose only view, the root, is a BarOverviewChart. It accepts a
 * presenter under variable id 18 but binds nothing from it, so each binding pass only clears the
 * dirty flags.
 */
package o;

import android.view.View;

import hr.telleza.android.jimba.mUCI.si.R;
import hr.telleza.android.muci.ui.adaptive.elements.charts.AEChartBarOverviewPresenter;

public final class ExceptionEventBindingImpl extends BarOverviewBinding
{
    private long dirtyFlags = -1L;
    
    public ExceptionEventBindingImpl(final BindingComponent bindingComponent, final View view) {
        // One view slot and no include or id tables: slot 0 is the root, cast to BarOverviewChart.
        this(bindingComponent, view, mapBindings(bindingComponent, view, 1, null, null));
    }
    
    private ExceptionEventBindingImpl(final BindingComponent bindingComponent, final View view, final Object[] array) {
        super(bindingComponent, view, (BarOverviewChart)array[0]);
        this.chartView.setTag(null);
        view.setTag(R.id.dataBinding, this);
        synchronized (this) {
            // Marks a pending pass so hasPendingBindings returns true until executeBindings runs.
            this.dirtyFlags = 2L;
        }
        this.requestRebind();
    }
    
    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags == 0L) {
                return false;
            }
        }
        return true;
    }
    
    @Override
    public final boolean setVariable(final int n, final Object o) {
        boolean b;
        if (18 == n) {
            // the presenter is only type-checked, nothing is bound from it
            final AEChartBarOverviewPresenter presenter = (AEChartBarOverviewPresenter)o;
            b = true;
        }
        else {
            // Any other variable id is rejected.
            b = false;
        }
        return b;
    }
    
    @Override
    public final void executeBindings() {
        // Clearing the flags is all a pass does; no view is changed.
        synchronized (this) {
            this.dirtyFlags = 0L;
        }
    }
    
    @Override
    public final boolean onFieldChange(final int n, final Object o, final int n2) {
        return false;
    }
}
