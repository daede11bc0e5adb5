/*
 * Data binding for a layout with a title, image, description, action button and root container.
 * The constructor maps views by id, then narrows the dirty flags to the listener bit and requests
 * a rebind, so the first executeBindings attaches the click listener to the action view.
 * setViewModel only stores the model and sets the model bit. A click on the action view comes back
 * through handleClick, which forwards it to the current view model if there is one.
 */
package o;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import com.microblink.library.R;

public final class ImageTitleBinding extends ImageTitleLayoutBinding implements BindingClickListener.Listener {
    /**
     * Maps layout ids to slots in the bindings array; slots 0 and 1, used for the root layout and
     * action button, are not listed here.
     */
    private static final SparseIntArray VIEW_IDS = new SparseIntArray();
    private final View.OnClickListener clickListener;
    // Bit 1: view model changed, bit 2: listener still needs to be bound
    private long dirtyFlags;

    static {
        VIEW_IDS.put(R.id.title, 2);
        VIEW_IDS.put(R.id.image, 3);
        VIEW_IDS.put(hr.telleza.android.jimba.mUCI.si.R.id.description, 4);
    }

    public ImageTitleBinding(BindingComponent component, View view) {
        // Five slots are requested because the highest slot index used is 4.
        this(component, view, mapBindings(component, view, 5, null, VIEW_IDS));
    }

    private ImageTitleBinding(BindingComponent component, View view, Object[] bindings) {
        super(component, view, (LabelView) bindings[4], (ImageView) bindings[3], (ButtonView) bindings[1], (ContentLayout) bindings[0], (LabelView) bindings[2]);
        // Starts with every bit set, then is narrowed to just the listener bit before the first
        // rebind.
        this.dirtyFlags = -1L;
        this.actionView.setTag(null);
        this.layoutView.setTag(null);
        // Stores this binding on the root view under the dataBinding tag so it can be found from
        // the view.
        view.setTag(hr.telleza.android.jimba.mUCI.si.R.id.dataBinding, this);
        // The id 1 is passed back to handleClick, which ignores it because this is the only
        // listener.
        this.clickListener = new BindingClickListener(this, 1);
        synchronized (this) {
            this.dirtyFlags = 2L;
        }
        // Schedules executeBindings so the listener gets attached after construction.
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            // Stays true until executeBindings clears the flags.
            return this.dirtyFlags != 0;
        }
    }

    @Override
    public final void executeBindings() {
        long j;
        synchronized (this) {
            // The flags are read and zeroed under the lock, so a concurrent setViewModel either
            // lands in this pass or sets a bit for the next one.
            j = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        ScrimViewModel scrimViewModel = this.viewModel;
        // Only the listener bit leads to work; a view model change alone updates no views here.
        if ((j & 2) != 0) {
            this.actionView.setOnClickListener(this.clickListener);
        }
    }

    // 18 is the binding id of the view model variable
    @Override
    public final boolean setVariable(int i, Object obj) {
        if (18 != i) {
            return false;
        }
        setViewModel((ScrimViewModel) obj);
        return true;
    }

    @Override
    public final void handleClick(int i, View view) {
        // The field is read once so the null check and the call use the same model.
        ScrimViewModel scrimViewModel = this.viewModel;
        if (scrimViewModel != null) {
            scrimViewModel.onActionClick();
        }
    }

    @Override
    public final boolean onFieldChange(int i, Object obj, int i2) {
        // No observable fields are tracked, so a field change never asks for a rebind.
        return false;
    }

    @Override
    public final void setViewModel(ScrimViewModel scrimViewModel) {
        this.viewModel = scrimViewModel;
        synchronized (this) {
            this.dirtyFlags |= 1;
        }
        // Property id 18 is announced before the rebind is requested.
        notifyPropertyChanged(18);
        super.requestRebind();
    }
}
