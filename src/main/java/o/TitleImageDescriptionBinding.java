/*
 * Concrete data binding for a row with a title, image and description, whose button forwards
 * clicks to the bound ClickableItem. Construction maps the root's views into an array, passes them
 * to the base class, marks flag 2 dirty and requests a rebind. The next executeBindings then
 * attaches the single click listener. setItem stores the item and sets flag 1, which
 * executeBindings never checks; the click handler reads item when the click fires, so a new item
 * needs no view update.
 */
package o;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import com.microblink.library.R;

public final class TitleImageDescriptionBinding extends BaseDescriptionBinding implements ClickCallback.Listener {
    /**
     * Maps view ids to slots in the array that mapBindings fills. Slots 0 and 1 have no entry
     * here.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    private long mDirtyFlags = -1;
    private final View.OnClickListener clickListener;

    static {
        sViewsWithIds.put(R.id.title, 2);
        sViewsWithIds.put(R.id.image, 3);
        sViewsWithIds.put(hr.telleza.android.jimba.mUCI.si.R.id.description, 4);
    }

    public TitleImageDescriptionBinding(BindingComponent view, View root) {
        this(view, root, BaseDescriptionBinding.mapBindings(view, root, 5, null, sViewsWithIds));
    }

    private TitleImageDescriptionBinding(BindingComponent view, View root, Object[] objArr) {
        super(view, root, (TextWidget) objArr[4], (ImageView) objArr[3], (ButtonWidget) objArr[1], (ContainerLayout) objArr[0], (TextWidget) objArr[2]);
        button.setTag(null);
        container.setTag(null);
        root.setTag(hr.telleza.android.jimba.mUCI.si.R.id.dataBinding, this);
        // Callback id 1. The click handler ignores the id because this is the only listener.
        this.clickListener = new ClickCallback(this, 1);
        synchronized (this) {
            // Overwrites the initial -1, so only the listener-attach bit is pending for the first
            // executeBindings.
            this.mDirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    public final void _internalCallbackOnClick(int n, View view) {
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
        this.item = title;
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        notifyPropertyChanged(18);
        super.requestRebind();
    }
}
