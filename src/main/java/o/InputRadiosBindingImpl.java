/*
 * Data binding for a radio-group input whose presenter receives the value of the checked radio.
 * The constructor maps three views, marks the listener as pending and requests a rebind.
 * executeBindings then takes and clears the dirty bits under the binding's lock and attaches the
 * checked-change listener when value 2 is set. From then on each checked change runs
 * onCheckedChanged, which hides the presenter's caption and stores the mapped value.
 */
package o;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioGroup;

import hr.telleza.android.jimba.mUCI.si.R;
import hr.telleza.android.muci.ui.adaptive.elements.AEInputRadiosPresenter;

public final class InputRadiosBindingImpl extends RadioBinding {
    private static final SparseIntArray viewsWithIds = new SparseIntArray();
    private long dirtyFlags = -1L;
    private final RadioGroup.OnCheckedChangeListener checkedChangeListener;

    static {
        // Puts the error text view in slot 2 of the three-slot array that mapBindings fills.
        viewsWithIds.put(R.id.textError, 2);
    }

    public InputRadiosBindingImpl(BindingComponent bindingComponent, View view) {
        this(bindingComponent, view, mapBindings(bindingComponent, view, 3, null, viewsWithIds));
    }

    private InputRadiosBindingImpl(BindingComponent bindingComponent, View view, Object[] bindings) {
        super(bindingComponent, view, (LinearLayout) bindings[0], (RadioGroup) bindings[1], (CheckableButton) bindings[2]);
        // Clears the layout tags once mapBindings has located these views.
        this.container.setTag(null);
        this.radioGroup.setTag(null);
        view.setTag(R.id.dataBinding, this);
        this.checkedChangeListener = (group, checkedId) -> onCheckedChanged(checkedId);
        synchronized (this) {
            // Value 2 means the listener still has to be attached; value 1 is OR-ed in when a
            // presenter is set.
            this.dirtyFlags = 2;
        }
        requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags == 0) {
                return false;
            }
            return true;
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public final boolean setVariable(int i, Object variable) {
        // Only variable id 18 is accepted; any other id returns false and changes nothing.
        if (18 != i) {
            return false;
        }
        this.presenter = (AEInputRadiosPresenter) variable;
        synchronized (this) {
            this.dirtyFlags |= 1;
        }
        notifyPropertyChanged(18);
        super.requestRebind();
        return true;
    }

    @Override // androidx.databinding.ViewDataBinding
    public final void executeBindings() {
        long flags;
        synchronized (this) {
            flags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        AEInputRadiosPresenter presenter = this.presenter;
        if ((flags & 2) != 0) {
            this.radioGroup.setOnCheckedChangeListener(this.checkedChangeListener);
        }
    }

    public final void onCheckedChanged(int i) {
        AEInputRadiosPresenter presenter = this.presenter;
        if (presenter != null) {
            // 8 is View.GONE, so the caption is removed from the layout as soon as a radio is
            // checked.
            presenter.radiosBinding.caption.setVisibility(8);
            // i is the checked radio's id, which valuesById maps to its item's value.
            presenter.setValue(presenter.valuesById.get(i));
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public final boolean onFieldChange(int i, Object obj, int i2) {
        return false;
    }
}
