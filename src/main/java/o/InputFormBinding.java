package o;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Binding of the input form group layout: the column its inputs are placed in.
 */
public abstract class InputFormBinding extends ViewDataBinding {
    @NonNull
    public final LinearLayout container;

    protected InputFormBinding(Object bindingComponent, View root, int localFieldCount, LinearLayout container) {
        super(bindingComponent, root, localFieldCount);
        this.container = container;
    }
}
