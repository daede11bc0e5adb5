/*
 * Abstract binding base that forwards its object and root view to the superclass, passing 0 as the
 * third argument.
 */
package o;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class BaseBinding extends RenamedViewDataBinding {
    protected BaseBinding(Object obj, View view) {
        super(obj, view, 0);
    }
}
