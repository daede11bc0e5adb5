/*
 * Abstract binding base that keeps the root's LinearLayout in a public final container field and
 * passes 0 to the superclass.
 */
package o;

import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

public abstract class LinearLayoutBinding extends RenamedViewDataBinding {
    public final LinearLayout container;

    protected LinearLayoutBinding(Object obj, View view, LinearLayout linearLayout) {
        super(obj, view, 0);
        this.container = linearLayout;
    }
}
