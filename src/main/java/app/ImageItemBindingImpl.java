/*
 * Binds an item row's two clickable views to an ItemActionListener. The constructor maps six
 * views, registers itself on the root view and leaves only dirty bit 2 set, so the first
 * executeBindings attaches both click callbacks. setListener only stores the listener and sets bit
 * 1, since the callbacks read mListener when a click arrives. Clicks come back through
 * onCallbackClick by callback id.
 */
package app;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import com.microblink.library.R;

public final class ImageItemBindingImpl extends ImageItemBinding implements ClickCallback.Listener {
    private static final SparseIntArray sViewsWithIds;
    private final View.OnClickListener mCallback1;
    private final View.OnClickListener mCallback2;
    private long mDirtyFlags;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        sparseIntArray.put(R.id.title, 3);
        sparseIntArray.put(R.id.image, 4);
        sparseIntArray.put(hr.telleza.android.jimba.mUCI.si.R.id.description, 5);
    }

    public ImageItemBindingImpl(BindingComponent component, View view) {
        this(component, view, mapBindings(component, view, 6, null, sViewsWithIds));
    }

    private ImageItemBindingImpl(BindingComponent component, View view, Object[] objArr) {
        super(component, view, (LabelView) objArr[5], (ImageView) objArr[4], (ActionView) objArr[2], (LabelView) objArr[1], (RowLayout) objArr[0], (LabelView) objArr[3]);
        this.mDirtyFlags = -1;
        this.container.setTag(null);
        this.icon.setTag(null);
        this.layout.setTag(null);
        view.setTag(hr.telleza.android.jimba.mUCI.si.R.id.dataBinding, this);
        this.mCallback1 = new ClickCallback(this, 1);
        this.mCallback2 = new ClickCallback(this, 2);
        // Replaces the initial -1 with just bit 2, so the pending pass installs the click
        // callbacks.
        synchronized (this) {
            this.mDirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags == 0) {
                return false;
            }
            return true;
        }
    }

    @Override
    public final boolean setVariable(int i, Object obj) {
        // 18 is the listener variable's id; any other id returns false and changes nothing.
        if (18 != i) {
            return false;
        }
        setListener((ItemActionListener) obj);
        return true;
    }

    @Override
    public final void setListener(ItemActionListener listener) {
        this.mListener = listener;
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        notifyPropertyChanged(18);
        super.requestRebind();
    }

    @Override
    public final void executeBindings() {
        long j;
        // Reads and clears the dirty bits under the lock, so bits set while binding runs are kept
        // for the next pass.
        synchronized (this) {
            j = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        ItemActionListener listener = this.mListener;
        // Only the constructor sets bit 2, so a later listener change (bit 1) leaves the callbacks
        // in place.
        if ((j & 2) != 0) {
            this.container.setOnClickListener(this.mCallback2);
            this.icon.setOnClickListener(this.mCallback1);
        }
    }

    /**
     * Id 1 is the icon callback and calls onItemClick; id 2 is the container callback and calls
     * onActionClick; with no listener set, or any other id, nothing happens.
     */
    @Override
    public final void onCallbackClick(int i, View view) {
        if (i != 1) {
            if (i == 2) {
                ItemActionListener listener = this.mListener;
                boolean z = false;
                if (listener != null) {
                    z = true;
                }
                if (z) {
                    listener.onActionClick();
                }
            }
        } else {
            ItemActionListener listener = this.mListener;
            boolean z2 = false;
            if (listener != null) {
                z2 = true;
            }
            if (z2) {
                listener.onItemClick();
            }
        }
    }

    @Override
    public final boolean onFieldChange(int i, Object obj, int i2) {
        return false;
    }
}
