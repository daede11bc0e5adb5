/*
 * Concrete binding for the PIN change screen that forwards action-button clicks to the current
 * ActionHandler. Construction maps nine view slots, marks bit 1 and starts a pass.
 * RemoteActionCompatParcelizer reads and clears the flags and attaches the click listener on that
 * first pass. Later setHandler calls only mark bit 0, since clicks read the handler when they
 * happen.
 */
package o;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;

import hr.telleza.android.jimba.mUCI.si.R;

public final class ChangePinBindingImpl extends ChangePinBinding implements BindingClickListener.Listener {
    /**
     * Slots 2 to 8 are found by resource id, with ids drawn from both the app and the library
     * resource classes. Slots 0 and 1 are the root layout and the action button.
     */
    private static final SparseIntArray VIEWS_WITH_IDS = new SparseIntArray();
    // Bit 0: handler changed; bit 1: initial binding that attaches the click listener.
    private long dirtyFlags;
    private final View.OnClickListener clickListener;

    static {
        VIEWS_WITH_IDS.put(R.id.rootView, 2);
        VIEWS_WITH_IDS.put(com.microblink.library.R.id.title, 3);
        VIEWS_WITH_IDS.put(R.id.textInfo, 4);
        VIEWS_WITH_IDS.put(R.id.barrierHeader, 5);
        VIEWS_WITH_IDS.put(R.id.inputCurrentPin, 6);
        VIEWS_WITH_IDS.put(R.id.inputNewPin, 7);
        VIEWS_WITH_IDS.put(R.id.inputConfirmNewPin, 8);
    }

    public ChangePinBindingImpl(DataBindingComponent component, View view) {
        this(component, view, mapBindings(component, view, 9, null, VIEWS_WITH_IDS));
    }

    private ChangePinBindingImpl(DataBindingComponent component, View view, Object[] bindings) {
        // Arguments follow the base constructor's order, not slot order. Slots 6, 7 and 8 are
        // current, new and confirm PIN. They share one type, so a swapped index binds the wrong
        // input silently.
        super(component, view, (BarrierView) bindings[5], (PinInputView) bindings[8], (PinInputView) bindings[6], (PinInputView) bindings[7], (AppButton) bindings[1], (RootContainer) bindings[2], (ScreenLayout) bindings[0], (AppTextView) bindings[4], (AppTextView) bindings[3]);
        this.dirtyFlags = -1;
        this.actionButton.setTag(null);
        this.rootLayout.setTag(null);
        view.setTag(R.id.dataBinding, this);
        // The listener calls back onBindingClick, which ignores the id 1 it is created with.
        this.clickListener = new BindingClickListener(this, 1);
        synchronized (this) {
            this.dirtyFlags = 2;
        }
        MediaBrowserCompat$MediaItem$1();
    }

    @Override
    public final boolean MediaBrowserCompat$ItemReceiver() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public final boolean setVariable(int variableId, Object value) {
        if (18 != variableId) {
            return false;
        }
        setHandler((ActionHandler) value);
        return true;
    }

    @Override
    public final void setHandler(ActionHandler handler) {
        this.handler = handler;
        synchronized (this) {
            this.dirtyFlags |= 1;
        }
        notifyPropertyChanged(18);
        super.MediaBrowserCompat$MediaItem$1();
    }

    @Override
    public final void RemoteActionCompatParcelizer() {
        long dirty;
        synchronized (this) {
            // Read and reset happen together under the lock, so a bit set meanwhile by setHandler
            // survives for the next pass.
            dirty = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        ActionHandler handler = this.handler;
        // Only bit 1 attaches the listener. A handler change (bit 0) needs no view update here.
        if ((2 & dirty) != 0) {
            this.actionButton.setOnClickListener(this.clickListener);
        }
    }

    @Override
    public final void onBindingClick(int sourceId, View view) {
        ActionHandler handler = this.handler;
        boolean hasHandler = handler != null;
        if (hasHandler) {
            handler.onAction();
        }
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
