package o;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Binding of the elevated footer group layout: the content column and the footer kept below it.
 */
public abstract class ElevatedFooterBinding extends ViewDataBinding {
    @NonNull
    public final LinearLayout container;

    @NonNull
    public final LinearLayout footerLayout;

    protected ElevatedFooterBinding(Object bindingComponent, View root, int localFieldCount, LinearLayout container, LinearLayout footerLayout) {
        super(bindingComponent, root, localFieldCount);
        this.container = container;
        this.footerLayout = footerLayout;
    }
}
