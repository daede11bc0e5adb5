package o;

import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.ViewDataBinding;

/**
 * Base binding for a layout holding only a FrameLayout; it observes no fields.
 */
public abstract class FrameBinding extends ViewDataBinding {
    public final FrameLayout frameLayout;

    protected FrameBinding(Object _bindingComponent, View _root, FrameLayout frameLayout) {
        super (_bindingComponent, _root, 0);
        this.frameLayout = frameLayout;
    }
}
