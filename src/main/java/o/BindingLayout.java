/*
 * Data-binding base class whose binding exposes one LinearLayout container and passes 0 as
 * ViewDataBinding's local field count.
 */
package o;

import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

public abstract class BindingLayout extends ViewDataBinding {
    public final LinearLayout container;

    protected BindingLayout(Object obj, View view, LinearLayout linearLayout) {
        super(obj, view, 0);
        this.container = linearLayout;
    }
}
