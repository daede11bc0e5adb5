/*
 * Abstract data-binding base that passes zero to ViewDataBinding as its count of locally observed
 * fields.
 */
package o;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class InsetBindingBase extends ViewDataBinding {

    protected InsetBindingBase(Object obj, View view) {
        super(obj, view, 0);
    }
}
