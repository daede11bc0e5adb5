/*
 * Abstract binding exposing one FrameLayout as container, like ContainerBinding but built on
 * RenamedViewDataBinding.
 */
package o;

import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.ViewDataBinding;

public abstract class FrameContainerBinding extends RenamedViewDataBinding {
    public final FrameLayout container;

    protected FrameContainerBinding(Object bindingComponent, View view, FrameLayout frameLayout) {
        super(bindingComponent, view, 0);
        this.container = frameLayout;
    }
}
