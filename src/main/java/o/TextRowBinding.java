/*
 * Abstract view binding exposing an included layout and a TextView; the 0 passed to the superclass
 * declares no observed local fields.
 */
package o;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class TextRowBinding extends ViewDataBinding {
    public final IncludedLayout included;
    public final TextView textView;

    protected TextRowBinding(Object obj, View view, IncludedLayout included, TextView textView) {
        super(obj, view, 0);
        this.included = included;
        this.textView = textView;
    }
}
