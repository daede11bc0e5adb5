/*
 * Data binding for a PIN entry screen with a title, info text, spacers, a PIN input and primary
 * and secondary buttons. The constructor maps views by id, creates two click listeners with ids 1
 * and 2, marks only the listener bit dirty and requests a rebind, so the first executeBindings
 * attaches both listeners. setViewModel stores the model and sets the model bit. Clicks come back
 * through handleClick, and the listener id chooses which view model callback runs.
 */
package o;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Space;

import com.microblink.library.R;

public final class InputPinBinding extends InputPinLayoutBinding implements BindingClickListener.Listener {
    /**
     * Maps layout ids to slots in the bindings array; slots 0 to 2, used for the root layout and
     * the two buttons, are not listed here.
     */
    private static final SparseIntArray VIEW_IDS = new SparseIntArray();
    private final View.OnClickListener clickListener1;
    private final View.OnClickListener clickListener2;
    // Bit 1: view model changed, bit 2: listeners still need to be bound
    private long dirtyFlags;

    static {
        VIEW_IDS.put(R.id.title, 3);
        VIEW_IDS.put(hr.telleza.android.jimba.mUCI.si.R.id.spacerTop, 4);
        VIEW_IDS.put(hr.telleza.android.jimba.mUCI.si.R.id.textAboveInputInfo, 5);
        VIEW_IDS.put(hr.telleza.android.jimba.mUCI.si.R.id.spacerBottom, 6);
        VIEW_IDS.put(hr.telleza.android.jimba.mUCI.si.R.id.inputPin, 7);
    }

    public InputPinBinding(BindingComponent component, View view) {
        // Eight slots are requested because the highest slot index used is 7.
        this(component, view, mapBindings(component, view, 8, null, VIEW_IDS));
    }

    private InputPinBinding(BindingComponent component, View view, Object[] bindings) {
        super(component, view, (LabelView) bindings[1], (PinInputView) bindings[7], (ButtonView) bindings[2], (ScreenLayout) bindings[0], (Space) bindings[6], (Space) bindings[4], (LabelView) bindings[5], (LabelView) bindings[3]);
        // Starts with every bit set, then is narrowed to just the listener bit before the first
        // rebind.
        this.dirtyFlags = -1L;
        this.primaryView.setTag(null);
        this.secondaryView.setTag(null);
        this.layoutView.setTag(null);
        // Stores this binding on the root view under the dataBinding tag so it can be found from
        // the view.
        view.setTag(hr.telleza.android.jimba.mUCI.si.R.id.dataBinding, this);
        // The ids 1 and 2 are what handleClick receives, and they select the primary or the
        // secondary callback.
        this.clickListener1 = new BindingClickListener(this, 1);
        this.clickListener2 = new BindingClickListener(this, 2);
        synchronized (this) {
            this.dirtyFlags = 2L;
        }
        // Schedules executeBindings so both listeners get attached after construction.
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            // Stays true until executeBindings clears the flags.
            return this.dirtyFlags != 0;
        }
    }

    @Override
    public final void executeBindings() {
        long j;
        synchronized (this) {
            // The flags are read and zeroed under the lock, so a change made meanwhile either
            // lands in this pass or sets a bit for the next one.
            j = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        PinInputViewModel pinInputViewModel = this.viewModel;
        // Both listeners are attached together on the listener bit; a view model change alone
        // updates no views.
        if ((j & 2) != 0) {
            this.primaryView.setOnClickListener(this.clickListener1);
            this.secondaryView.setOnClickListener(this.clickListener2);
        }
    }

    // 18 is the binding id of the view model variable
    @Override
    public final boolean setVariable(int i, Object obj) {
        if (18 != i) {
            return false;
        }
        setViewModel((PinInputViewModel) obj);
        return true;
    }

    @Override
    public final void handleClick(int i, View view) {
        // Id 1 comes from the primary view's listener; with no view model set, the click is
        // dropped.
        if (i == 1) {
            PinInputViewModel pinInputViewModel = this.viewModel;
            if (pinInputViewModel != null) {
                pinInputViewModel.onPrimaryClick();
            }
        } else if (i != 2) {
        } else {
            PinInputViewModel pinInputViewModel2 = this.viewModel;
            if (pinInputViewModel2 != null) {
                pinInputViewModel2.onSecondaryClick();
            }
        }
    }

    @Override
    public final boolean onFieldChange(int i, Object obj, int i2) {
        // No observable fields are tracked, so a field change never asks for a rebind.
        return false;
    }

    @Override
    public final void setViewModel(PinInputViewModel pinInputViewModel) {
        this.viewModel = pinInputViewModel;
        synchronized (this) {
            this.dirtyFlags |= 1;
        }
        // Property id 18 is announced before the rebind is requested.
        notifyPropertyChanged(18);
        super.requestRebind();
    }
}
