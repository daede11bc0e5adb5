/*
 * Abstract binding that exposes one FrameLayout as container, built directly on androidx
 * ViewDataBinding.
 */
package o;

import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.ViewDataBinding;

public abstract class ContainerBinding extends ViewDataBinding {
    public final FrameLayout container;

    protected ContainerBinding(Object bindingComponent, View view, FrameLayout frameLayout) {
        super(bindingComponent, view, 0);
        this.container = frameLayout;
    }
}
