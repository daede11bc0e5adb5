package o;

import android.view.View;

/**
 * Holds the list of a list layout (RecyclerBindingImpl); the layout binds no variable.
 */
public abstract class RecyclerBinding extends RenamedViewDataBinding {
    public final RecyclerListView recycler;

    protected RecyclerBinding(Object bindingComponent, View root, RecyclerListView recycler) {
        super(bindingComponent, root, 0);
        this.recycler = recycler;
    }
}
