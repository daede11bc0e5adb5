/*
 * Binds a presenter's model to a horizontal pipe chart row, putting the model's first and second
 * styled strings into two labels; the chart view is only handed to the base binding. Setting the
 * presenter marks a dirty bit and requests a rebind, and executeBindings later takes and clears
 * the bits under the lock and pushes the texts. The constructor marks its own bit, so a first pass
 * runs even before any presenter is set.
 */
package o;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import hr.telleza.android.ae.core.elements.AEAbstractPresenter;
import hr.telleza.android.jimba.mUCI.si.R;
import hr.telleza.android.muci.ui.adaptive.elements.charts.AEChartPipeHorizontalPresenter;
import model.StyledString;

public final class ChartPipeHorizontalBindingImpl extends ChartPipeHorizontalBinding
{
    private static final SparseIntArray viewsWithIds = new SparseIntArray();
    private long dirtyFlags = -1L;
    private final LinearLayout rootLayout;
    private final LabelView firstLabel;
    private final LabelView secondLabel;
    
    static {
        // The chart is found by id and stored in slot 3; slots 0 to 2 hold the root layout and the
        // two labels.
        viewsWithIds.put(R.id.chart, 3);
    }
    
    public ChartPipeHorizontalBindingImpl(final BindingComponent bindingComponent, final View view) {
        this(bindingComponent, view, mapBindings(bindingComponent, view, 4, null, ChartPipeHorizontalBindingImpl.viewsWithIds));
    }
    
    private ChartPipeHorizontalBindingImpl(final BindingComponent bindingComponent, final View view, final Object[] array) {
        super(bindingComponent, view, (app.GradientProgressBar)array[3]);
        this.rootLayout = (LinearLayout)array[0];
        this.rootLayout.setTag(null);
        (this.firstLabel = (LabelView)array[1]).setTag(null);
        (this.secondLabel = (LabelView)array[2]).setTag(null);
        view.setTag(R.id.dataBinding, this);
        synchronized (this) {
            // Bit 0x2 falls inside the 0x3 mask in executeBindings, so the first pass binds null
            // text to both labels when no presenter is set yet.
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
        // Only variable id 18 is accepted; any other id returns false and changes nothing.
        if (18 == n) {
            this.presenter = (AEChartPipeHorizontalPresenter)o;
            synchronized (this) {
                this.dirtyFlags |= 0x1L;
            }
            this.notifyPropertyChanged(18);
            super.requestRebind();
            b = true;
        }
        else {
            b = false;
        }
        return b;
    }
    
    @Override
    public final void executeBindings() {
        final long flags;
        synchronized (this) {
            // Flags are copied and cleared in one locked step, so a change that arrives during
            // binding sets a new bit and leads to another pass.
            flags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        final AEAbstractPresenter presenter = this.presenter;
        StyledString firstItem = null;
        final long n = flags & 0x3L;
        StyledString secondItem;
        if (n != 0L) {
            ChartPipeHorizontalElement data;
            if (presenter != null) {
                // The model must be a ChartPipeHorizontalElement, or this cast throws
                // ClassCastException.
                data = (ChartPipeHorizontalElement)presenter.getModel();
            }
            else {
                data = null;
            }
            if (data != null) {
                firstItem = data.first;
                secondItem = data.second;
            }
            else {
                secondItem = null;
            }
        }
        else {
            secondItem = null;
        }
        if (n != 0L) {
            BindingAdapters.bindText(this.firstLabel, firstItem);
            BindingAdapters.bindText(this.secondLabel, secondItem);
        }
    }
    
    @Override
    public final boolean onFieldChange(final int n, final Object o, final int n2) {
        return false;
    }
}
