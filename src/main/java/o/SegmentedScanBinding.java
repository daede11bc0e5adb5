/*
 * Binds the segmented-scan layout: the constructor finds the scroll view, container and
 * SegmentedScanView through mapBindings, tags the root with this binding and schedules one initial
 * pass. Variable 18 is accepted but not kept, so executeBindings has nothing to apply and only
 * clears the dirty bits.
 */
package o;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;

import com.microblink.library.R;

import hr.telleza.android.muci.ae.adaptive.elements.groups.AEGroupSegmentedScanPresenter;

public final class SegmentedScanBinding extends SegmentedScanBindingBase {
    private static final SparseIntArray VIEW_IDS = new SparseIntArray();

    private long dirtyFlags = -1L;

    private final BindingRootLayout rootBinding;

    static {
        VIEW_IDS.put(R.id.scrollView, 1);
        VIEW_IDS.put(hr.telleza.android.jimba.mUCI.si.R.id.container, 2);
        VIEW_IDS.put(hr.telleza.android.jimba.mUCI.si.R.id.segmentedScan, 3);
    }

    public SegmentedScanBinding(DataBindingComponent component, View view) {
        // Four slots: 0 is the root and 1 to 3 come from VIEW_IDS, cast in the private constructor
        // as scroll view, container and SegmentedScanView.
        this(component, view, mapBindings(component, view, 4, null, VIEW_IDS));
    }

    private SegmentedScanBinding(DataBindingComponent component, View view, Object[] objArr) {
        super(component, view, (LinearLayout) objArr[2], (BindingScrollView) objArr[1], (SegmentedScanView) objArr[3]);
        this.rootBinding = (BindingRootLayout) objArr[0];
        this.rootBinding.setTag(null);
        view.setTag(hr.telleza.android.jimba.mUCI.si.R.id.dataBinding, this);
        synchronized (this) {
            // Bit 2 marks the initial bind as pending for hasPendingBindings.
            this.dirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public final boolean setVariable(int i, Object obj) {
        if (18 != i) {
            return false;
        }
        // the presenter is only type-checked, this binding does not store it
        AEGroupSegmentedScanPresenter presenter = (AEGroupSegmentedScanPresenter) obj;
        // True tells the caller the variable was accepted; a value of another type fails the cast
        // first.
        return true;
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0;
        }
    }

    @Override
    public final boolean onFieldChange(int i, Object obj, int i2) {
        return false;
    }
}
