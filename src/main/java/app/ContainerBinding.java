/*
 * Abstract data binding whose only view reference is the FrameLayout container passed in by the
 * concrete subclass.
 */
package app;

import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.ViewDataBinding;

public abstract class ContainerBinding extends ViewDataBinding {

    protected ContainerBinding(Object bindingComponent, View root, FrameLayout container) {
        super(bindingComponent, root, 0);
        this.mContainer = container;
    }

    public final FrameLayout mContainer;
}
