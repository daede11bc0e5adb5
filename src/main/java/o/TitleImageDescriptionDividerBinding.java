/*
 * Data binding for a toggle row. It forwards the toggle's checked changes and the button's clicks
 * to the bound ToggleItem. The constructor maps seven slots, slots 0 to 2 being the container, the
 * toggle and the button, and sets dirty flag 2 before requesting a rebind. The first
 * executeBindings sees that bit and attaches both listeners. setItem only sets bit 1, so replacing
 * the item leaves the listeners in place, and each callback reads mItem when it fires.
 */
package o;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.ImageView;

import com.microblink.library.R;

public final class TitleImageDescriptionDividerBinding extends BaseItemBinding implements CheckedChangeCallback.Listener, ClickCallback.Listener {
    /**
     * Id-to-slot table for slots 3 to 6. Slots 0 to 2 have no entry here.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    private long mDirtyFlags = -1;
    private final CompoundButton.OnCheckedChangeListener checkedChangeListener;
    private final View.OnClickListener clickListener;

    static {
        sViewsWithIds.put(R.id.title, 3);
        sViewsWithIds.put(R.id.image, 4);
        sViewsWithIds.put(hr.telleza.android.jimba.mUCI.si.R.id.description, 5);
        sViewsWithIds.put(hr.telleza.android.jimba.mUCI.si.R.id.divider, 6);
    }

    public TitleImageDescriptionDividerBinding(BindingComponent view, View root) {
        this(view, root, BaseItemBinding.mapBindings(view, root, 7, null, sViewsWithIds));
    }

    private TitleImageDescriptionDividerBinding(BindingComponent view, View root, Object[] objArr) {
        super(view, root, (TextWidget) objArr[5], (View) objArr[6], (ToggleView) objArr[1], (ImageView) objArr[4], (ButtonWidget) objArr[2], (ContainerLayout) objArr[0], (TextWidget) objArr[3]);
        mLog.setTag(null);
        mManufacturer.setTag(null);
        mViewModel.setTag(null);
        root.setTag(hr.telleza.android.jimba.mUCI.si.R.id.dataBinding, this);
        // Ids 1 and 2 tell the callbacks apart, though each handler ignores its id because only
        // one listener of each kind exists.
        this.checkedChangeListener = new CheckedChangeCallback(this, 1);
        this.clickListener = new ClickCallback(this, 2);
        synchronized (this) {
            this.mDirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    public final void _internalCallbackOnCheckedChanged(int n, boolean checked) {
        // With no item bound, the checked change is dropped and nothing is stored on the binding.
        ToggleItem variant = mItem;
        boolean object = variant != null;
        if (object) {
            variant.onCheckedChanged(checked);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int n, View view) {
        ToggleItem variant = mItem;
        boolean object = variant != null;
        if (object) {
            variant.onClick();
        }
    }

    @Override
    public final void executeBindings() {
        long j;
        synchronized (this) {
            j = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        ToggleItem variant = mItem;
        // Bit 2 is set only in the constructor, so the listeners are attached on the first pass
        // only.
        if ((j & 2) != 0) {
            mLog.setOnCheckedChangeListener(this.checkedChangeListener);
            mManufacturer.setOnClickListener(this.clickListener);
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
        // Only variable id 18 is accepted. Any other id returns false and is ignored.
        if (18 == n) {
            setItem((ToggleItem) obj);
            return true;
        }
        return false;
    }

    @Override
    public final void setItem(ToggleItem variant) {
        this.mItem = variant;
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        notifyPropertyChanged(18);
        super.requestRebind();
    }
}
