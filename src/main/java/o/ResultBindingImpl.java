/*
 * Binds a ResultViewModel to a title text, a description text and two buttons. A long of dirty
 * bits records what must be refreshed: 1 when the description LiveData changes, 2 for the title, 4
 * for a new view model and 8 for the first pass. Setters and LiveData callbacks set bits and ask
 * for a rebind. executeBindings then takes the bits and writes only the affected values into the
 * views.
 */
package o;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RadioGroup;
import android.widget.Space;

import androidx.lifecycle.LiveData;

import hr.telleza.android.jimba.mUCI.si.R;

public final class ResultBindingImpl extends DataBindingBase implements ClickHandler.Callbacks {
    /**
     * Places views that have no binding expressions at fixed positions in the 14-entry array that
     * mapBindings fills.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    private final View.OnClickListener mCallback2;
    private final View.OnClickListener mCallback1;
    /**
     * The constructor narrows this to bit 8 before the first rebind.
     */
    private long mDirtyFlags = ((long) -1);

    static {
        sViewsWithIds.put(R.id.container, 5);
        sViewsWithIds.put(com.microblink.library.R.id.title, 6);
        sViewsWithIds.put(R.id.spacerTop, 7);
        sViewsWithIds.put(R.id.textHeader, 8);
        sViewsWithIds.put(R.id.barrierHeader, 9);
        sViewsWithIds.put(com.microblink.library.R.id.image, 10);
        sViewsWithIds.put(R.id.textQrDescription, 11);
        sViewsWithIds.put(R.id.optionButtons, 12);
        sViewsWithIds.put(R.id.spaceBottom, 13);
    }

    public ResultBindingImpl(BindingComponent bindingComponent, View root) {
        this(bindingComponent, root, DataBindingBase.mapBindings(bindingComponent, root, 14, null, sViewsWithIds));
    }

    private ResultBindingImpl(BindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, (BoundLayout) bindings[9], (BoundImageView) bindings[5], (BoundView) bindings[1], (BoundView) bindings[3], (BoundEditText) bindings[4], (BoundImageView) bindings[10], (RadioGroup) bindings[12], (BoundView) bindings[2], (BoundContainer) bindings[0], (Space) bindings[13], (Space) bindings[7], (BoundView) bindings[8], (BoundView) bindings[11], (BoundView) bindings[6]);
        this.mTitleText.setTag((Object) null);
        this.mButtonPrimary.setTag((Object) null);
        this.mButtonSecondary.setTag((Object) null);
        this.mDescriptionText.setTag((Object) null);
        this.mImage.setTag((Object) null);
        // Tags the root with this binding after the bound views' tags are cleared.
        root.setTag(R.id.dataBinding, this);
        this.mCallback2 = new ClickHandler(this, 2);
        this.mCallback1 = new ClickHandler(this, 1);
        // Bit 8 alone makes the first pass read both LiveData values and attach the click
        // listeners.
        synchronized (this) {
            this.mDirtyFlags = 8;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags == 0) {
                return false;
            }
        }
        return true;
    }

    @Override
    public final boolean setVariable(int variableId, Object obj) {
        // Only variable id 18 is handled, by setViewModel; any other id returns false.
        if (18 == variableId) {
            setViewModel((ResultViewModel) obj);
        } else {
            return false;
        }
        return true;
    }

    @Override
    public final void setViewModel(ResultViewModel ResultViewModel) {
        this.mViewModel = ResultViewModel;
        synchronized (this) {
            // Bit 4 makes the next pass read and register both LiveData fields of the new model.
            this.mDirtyFlags |= 4;
        }
        notifyPropertyChanged(18);
        super.requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the description LiveData and 1 is the title, matching the
        // updateRegistration calls in executeBindings.
        switch (localFieldId) {
            case 0:
                return onChangeDescription((LiveData) object, fieldId);
            case 1:
                return onChangeTitle((LiveData) object, fieldId);
            default:
                return false;
        }
    }

    private boolean onChangeDescription(LiveData<String> LiveData, int fieldId) {
        // Only field id 0 marks the description dirty; other ids report the change as unhandled.
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        return true;
    }

    private boolean onChangeTitle(LiveData<String> LiveData, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 2;
        }
        return true;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Taking and zeroing the flags under the lock lets changes that arrive during this
            // pass set bits for the next one.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        ResultViewModel ResultViewModel = this.mViewModel;
        String viewModelTitleValue = null;
        String viewModelDescriptionValue;
        // Mask 13 is bits 1, 4 and 8, so the description is re-read when it changed, when the
        // model changed or on the first pass; mask 14 does the same for the title with bit 2.
        // Registering field 0 or 1 makes later LiveData changes reach onFieldChange.
        if ((15 & dirtyFlags) != 0) {
            if ((dirtyFlags & 13) != 0) {
                LiveData<String> LiveDataDescription = ResultViewModel != null ? ResultViewModel.getDescription() : null;
                updateRegistration(0, LiveDataDescription);
                if (LiveDataDescription != null) {
                    viewModelDescriptionValue = LiveDataDescription.getValue();
                } else {
                    viewModelDescriptionValue = null;
                }
            } else {
                viewModelDescriptionValue = null;
            }
            if ((dirtyFlags & 14) != 0) {
                LiveData<String> LiveDataTitle = ResultViewModel != null ? ResultViewModel.getTitle() : null;
                updateRegistration(1, LiveDataTitle);
                if (LiveDataTitle != null) {
                    viewModelTitleValue = LiveDataTitle.getValue();
                }
            }
        } else {
            viewModelDescriptionValue = null;
        }
        if ((dirtyFlags & 14) != 0) {
            BindingAdapters.setText(this.mTitleText, viewModelTitleValue);
        }
        // Listeners are attached only on the first pass; they read mViewModel when clicked, so a
        // new model needs no reattachment.
        if ((8 & dirtyFlags) != 0) {
            this.mButtonPrimary.setOnClickListener(this.mCallback1);
            this.mButtonSecondary.setOnClickListener(this.mCallback2);
        }
        if ((dirtyFlags & 13) != 0) {
            BindingAdapters.setText(this.mDescriptionText, viewModelDescriptionValue);
        }
    }

    @Override
    public final void onClick(int i, View view) {
        ResultViewModel ResultViewModel;
        if (i != 1) {
            if (i == 2 && (ResultViewModel = this.mViewModel) != null) {
                ResultViewModel.onPrimaryClick();
            }
        } else if ((ResultViewModel = this.mViewModel) != null) {
            ResultViewModel.onSecondaryClick();
        }
    }
}
