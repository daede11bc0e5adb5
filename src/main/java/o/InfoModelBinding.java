/*
 * Binds an InfoModel to an info layout and wires its action button. Construction maps the views
 * into a five-slot array, passes them to BaseInfoBinding, leaves only dirty bit 1 set and requests
 * a rebind. executeBindings then attaches the click listener on that first pass. setModel marks
 * bit 0 and rebinds, but no model data is pushed into the views. A click reaches onClick, which
 * calls the current model's onChange.
 */
package o;

import androidx.databinding.DataBindingComponent;
import android.util.SparseIntArray;
import android.view.View;

import com.microblink.library.R;

public final class InfoModelBinding extends BaseInfoBinding implements ClickListener.Listener {

    /**
     * Maps the title, image and info view ids to slots 2, 3 and 4 of the bindings array; slots 0
     * and 1, used for the switch and the button, are not in this table.
     */
    private static final SparseIntArray sViewsWithIds;
    private final View.OnClickListener callback;
    // uncomputed states: bit 0 = model changed, bit 1 = listeners not yet bound
    private long mDirtyFlags;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.title, 2);
        sViewsWithIds.put(R.id.image, 3);
        sViewsWithIds.put(R.id.info, 4);
    }
    public InfoModelBinding(DataBindingComponent bindingComponent, View root) {
        // The count of 5 sizes the array for slots 0 through 4.
        this(bindingComponent, root, mapBindings(
                bindingComponent, root, 5, null, InfoModelBinding.sViewsWithIds));
    }

    private InfoModelBinding(DataBindingComponent bindingComponent, View root, Object [] bindings) {
        super(bindingComponent, root,
                (ScrollContainer) bindings[3],
                (TextLabel) bindings[4],
                (ActionButton) bindings[1],
                (ToggleSwitch) bindings[0],
                (TextLabel) bindings[2]
        );
        // This -1 is overwritten by 0x2 below, so after construction only the unbound-listeners
        // bit is pending.
        this.mDirtyFlags = -1;
        this.actionButton.setTag(null);
        this.switchView.setTag(null);
        // Stores this binding on the root view under the dataBinding id.
        root.setTag(hr.telleza.android.jimba.mUCI.si.R.id.dataBinding, this);
        // listeners
        this.callback = new ClickListener(this, 1);
        synchronized (this) {
            mDirtyFlags = 0x2L;
        }
        // Schedules executeBindings, which consumes the 0x2 bit and sets the button listener.
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
            // Only variable id 18 is accepted. Any other id leaves the binding unchanged and
            // returns false.
            if (18 == variableId) {
                setModel((InfoModel) variable);
            }
            else {
                variableSet = false;
            }
        return variableSet;
    }

    @Override
    public final void setModel(InfoModel Model) {
        this.model = Model;
        synchronized(this) {
            // Flags are changed under the same lock that executeBindings uses to read and clear
            // them.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(18);
        super.requestRebind();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        // The flags are read and reset in one locked step, so a change made while binding runs
        // sets a bit for the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        InfoModel Model = this.model;
        // Only bit 1 causes work. A model change alone, flags 0x1, binds nothing to the views.
        if ((dirtyFlags & 0x2L) != 0) {
            this.actionButton.setOnClickListener(this.callback);
        }
    }
    // Listener Stub Implementations
    @Override
    public final void onClick(int sourceId, View callbackArg_0) {

        // The model is read at click time. A click before setModel, or after a null model, does
        // nothing.
        InfoModel Model = this.model;

        boolean modelNotNull = Model != null;
        if (modelNotNull) {

            Model.onChange();
        }
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
