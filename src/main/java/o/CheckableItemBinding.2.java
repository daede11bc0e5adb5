/*
 * Base binding for an item layout that holds two included child bindings, checkable and
 * modelClass; the zero passed up means it observes no fields.
 */
package o;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class CheckableItemBinding extends ViewDataBinding {
    public final CheckableBinding checkable;
    public final ModelClassBinding modelClass;

    protected CheckableItemBinding(Object bindingComponent, View view, CheckableBinding checkable, ModelClassBinding modelClass) {
        super(bindingComponent, view, 0);
        this.checkable = checkable;
        this.modelClass = modelClass;
    }
}
