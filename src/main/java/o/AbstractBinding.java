/*
 * Base binding that hands its component and root view to RenamedViewDataBinding, always passing 0.
 */
package o;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class AbstractBinding extends RenamedViewDataBinding {
    protected AbstractBinding(Object bindingComponent, View view) {
        super(bindingComponent, view, 0);
    }
}
