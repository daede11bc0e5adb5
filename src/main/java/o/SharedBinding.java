package o;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import hr.telleza.android.muci.ui.adaptive.elements.AESeparatorPresenter;

/**
 * Binding base of element_ae_separator: holds the presenter variable; its binding takes variables
 * through onFieldChange(id, value) and asks for a rebind through invalidateAll.
 */
public abstract class SharedBinding extends ViewDataBinding {
    @Nullable
    protected AESeparatorPresenter presenter;

    protected SharedBinding(Object bindingComponent, View root) {
        super(bindingComponent, root, 0);
    }

    // The views of the layout, found as mapBindings finds them.
    protected static Object[] read(Object bindingComponent, View root, int numBindings,
                                   @Nullable IncludedLayouts includes, @Nullable SparseIntArray viewsWithIds) {
        return mapBindings((androidx.databinding.DataBindingComponent) bindingComponent, root, numBindings, includes, viewsWithIds);
    }

    // Sets a layout variable; false for an id the layout does not declare.
    protected abstract boolean onFieldChange(int variableId, @Nullable Object value);

    @Override
    public boolean setVariable(int variableId, @Nullable Object value) {
        return onFieldChange(variableId, value);
    }

    // Tells observers that the variable with this id changed.
    protected void requestRebind(int fieldId) {
        notifyPropertyChanged(fieldId);
    }

    @Override
    public void invalidateAll() {
        requestRebind();
    }
}
