/*
 * Generated data binding base that holds the layout's label view; subclasses pass the root view
 * and their count of observed fields through to ViewDataBinding.
 */
package o;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import android.widget.TextView;

/**
 * Binding of the simple list selector element layout: its label.
 */
public abstract class SimpleListSelectorBinding extends ViewDataBinding {
    @NonNull
    public final TextView labelView;

    protected SimpleListSelectorBinding(Object bindingComponent, View root, int localFieldCount, TextView labelView) {
        super(bindingComponent, root, localFieldCount);
        this.labelView = labelView;
    }
}
