/*
 * Abstract binding base for the label layout that holds its text view; subclasses do the rest.
 */
package shared;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import android.widget.TextView;

/**
 * Binding of the label element layout: its text view.
 */
public abstract class LabelViewBinding extends ViewDataBinding {
    @NonNull
    public final TextView textView;

    /**
     * localFieldCount is passed unchanged to ViewDataBinding, which uses it to size its observed
     * fields.
     */
    protected LabelViewBinding(Object bindingComponent, View root, int localFieldCount, TextView textView) {
        super(bindingComponent, root, localFieldCount);
        this.textView = textView;
    }
}
