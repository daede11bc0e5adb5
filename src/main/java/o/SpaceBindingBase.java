package o;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Binding base of the value holder's layout (element_ae_value_holder, an empty Space): the value holder binds
 * nothing into it. Its presenter knows it as ValueHolderBinding.
 */
public abstract class SpaceBindingBase extends ViewDataBinding {
    protected SpaceBindingBase(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
    }

    /** The implementation marks its own flags; this schedules the pass that clears them. */
    @Override
    public void invalidateAll() {
        requestRebind();
    }
}
