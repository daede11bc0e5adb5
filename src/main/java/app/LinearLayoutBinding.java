/*
 * Data-binding base class for a layout that contains a LinearLayout, exposed through the layout
 * field. Generated subclasses supply the binding logic.
 */
package app;

import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

public abstract class LinearLayoutBinding extends ViewDataBinding {

    public final LinearLayout layout;

    protected LinearLayoutBinding(Object obj, View view, LinearLayout linearLayout) {
        // The 0 is the local field count, so no observable local fields are tracked.
        super(obj, view, 0);

        this.layout = linearLayout;
    }
}
