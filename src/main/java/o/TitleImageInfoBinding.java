/*
 * Data binding for a row with a title, image and info text, whose button forwards clicks to the
 * bound ClickableItem. The constructor marks bit 2 dirty and requests a rebind, and
 * executeBindings attaches the click listener when that bit is set. setItem stores the item, marks
 * bit 1 and notifies id 18. Because the handler reads item at the moment of the click, a replaced
 * item takes effect without rebinding any views.
 */
package o;

import android.util.SparseIntArray;
import android.view.View;

import com.microblink.library.R;

public final class TitleImageInfoBinding extends TitleImageInfoBindingBase implements ClickCallback.Listener {
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    private long mDirtyFlags = -1;
    private final View.OnClickListener clickListener;

    static {
        sViewsWithIds.put(R.id.title, 2);
        sViewsWithIds.put(R.id.image, 3);
        sViewsWithIds.put(R.id.info, 4);
    }

    public TitleImageInfoBinding(BindingComponent view, View root) {
        this(view, root, TitleImageInfoBindingBase.mapBindings(view, root, 5, null, sViewsWithIds));
    }

    private TitleImageInfoBinding(BindingComponent view, View root, Object[] objArr) {
        // Slot 0 is the container and slot 1 the button. Slots 2 to 4 come from the id table
        // above.
        super(view, root, (ImageWidget) objArr[3], (TextWidget) objArr[4], (ButtonWidget) objArr[1], (ContainerLayout) objArr[0], (TextWidget) objArr[2]);
        button.setTag(null);
        container.setTag(null);
        root.setTag(hr.telleza.android.jimba.mUCI.si.R.id.dataBinding, this);
        this.clickListener = new ClickCallback(this, 1);
        synchronized (this) {
            this.mDirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    public final void _internalCallbackOnClick(int n, View view) {
        // If no item is bound yet, the click is dropped.
        ClickableItem title = item;
        boolean object = title != null;
        if (object) {
            title.onClick();
        }
    }

    @Override
    public final void executeBindings() {
        long j;
        synchronized (this) {
            j = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        ClickableItem title = item;
        if ((j & 2) != 0) {
            button.setOnClickListener(this.clickListener);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            } else {
                return false;
            }
        }
    }

    @Override
    public final boolean onFieldChange(int n, Object viewModel, int n2) {
        return false;
    }

    @Override
    public final boolean setVariable(int n, Object obj) {
        if (18 == n) {
            setItem((ClickableItem) obj);
            return true;
        }
        return false;
    }

    @Override
    public final void setItem(ClickableItem title) {
        // Stored before the flag is set, so a rebind triggered here already sees the new item.
        this.item = title;
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        notifyPropertyChanged(18);
        super.requestRebind();
    }
}
