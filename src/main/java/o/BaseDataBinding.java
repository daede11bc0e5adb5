/*
 * Abstract binding base that passes its component, root view and a third argument of 0 to its
 * superclass.
 */
package o;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class BaseDataBinding extends RenamedViewDataBinding {
    protected BaseDataBinding(Object bindingComponent, View root) {
        super(bindingComponent, root, 0);
    }
}
