/*
 * Concrete binding that forwards each action-button click to the current ActionHandler. The
 * constructor maps views into slots, marks bit 1 and starts a pass. RemoteActionCompatParcelizer
 * then reads and clears the flags and attaches the listener. setHandler only swaps the stored
 * handler, because clicks read it when they happen.
 */
package o;

import android.util.SparseIntArray;
import android.view.View;

import com.microblink.library.R;

public final class BaseBehaviorBindingImpl extends BaseBehaviorBinding implements BindingClickListener.Listener {
    /**
     * Pairs each view's resource id with its slot in the bindings array the constructor reads.
     * Slots 0 and 1 are not listed and are cast to the root layout and the action button, so
     * indices here and in the constructor must change together.
     */
    private static final SparseIntArray VIEWS_WITH_IDS = new SparseIntArray();
    // Bit 0: handler changed; bit 1: initial binding that attaches the click listener.
    private long dirtyFlags;
    private final View.OnClickListener clickListener;

    static {
        VIEWS_WITH_IDS.put(R.id.title, 2);
        VIEWS_WITH_IDS.put(R.id.image, 3);
        VIEWS_WITH_IDS.put(hr.telleza.android.jimba.mUCI.si.R.id.textSubtitle, 4);
        VIEWS_WITH_IDS.put(R.id.info, 5);
    }

    public BaseBehaviorBindingImpl(BindingComponent component, View view) {
        this(component, view, mapBindings(component, view, 6, null, VIEWS_WITH_IDS));
    }

    private BaseBehaviorBindingImpl(BindingComponent component, View view, Object[] bindings) {
        // Slots 2, 4 and 5 are all cast to AppTextView, so swapping them would bind the wrong text
        // view without any cast error.
        super(component, view, (AppImageView) bindings[3], (AppTextView) bindings[5], (AppButton) bindings[1], (ScreenLayout) bindings[0], (AppTextView) bindings[4], (AppTextView) bindings[2]);
        this.dirtyFlags = -1;
        this.actionButton.setTag(null);
        this.rootLayout.setTag(null);
        view.setTag(hr.telleza.android.jimba.mUCI.si.R.id.dataBinding, this);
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
            dirty = this.dirtyFlags;
            // Reading and zeroing under one lock keeps a bit that a concurrent setHandler sets
            // from being lost between the read and the reset.
            this.dirtyFlags = 0;
        }
        ActionHandler handler = this.handler;
        // After construction the flags are 2, and 2 & 2 attaches the listener once. A later
        // setHandler leaves the flags at 1, and 2 & 1 is 0, so the listener stays as it is.
        if ((2 & dirty) != 0) {
            this.actionButton.setOnClickListener(this.clickListener);
        }
    }

    @Override
    public final void onBindingClick(int sourceId, View view) {
        ActionHandler handler = this.handler;
        // With a null handler a click does nothing.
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
