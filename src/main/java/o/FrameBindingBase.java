package o;

import android.view.View;
import android.widget.FrameLayout;

/**
 * Base binding for a layout that is a single FrameLayout, exposed as frame; it observes no fields.
 */
public abstract class FrameBindingBase extends RenamedViewDataBinding {
    public final FrameLayout frame;

    protected FrameBindingBase(Object bindingComponent, View root, FrameLayout frame) {
        super(bindingComponent, root, 0);
        this.frame = frame;
    }
}
