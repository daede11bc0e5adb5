/*
 * Binds a WebPageModel to a web page layout with an action button and a toggle switch.
 * Construction maps eight views, passes seven to WebPageBindingBase and keeps slot 0 as the root
 * view. It creates a click listener and a checked-change listener, sets dirty bit 1 and requests a
 * rebind. The first executeBindings attaches both listeners. After that, button clicks call the
 * model's onChange and switch changes pass their boolean to the model's setValue. Each callback
 * acts only while a model is set.
 */
package o;

import android.util.SparseIntArray;
import android.view.View;
import android.webkit.WebView;
import android.widget.CompoundButton;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;

import com.microblink.library.R;

public final class WebPageBinding extends WebPageBindingBase implements ClickListener.Listener, CheckedChangeListener.Listener {

    /**
     * Maps five view ids to slots 3 through 7. Slots 0, 1 and 2 are not in this table.
     */
    private static final SparseIntArray sViewsWithIds;
    private final RootView rootView;
    private final View.OnClickListener clickListener;
    private final CompoundButton.OnCheckedChangeListener checkedChangeListener;
    // uncomputed states: bit 0 = model changed, bit 1 = listeners not yet bound
    private long mDirtyFlags;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.scrollView, 3);
        sViewsWithIds.put(R.id.title, 4);
        sViewsWithIds.put(hr.telleza.android.jimba.mUCI.si.R.id.webView, 5);
        sViewsWithIds.put(hr.telleza.android.jimba.mUCI.si.R.id.containerSwitch, 6);
        sViewsWithIds.put(hr.telleza.android.jimba.mUCI.si.R.id.textTitle, 7);
    }
    public WebPageBinding(DataBindingComponent bindingComponent, View root) {
        // The count of 8 sizes the array for slots 0 through 7.
        this(bindingComponent, root, mapBindings(
                bindingComponent, root, 8, null, WebPageBinding.sViewsWithIds));
    }

    private WebPageBinding(DataBindingComponent bindingComponent, View root, Object [] bindings) {
        super(bindingComponent, root,
                (ActionButton) bindings[2],
                (LinearLayout) bindings[6],
                (ToggleSwitch) bindings[3],
                (ScrollContainer) bindings[1],
                (TextLabel) bindings[7],
                (TextLabel) bindings[4],
                (WebView) bindings[5]
        );
        // Overwritten by 0x2 below, so only the unbound-listeners bit is pending after
        // construction.
        this.mDirtyFlags = -1;
        this.actionButton.setTag(null);
        this.rootView = (RootView) bindings[0];
        this.rootView.setTag(null);
        this.switchView.setTag(null);
        root.setTag(hr.telleza.android.jimba.mUCI.si.R.id.dataBinding, this);
        // listeners
        this.clickListener = new ClickListener(this, 2);
        this.checkedChangeListener = new CheckedChangeListener(this, 1);
        // Must precede requestRebind so the scheduled pass sees bit 1 and attaches the listeners.
        synchronized (this) {
            mDirtyFlags = 0x2L;
        }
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
            // Only variable id 18 is accepted. Other ids return false with nothing stored.
            if (18 == variableId) {
                setModel((WebPageModel) variable);
            }
            else {
                variableSet = false;
            }
        return variableSet;
    }

    @Override
    public final void setModel(WebPageModel Model) {
        this.model = Model;
        synchronized(this) {
            // Set under the lock that executeBindings uses to read and clear the flags.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(18);
        super.requestRebind();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        // The flags are read and reset in one locked step, so changes made during binding mark
        // another pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        WebPageModel Model = this.model;
        // Both listeners are attached only on the pass that sees bit 1. A model change alone
        // updates no view.
        if ((dirtyFlags & 0x2L) != 0) {
            this.actionButton.setOnClickListener(this.clickListener);
            this.switchView.setOnCheckedChangeListener(this.checkedChangeListener);
        }
    }
    // Listener Stub Implementations
    @Override
    public final void onClick(int sourceId, View callbackArg_0) {

        // The model is read when clicked, so a click with no model set is ignored.
        WebPageModel Model = this.model;

        boolean modelNotNull = Model != null;
        if (modelNotNull) {

            Model.onChange();
        }
    }
    @Override
    public final void onCheckedChanged(int sourceId, boolean callbackArg_1) {

        // The model is read at change time. With no model set, the toggle's new state is dropped
        // rather than stored.
        WebPageModel Model = this.model;

        boolean modelNotNull = Model != null;
        if (modelNotNull) {

            // Forwards the boolean received from the switch's change callback unchanged.
            Model.setValue(callbackArg_1);
        }
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Always returns false, so no observed field ever schedules a rebind.
        return false;
    }
}
