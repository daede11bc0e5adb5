/*
 * Data binding for a row with a title, image, info title and text, where two action views route
 * clicks to callbacks found for the bound ActionItem. Each view gets its own ClickCallback id, 1
 * for primary and 2 for secondary, and _internalCallbackOnClick branches on that id. The
 * constructor marks bit 2 dirty, so the first executeBindings attaches both listeners. setItem
 * marks bit 1 and notifies id 18, leaving the listeners as they are.
 */
package o;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import com.microblink.library.R;

public final class TitleImageInfoTextBinding extends BaseInfoTextBinding implements ClickCallback.Listener {
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    private long mDirtyFlags = -1;
    private final View.OnClickListener primaryClickListener;
    private final View.OnClickListener secondaryClickListener;

    static {
        sViewsWithIds.put(R.id.title, 3);
        sViewsWithIds.put(R.id.image, 4);
        sViewsWithIds.put(hr.telleza.android.jimba.mUCI.si.R.id.infoTitle, 5);
        sViewsWithIds.put(hr.telleza.android.jimba.mUCI.si.R.id.textInfo, 6);
    }

    public TitleImageInfoTextBinding(BindingComponent view, View root) {
        this(view, root, BaseInfoTextBinding.mapBindings(view, root, 7, null, sViewsWithIds));
    }

    private TitleImageInfoTextBinding(BindingComponent view, View root, Object[] objArr) {
        // Slots 0 to 2 are not in the id table; slots 3 to 6 are.
        super(view, root, (TextWidget) objArr[1], (ImageView) objArr[4], (TextWidget) objArr[5], (ButtonWidget) objArr[2], (ContainerLayout) objArr[0], (TextWidget) objArr[6], (TextWidget) objArr[3]);
        primaryActionView.setTag(null);
        secondaryActionView.setTag(null);
        container.setTag(null);
        root.setTag(hr.telleza.android.jimba.mUCI.si.R.id.dataBinding, this);
        this.primaryClickListener = new ClickCallback(this, 1);
        this.secondaryClickListener = new ClickCallback(this, 2);
        synchronized (this) {
            this.mDirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    public final void _internalCallbackOnClick(int n, View view) {
        // Example: a tap on secondaryActionView arrives with n = 2 and calls onSecondaryAction.
        // Any id other than 1 or 2 does nothing.
        if (n != 1) {
            if (n == 2) {
                ActionItem object = item;
                boolean object2 = object != null;
                if (object2) {
                    // The lookup may find no callbacks, in which case the click is dropped. The
                    // null second argument is passed as it is.
                    ActionItem.Callbacks object3 = CallbackLookup.find((CallbackOwner) object, null, ActionItem.Callbacks.class);
                    if (object3 != null) {
                        object3.onSecondaryAction();
                    }
                }
            }
        } else {
            ActionItem object = item;
            boolean object4 = object != null;
            if (object4) {
                // Same lookup as the secondary branch, ending in onPrimaryAction.
                ActionItem.Callbacks object5 = CallbackLookup.find((CallbackOwner) object, null, ActionItem.Callbacks.class);
                if (object5 != null) {
                    object5.onPrimaryAction();
                }
            }
        }
    }

    @Override
    public final void executeBindings() {
        long j;
        synchronized (this) {
            j = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        ActionItem title = item;
        // Only the constructor sets bit 2, so both listeners are attached on the first pass.
        if ((j & 2) != 0) {
            primaryActionView.setOnClickListener(this.primaryClickListener);
            secondaryActionView.setOnClickListener(this.secondaryClickListener);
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
        // Ids other than 18 are refused with false.
        if (18 == n) {
            setItem((ActionItem) obj);
            return true;
        }
        return false;
    }

    @Override
    public final void setItem(ActionItem title) {
        // The item is stored before the flag is set, so callbacks that fire after this read the
        // new item.
        this.item = title;
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        notifyPropertyChanged(18);
        super.requestRebind();
    }
}
