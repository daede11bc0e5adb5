/*
 * Data binding for a layout with a toolbar and two icon views, driven by a Boolean flag and a
 * DataModel. Setters store a variable, set its dirty bit and request a rebind. executeBindings
 * then takes and clears the dirty bits under the lock and applies only the affected views. The
 * label and options reach the root and toolbar, while the flag picks the "on" or "off" icon pair
 * for the two views.
 */
package o;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

import hr.telleza.android.jimba.mUCI.si.R;

public final class ContentBinding extends BaseContentBinding {
    /**
     * Maps layout ids to slots in the array filled by mapBindings; slots 4 and 5 become the base
     * class's sliding view and spacer.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    /**
     * Starts with all bits set, and the constructor then replaces it with 4 to force the first
     * full bind.
     */
    private long mDirtyFlags = -1;
    private final LinearLayout mRoot;
    private final ToolbarBinding mToolbar;

    static {
        sViewsWithIds.put(R.id.root, 4);
        sViewsWithIds.put(com.microblink.library.R.id.spacer, 5);
    }

    public ContentBinding(BindingComponent bindingComponent, View view) {
        // The 6 must cover every slot index used below (0 to 5).
        this(bindingComponent, view, mapBindings(bindingComponent, view, 6, null, sViewsWithIds));
    }

    private ContentBinding(BindingComponent bindingComponent, View view, Object[] views) {
        // Slots 0 to 3 are views that carry binding tags rather than ids; their tags are cleared
        // below so later bindings will not treat them as unbound.
        super(bindingComponent, view, (SlidingView) views[4], (View) views[5], (BindingRef) views[2], (BindingRef) views[3]);
        this.mRoot = (LinearLayout) views[0];
        this.mRoot.setTag(null);
        this.mToolbar = (ToolbarBinding) views[1];
        this.mToolbar.setTag(null);
        this.mFirstView.setTag(null);
        this.mSecondView.setTag(null);
        // Tagging the root view with this binding lets the view be traced back to its binding.
        view.setTag(R.id.dataBinding, this);
        synchronized (this) {
            this.mDirtyFlags = 4;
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
    public final void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Copying and clearing under the lock means a setter running during the bind sets a
            // fresh bit and triggers another pass instead of being lost.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        Boolean flag = this.mFlag;
        DataModel dataModel = this.mDataModel;
        boolean flagValue = false;
        // Dirty bits: 1 = flag, 2 = data model, 4 = initial bind.
        long flagDirty = dirtyFlags & 7L;
        boolean flagSet;
        if (flagDirty != 0L) {
            flagSet = flag != null;
            if (flagDirty != 0L) {
                // Bits 32 and 64 record whether the flag was null; only bits 8, 0x10, 0x80 and
                // 0x100 are read later.
                dirtyFlags |= flagSet ? 64L : 32L;
            }
        } else {
            flagSet = false;
        }
        EngineOptions engineOptions;
        String label;
        if ((dirtyFlags & 6L) != 0L && dataModel != null) {
            engineOptions = dataModel.options;
            label = dataModel.label;
        } else {
            engineOptions = null;
            label = null;
        }
        long iconDirty = dirtyFlags & 7L;
        if (iconDirty != 0L) {
            // A null flag leaves flagValue false, so null is treated like false.
            if (flagSet) {
                flagValue = flag;
            }
            if (iconDirty != 0L) {
                if (flagValue) {
                    // For flag true, bits 0x10 and 0x100 select onIconA and onIconB; otherwise
                    // bits 8 and 0x80 select offIconA and offIconB.
                    dirtyFlags = dirtyFlags | 0x10L | 0x100L;
                } else {
                    dirtyFlags = dirtyFlags | 8L | 0x80L;
                }
            }
        }
        StateIcon secondIcon;
        StateIcon firstIcon;
        StateIcon onIconA;
        StateIcon offIconB;
        if ((dirtyFlags & 0x198L) != 0L) {
            // The icons are read whenever the model is non-null, even if only the flag changed;
            // e.g. setFlag(true) alone gives dirtyFlags 1, which sets 0x110, and the "on" icons
            // are fetched.
            secondIcon = (dirtyFlags & 0x100L) != 0L && dataModel != null ? dataModel.onIconB : null;
            onIconA = (dirtyFlags & 0x10L) != 0L && dataModel != null ? dataModel.onIconA : null;
            offIconB = (dirtyFlags & 0x80L) != 0L && dataModel != null ? dataModel.offIconB : null;
            firstIcon = (dirtyFlags & 8L) != 0L && dataModel != null ? dataModel.offIconA : null;
        } else {
            secondIcon = null;
            firstIcon = null;
            onIconA = null;
            offIconB = null;
        }
        long bindDirty = 7L & dirtyFlags;
        if (bindDirty != 0L) {
            // With flag true, the first view shows onIconA and the second keeps onIconB; with
            // false or null, they show offIconA and offIconB.
            if (flagValue) {
                firstIcon = onIconA;
            }
            if (!flagValue) {
                secondIcon = offIconB;
            }
        } else {
            secondIcon = null;
            firstIcon = null;
        }
        // Label and options are rebound only on model or initial changes, so a flag-only change
        // leaves the content description and toolbar unchanged.
        if ((dirtyFlags & 6L) != 0L) {
            if (ViewDataBinding.SDK_INT >= 4) {
                this.mRoot.setContentDescription(label);
            }
            // The three null arguments leave the adapter's other inputs unset.
            BindingAdapters.bindOptions(this.mToolbar, engineOptions, null, null, null);
        }
        if (bindDirty != 0L) {
            BindingAdapters.bindDrawable(this.mFirstView, firstIcon);
            BindingAdapters.bindDrawable(this.mSecondView, secondIcon);
        }
    }

    @Override
    public final boolean setVariable(int variableId, Object value) {
        boolean handled = true;
        // Ids 15 and 1 are the flag and the model; any other id returns false so the caller knows
        // the variable is not used here.
        if (15 == variableId) {
            setFlag((Boolean) value);
        } else if (1 == variableId) {
            setDataModel((DataModel) value);
        } else {
            handled = false;
        }
        return handled;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked, so field changes never cause a rebind.
        return false;
    }

    @Override
    public final void setFlag(Boolean flag) {
        this.mFlag = flag;
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        // The property id matches the id that setVariable accepts for the flag.
        notifyPropertyChanged(15);
        super.requestRebind();
    }

    @Override
    public final void setDataModel(DataModel dataModel) {
        this.mDataModel = dataModel;
        synchronized (this) {
            this.mDirtyFlags |= 2;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }
}
