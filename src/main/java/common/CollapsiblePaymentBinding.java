/*
 * Abstract binding base holding the collapsible payment group's header, arrow and content views,
 * each handed in by a subclass constructor and never reassigned.
 */
package common;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import android.widget.ImageView;
import android.widget.LinearLayout;

/**
 * Binding of the collapsible payment group layout: header, arrow and the content that opens and closes.
 */
public abstract class CollapsiblePaymentBinding extends ViewDataBinding {
    @NonNull
    public final ImageView arrow;

    @NonNull
    public final LinearLayout contentLayout;

    @NonNull
    public final LinearLayout headerLayout;

    /**
     * Subclasses pass the views found in the inflated root; localFieldCount goes unchanged to
     * ViewDataBinding.
     */
    protected CollapsiblePaymentBinding(Object bindingComponent, View root, int localFieldCount, ImageView arrow, LinearLayout contentLayout, LinearLayout headerLayout) {
        super(bindingComponent, root, localFieldCount);
        this.arrow = arrow;
        this.contentLayout = contentLayout;
        this.headerLayout = headerLayout;
    }
}
