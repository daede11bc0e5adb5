/*
 * Data-binding class for a layout with container, title, image and info views, binding a Label
 * variable and sending container clicks to it. mDirtyFlags records pending work: bit 1 is set when
 * the label changes, and bit 2 requests attaching the click listener. executeBindings takes a
 * snapshot of the flags and clears them under the lock, then acts only on bit 2. The constructor
 * sets bit 2 and invalidates, so the first binding pass attaches the listener.
 */
package o;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import hr.telleza.android.jimba.mUCI.si.R;

public final class InfoBinding extends BaseBinding implements ClickListener.Listener {
    private static final SparseIntArray sViewsWithIds;
    /**
     * The initial -1 is overwritten with 2 in the private constructor before any binding runs.
     */
    private long mDirtyFlags = -1;
    private final View.OnClickListener mcallback;

    static {
        // Maps view ids to their slots in the array from mapBindings: container 2, title 3, image
        // 4, info 5, matching the casts in the private constructor.
        SparseIntArray sViewsWithIds2 = new SparseIntArray();
        sViewsWithIds = sViewsWithIds2;
        sViewsWithIds2.put(R.id.container, 2);
        sViewsWithIds.put(com.microblink.library.R.id.title, 3);
        sViewsWithIds.put(com.microblink.library.R.id.image, 4);
        sViewsWithIds.put(com.microblink.library.R.id.info, 5);
    }

    public InfoBinding(BindingComponent bindingComponent, View view) {
        // The 6 is the number of binding slots, indexes 0 to 5.
        this(bindingComponent, view, mapBindings(bindingComponent, view, 6, null, sViewsWithIds));
    }

    private InfoBinding(BindingComponent bindingComponent, View view, Object[] objArr) {
        super(bindingComponent, view, (ActionLayout) objArr[1], (ContainerLayout) objArr[2], (ImageView) objArr[4], (LabelView) objArr[5], (RootLayout) objArr[0], (LabelView) objArr[3]);
        this.mcontainer.setTag(null);
        this.title.setTag(null);
        view.setTag(R.id.dataBinding, this);
        // ClickListener with id 1 forwards clicks to onClick(int, View) of this binding.
        this.mcallback = new ClickListener(this, 1);
        synchronized (this) {
            this.mDirtyFlags = 2;
        }
        invalidateAll();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public final boolean onFieldChange(int i, Object obj, int i2) {
        return false;
    }

    @Override
    public final void onClick(int i, View view) {
        Label label = this.label;
        boolean z = label != null;
        // A click that arrives before any label is set does nothing.
        if (z) {
            label.onClick();
        }
    }

    @Override
    public final boolean setVariable(int i, Object obj) {
        // Only variable id 18, the label, is accepted; any other id returns false to show it was
        // not handled.
        if (18 != i) {
            return false;
        }
        setLabel((Label) obj);
        return true;
    }

    @Override
    public final void setLabel(Label label) {
        this.label = label;
        synchronized (this) {
            // Bit 1 is set under the same lock that executeBindings uses to read and clear the
            // flags.
            this.mDirtyFlags = 1 | this.mDirtyFlags;
        }
        requestRebind(18);
        super.invalidateAll();
    }

    @Override
    public final void executeBindings() {
        long j;
        synchronized (this) {
            // Taking the snapshot and clearing together under the lock means a change made during
            // this pass marks the binding dirty again instead of being lost.
            j = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        Label label = this.label;
        // Example: flags 2 or 3 attach the listener, while flags 1 alone change nothing.
        if ((2 & j) != 0) {
            this.mcontainer.setOnClickListener(this.mcallback);
        }
    }
}
