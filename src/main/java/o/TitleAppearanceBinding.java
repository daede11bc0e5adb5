/*
 * Data binding for a layout with a title, a description text and a button, driven by a
 * PresenterModel. setModel stores the model, marks it dirty and asks for a rebind. executeBindings
 * later reads the model's description-visible flag to show or hide the text view and, when the
 * full-rebind bit is set, attaches the click listener. Button clicks come back through onClick and
 * refresh the model. Dirty bits are only read or written under the instance lock.
 */
package o;

import android.util.SparseIntArray;
import android.view.View;

import com.microblink.library.R;

public final class TitleAppearanceBinding extends TitleColorBinding implements ClickCallback.Listener
{
    /**
     * Maps layout view ids to slots in the array that mapBindings returns: title to 3, the new-PIN
     * input to 4 and the confirm-PIN input to 5.
     */
    private static final SparseIntArray ID_MAP = new SparseIntArray();
    
    static {
        TitleAppearanceBinding.ID_MAP.put(R.id.title, 3);
        TitleAppearanceBinding.ID_MAP.put(hr.telleza.android.jimba.mUCI.si.R.id.inputNewPin, 4);
        TitleAppearanceBinding.ID_MAP.put(hr.telleza.android.jimba.mUCI.si.R.id.inputConfirmNewPin, 5);
    }
    
    private final View.OnClickListener clickListener;
    // bit 0x1: model changed, bit 0x2: full rebind requested
    private long dirtyFlags;
    
    public TitleAppearanceBinding(final BindingComponent bindingComponent, final View view) {
        this(bindingComponent, view, mapBindings(bindingComponent, view, 6, null, TitleAppearanceBinding.ID_MAP));
    }
    
    private TitleAppearanceBinding(final BindingComponent bindingComponent, final View view, final Object[] array) {
        super(bindingComponent, view, (TextViewRef)array[1], (ImageViewRef)array[5], (ImageViewRef)array[4], (ButtonRef)array[2], (ViewGroupRef)array[0], (TextViewRef)array[3]);
        this.dirtyFlags = -1L;
        super.textView.setTag((Object)null);
        super.button.setTag((Object)null);
        super.container.setTag((Object)null);
        view.setTag(hr.telleza.android.jimba.mUCI.si.R.id.dataBinding, (Object)this);
        this.clickListener = new ClickCallback(this, 1);
        synchronized (this) {
            // The value 2 sets only the full-rebind bit, and 2 & 0x3 is nonzero, so the first
            // executeBindings both recomputes visibility and attaches the click listener.
            this.dirtyFlags = 2L;
        }
        this.requestRebind();
    }
    
    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags == 0L) {
                return false;
            }
        }
        return true;
    }
    
    @Override
    public final boolean onFieldChange(final int n, final Object o, final int n2) {
        return false;
    }
    
    @Override
    public final void setModel(final PresenterModel model) {
        super.model = model;
        synchronized (this) {
            this.dirtyFlags |= 0x1L;
        }
        this.notifyPropertyChanged(18);
        super.requestRebind();
    }
    
    @Override
    public final boolean setVariable(final int n, final Object o) {
        boolean b = true;
        if (18 == n) {
            this.setModel((PresenterModel)o);
            return b;
        }
        b = false;
        return b;
    }
    
    @Override
    public final void executeBindings() {
        long dirtyFlags;
        boolean b = false;
        // Copying and clearing the bits in one locked step means a setModel that arrives during
        // binding sets fresh bits for a later pass instead of being lost.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        final PresenterModel model = super.model;
        if ((dirtyFlags & 0x3L) != 0x0L) {
            if (model != null) {
                b = (Boolean) model.descriptionVisibleDelegate.getValue((ObservableModel) model, PresenterModel.properties[1]);
            }
            if ((dirtyFlags & 0x3L) != 0x0L) {
                // Bits 0x8 and 0x4 exist only in the local copy and record the chosen branch. With
                // the description visible, 0x1 becomes 0x9 and visibility is 0 (VISIBLE);
                // otherwise it becomes 0x5 and 8 (GONE), which is also the result for a null
                // model.
                if (b) {
                    dirtyFlags |= 0x8L;
                }
                else {
                    dirtyFlags |= 0x4L;
                }
            }
        }
        int visibility;
        if ((dirtyFlags & 0x8L) != 0x0L) {
            visibility = 0;
        }
        else {
            visibility = 8;
        }
        if ((dirtyFlags & 0x3L) != 0x0L) {
            super.textView.setVisibility(visibility);
        }
        if ((dirtyFlags & 0x2L) != 0x0L) {
            super.button.setOnClickListener(this.clickListener);
        }
    }
    
    @Override
    public final void onClick(final int n, final View view) {
        // The click id and view are ignored, and with no model set a click does nothing.
        final PresenterModel model = super.model;
        final boolean b = model != null;
        if (b) {
            model.refresh();
        }
    }
}
