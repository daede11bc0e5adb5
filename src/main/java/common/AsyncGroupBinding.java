package common;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import android.widget.LinearLayout;

/**
 * Binding of the asynchronous group layout: the content and the footer shown while it loads.
 */
public abstract class AsyncGroupBinding extends ViewDataBinding {
    @NonNull
    public final LinearLayout contentLayout;

    @NonNull
    public final View footer;

    protected AsyncGroupBinding(Object bindingComponent, View root, int localFieldCount, LinearLayout contentLayout, View footer) {
        super(bindingComponent, root, localFieldCount);
        this.contentLayout = contentLayout;
        this.footer = footer;
    }
}
