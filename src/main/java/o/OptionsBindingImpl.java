/*
 * Binds an options screen to a view model: two checkable options share one check listener and
 * three containers get click callbacks, and all of them forward to mViewModel. Pending work lives
 * in the mDirtyFlags bitmask under the instance lock, where bit 2 means listener setup is pending
 * and bit 1 means the view model was replaced. Setting a view model ORs in bit 1, then
 * RemoteActionCompatParcelizer() takes and clears the flags and applies only the parts they mark.
 */
package o;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;

import hr.telleza.android.jimba.mUCI.si.R;

public final class OptionsBindingImpl extends setCollapsedTitleTypeface implements setChipMinHeight.RemoteActionCompatParcelizer {
    /**
     * Maps layout ids to slots 6 to 12 of the array the constructor unpacks; for example
     * R.id.optionsGroup lands in slot 9, which is cast to RadioGroup.
     */
    private static final SparseIntArray sViewsWithIds;
    private OptionsBindingImpl.OptionCheckedListener mOptionCheckedListener;
    private long mDirtyFlags = -1;
    private final View.OnClickListener mCallback1;
    private final View.OnClickListener mCallback2;
    private final View.OnClickListener mCallback3;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        sparseIntArray.put(R.id.container, 6);
        sViewsWithIds.put(com.microblink.library.R.id.title, 7);
        sViewsWithIds.put(com.microblink.library.R.id.image, 8);
        sViewsWithIds.put(R.id.optionsGroup, 9);
        sViewsWithIds.put(R.id.optionsContainer, 10);
        sViewsWithIds.put(R.id.optionFirstTitle, 11);
        sViewsWithIds.put(R.id.optionSecondTitle, 12);
    }

    public OptionsBindingImpl(getValueInclusion component, View root) {
        this(component, root, read(component, root, 13, null, sViewsWithIds));
    }

    private OptionsBindingImpl(getValueInclusion component, View view, Object[] objArr) {
        super(component, view, (getTranslateX) objArr[6], (ImageView) objArr[8], (supportInvalidateOptionsMenu) objArr[1], (LinearLayout) objArr[3], (setCheckable) objArr[11], (supportInvalidateOptionsMenu) objArr[2], (LinearLayout) objArr[4], (setCheckable) objArr[12], (LinearLayout) objArr[10], (RadioGroup) objArr[9], (_asSet) objArr[0], (setManufacturer) objArr[5], (setCheckable) objArr[7]);
        this.mOptionSecondRadio.setTag(null);
        this.mOptionFirstRadio.setTag(null);
        this.mOptionFirstContainer.setTag(null);
        this.mOptionSecondTitle.setTag(null);
        this.mOptionSecondContainer.setTag(null);
        this.mOptionsContainer.setTag(null);
        view.setTag(R.id.dataBinding, this);
        // Callback numbers 1, 2 and 3 are the ids that the click handler below switches on.
        this.mCallback1 = new setChipMinHeight(this, 1);
        this.mCallback2 = new setChipMinHeight(this, 2);
        this.mCallback3 = new setChipMinHeight(this, 3);
        synchronized (this) {
            // Value 2 marks only the listener setup as pending, and bit 1 waits for a view model.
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
        // Only variable id 18 is accepted and any other id returns false; an object of another
        // type fails the cast.
        if (18 != i) {
            return false;
        }
        RemoteActionCompatParcelizer((setVisibilityAfterHide) obj);
        return true;
    }

    @Override
    public final void RemoteActionCompatParcelizer(setVisibilityAfterHide viewModel) {
        this.mViewModel = viewModel;
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        write(18);
        super.MediaBrowserCompat$MediaItem$1();
    }

    @Override
    public final void RemoteActionCompatParcelizer() {
        long j;
        OptionsBindingImpl.OptionCheckedListener optionCheckedListener;
        synchronized (this) {
            // Reading and clearing under one lock means a flag set during this pass is kept for
            // the next one instead of being lost.
            j = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        setVisibilityAfterHide viewModel = this.mViewModel;
        // Example: after construction and a first view model, j is 3, so the shared listener wraps
        // that model; replacing the model with null later gives j = 1, and both options get a null
        // listener.
        if ((j & 3) == 0 || viewModel == null) {
            optionCheckedListener = null;
        } else {
            OptionsBindingImpl.OptionCheckedListener optionCheckedListener2 = this.mOptionCheckedListener;
            if (optionCheckedListener2 == null) {
                optionCheckedListener2 = new OptionsBindingImpl.OptionCheckedListener();
                this.mOptionCheckedListener = optionCheckedListener2;
            }
            optionCheckedListener2.mListener = viewModel;
            optionCheckedListener = viewModel == null ? null : optionCheckedListener2;
        }
        if ((j & 3) != 0) {
            this.mOptionFirstRadio.setOnCheckedChangeListener(optionCheckedListener);
            this.mOptionSecondRadio.setOnCheckedChangeListener(optionCheckedListener);
        }
        // Bit 2 comes only from the field initializer and the constructor, so the click callbacks
        // are attached on the first pass and left in place after.
        if ((j & 2) != 0) {
            this.mOptionFirstContainer.setOnClickListener(this.mCallback1);
            this.mOptionSecondContainer.setOnClickListener(this.mCallback2);
            this.mOptionsContainer.setOnClickListener(this.mCallback3);
        }
    }

    @Override
    public final void IconCompatParcelizer(int i, View view) {
        // Dispatches by callback id: 1 calls IconCompatParcelizer(), 2 calls read() and 3 calls
        // MediaBrowserCompat$MediaItem$1() on the view model; a null view model or any other id
        // does nothing.
        boolean z = false;
        if (i != 1) {
            if (i != 2) {
                if (i == 3) {
                    setVisibilityAfterHide viewModel = this.mViewModel;
                    if (viewModel != null) {
                        z = true;
                    }
                    if (z) {
                        viewModel.MediaBrowserCompat$MediaItem$1();
                        return;
                    }
                    return;
                }
                return;
            }
            setVisibilityAfterHide viewModel2 = this.mViewModel;
            if (viewModel2 != null) {
                z = true;
            }
            if (z) {
                viewModel2.read();
                return;
            }
            return;
        }
        setVisibilityAfterHide viewModel3 = this.mViewModel;
        if (viewModel3 != null) {
            z = true;
        }
        if (z) {
            viewModel3.IconCompatParcelizer();
        }
    }

    @Override
    public final boolean IconCompatParcelizer(int i, Object obj, int i2) {
        return false;
    }

    /**
     * Forwards each checked-state change to the view model held in mListener; it is attached only
     * after mListener is set to a non-null view model, so the call has a target.
     */
    public static final class OptionCheckedListener implements CompoundButton.OnCheckedChangeListener {
        setVisibilityAfterHide mListener;

        @Override
        public final void onCheckedChanged(CompoundButton compoundButton, boolean z) {
            this.mListener.write(compoundButton, z);
        }
    }
}
