package o;

import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.ViewDataBinding;

/**
 * Binding of activity_contacts: its root frame, which the contacts screen fills; the layout binds no
 * variables, so a full rebind has nothing to set.
 */
public abstract class ActivityContactsBindingBase extends ViewDataBinding {
    protected final FrameLayout mRootView;

    protected ActivityContactsBindingBase(DataBindingComponent bindingComponent, View root, FrameLayout rootView) {
        super(bindingComponent, root, 0);
        mRootView = rootView;
    }

    @Override
    public void invalidateAll() {
        requestRebind();
    }
}
