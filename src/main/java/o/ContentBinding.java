/*
 * Abstract binding that holds one text view. inflate builds it from a fixed layout resource with
 * no parent, without attaching it, and without passing a binding component.
 */
package o;

import android.view.LayoutInflater;
import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

public abstract class ContentBinding extends ViewDataBinding {
    public final AppTextView checkable;

    protected ContentBinding(final Object o, final View view, final AppTextView checkable) {
        super(o, view, 0);
        this.checkable = checkable;
    }

    public static ContentBinding inflate(final LayoutInflater layoutInflater) {
        DataBindingUtil.getDefaultComponent();
        return (ContentBinding) ViewDataBinding.inflateInternal(layoutInflater, 2131558773, null, false, null);
    }
}
