/*
 * Base data binding with no view fields, passing zero observed fields.
 */
package o;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class PlainLayoutBinding extends ViewDataBinding {
    protected PlainLayoutBinding(Object obj, View view) {
        super(obj, view, 0);
    }
}
