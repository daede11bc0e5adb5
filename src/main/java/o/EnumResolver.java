/*
 * Data-binding base exposing a LinearLayout; the 0 passed to ViewDataBinding means no local
 * observed fields.
 */
package o;

import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

public abstract class EnumResolver extends ViewDataBinding {
    public final LinearLayout layout;

    protected EnumResolver(Object obj, View view, LinearLayout linearLayout) {
        super(obj, view, 0);
        this.layout = linearLayout;
    }
}
