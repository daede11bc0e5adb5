package o;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Binding of the list element layout (element_ae_list): the list view the presenters fill.
 */
public abstract class ListBinding extends ViewDataBinding {
    @NonNull
    public final RecyclerView recyclerView;

    protected ListBinding(Object bindingComponent, View root, int localFieldCount, RecyclerView recyclerView) {
        super(bindingComponent, root, localFieldCount);
        this.recyclerView = recyclerView;
    }
}
