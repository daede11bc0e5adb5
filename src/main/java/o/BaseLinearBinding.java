/*
 * Abstract binding base for a layout rooted at a LinearLayout holding two toggle views. It only
 * stores the three views, and subclasses supply the binding behaviour.
 */
package o;

import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

public abstract class BaseLinearBinding extends RenamedViewDataBinding {
    public final LinearLayout layout;
    public final ToggleView firstToggle;
    public final ToggleView secondToggle;

    protected BaseLinearBinding(Object obj, View view, LinearLayout linearLayout, ToggleView toggleView, ToggleView toggleView2) {
        super(obj, view, 0);
        this.layout = linearLayout;
        this.firstToggle = toggleView;
        this.secondToggle = toggleView2;
    }
}
