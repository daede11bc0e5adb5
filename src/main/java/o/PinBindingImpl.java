/*
 * Binds a PIN setup layout to a view model: two checkable inputs forward their checked state and
 * the root view forwards clicks, each looking up mViewModel when the event fires. mDirtyFlags is
 * guarded by the instance lock, with bit 2 for pending listener setup and bit 1 for a new view
 * model. The binding pass acts on bit 2 only, so replacing the view model changes no view and only
 * redirects later events.
 */
package o;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.CompoundButton;

import hr.telleza.android.jimba.mUCI.si.R;

public final class PinBindingImpl extends setCollapsedTitleGravity implements setChipStartPadding.write, setChipMinHeight.RemoteActionCompatParcelizer {
    private static final SparseIntArray sViewsWithIds;
    /**
     * Holds pending work bits; the constructor replaces the all-ones start value with 2.
     */
    private long mDirtyFlags = -1;
    private final CompoundButton.OnCheckedChangeListener mInputConfirmPinListener;
    private final View.OnClickListener mClickListener;
    private final CompoundButton.OnCheckedChangeListener mInputPinListener;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        sparseIntArray.put(R.id.rootView, 4);
        sViewsWithIds.put(com.microblink.library.R.id.title, 5);
        sViewsWithIds.put(R.id.inputPin, 6);
        sViewsWithIds.put(R.id.inputConfirmPin, 7);
        sViewsWithIds.put(R.id.barrierFingerprint, 8);
    }

    public PinBindingImpl(getValueInclusion component, View root) {
        // Requests 9 slots, covering index 8, the highest index the private constructor casts.
        this(component, root, read(component, root, 9, null, sViewsWithIds));
    }

    private PinBindingImpl(getValueInclusion component, View view, Object[] objArr) {
        super(component, view, (getLocalMatrix) objArr[8], (getLog) objArr[1], (getLog) objArr[2], (setArch) objArr[7], (setArch) objArr[6], (setManufacturer) objArr[3], (getTranslateX) objArr[4], (_asSet) objArr[0], (setCheckable) objArr[5]);
        this.mInputPin.setTag(null);
        this.mInputConfirmPin.setTag(null);
        this.mRootView.setTag(null);
        this.mTitle.setTag(null);
        view.setTag(R.id.dataBinding, this);
        // Ids 2 and 1 given to the two check listeners are the ones
        // RemoteActionCompatParcelizer(int, boolean) switches on; the click listener gets 3, which
        // the click handler does not examine.
        this.mInputConfirmPinListener = new setChipStartPadding(this, 2);
        this.mClickListener = new setChipMinHeight(this, 3);
        this.mInputPinListener = new setChipStartPadding(this, 1);
        synchronized (this) {
            this.mDirtyFlags = 2;
        }
        MediaBrowserCompat$MediaItem$1();
    }

    @Override
    public final boolean MediaBrowserCompat$ItemReceiver() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public final boolean IconCompatParcelizer(int i, Object obj) {
        if (18 != i) {
            return false;
        }
        MediaBrowserCompat$CustomActionResultReceiver((setOnClickListener) obj);
        return true;
    }

    @Override
    public final void MediaBrowserCompat$CustomActionResultReceiver(setOnClickListener viewModel) {
        this.mViewModel = viewModel;
        synchronized (this) {
            // Bit 1 is recorded, but the binding pass below never tests it.
            this.mDirtyFlags |= 1;
        }
        write(18);
        super.MediaBrowserCompat$MediaItem$1();
    }

    @Override
    public final void RemoteActionCompatParcelizer() {
        long j;
        synchronized (this) {
            // Taking and clearing the flags together keeps a concurrently set bit for the next
            // pass.
            j = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        setOnClickListener viewModel = this.mViewModel;
        if ((j & 2) != 0) {
            this.mInputPin.setOnCheckedChangeListener(this.mInputPinListener);
            this.mInputConfirmPin.setOnCheckedChangeListener(this.mInputConfirmPinListener);
            this.mRootView.setOnClickListener(this.mClickListener);
        }
    }

    @Override
    public final void RemoteActionCompatParcelizer(int i, boolean z) {
        boolean z2 = false;
        if (i != 1) {
            if (i == 2) {
                setOnClickListener viewModel = this.mViewModel;
                if (viewModel != null) {
                    z2 = true;
                }
                if (z2) {
                    viewModel.IconCompatParcelizer(z);
                }
            }
        } else {
            setOnClickListener viewModel2 = this.mViewModel;
            if (viewModel2 != null) {
                z2 = true;
            }
            if (z2) {
                viewModel2.write(z);
            }
        }
    }

    @Override
    public final void IconCompatParcelizer(int i, View view) {
        setOnClickListener viewModel = this.mViewModel;
        boolean z = true;
        if (viewModel == null) {
            z = false;
        }
        if (z) {
            viewModel.MediaBrowserCompat$MediaItem();
        }
    }

    @Override
    public final boolean IconCompatParcelizer(int i, Object obj, int i2) {
        return false;
    }
}
