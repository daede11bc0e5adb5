package common;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import android.widget.LinearLayout;

/**
 * Binding of the collapsible details group layout: the content that opens and closes.
 */
public abstract class CollapsibleDetailsBinding extends ViewDataBinding {
    @NonNull
    public final LinearLayout contentLayout;

    protected CollapsibleDetailsBinding(Object bindingComponent, View root, int localFieldCount, LinearLayout contentLayout) {
        super(bindingComponent, root, localFieldCount);
        this.contentLayout = contentLayout;
    }
}
