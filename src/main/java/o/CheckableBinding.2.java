package o;

import android.view.LayoutInflater;
import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * Base binding holding a single AppTextView named checkable.
 */
public abstract class CheckableBinding extends ViewDataBinding {
    public final AppTextView checkable;

    protected CheckableBinding(final Object o, final View view, final AppTextView checkable) {
        super(o, view, 0);
        this.checkable = checkable;
    }

    public static CheckableBinding inflate(final LayoutInflater layoutInflater) {
        // Result is discarded; the component passed to inflateInternal is null.
        BindingDefaults.getDefaultComponent();
        return (CheckableBinding) ViewDataBinding.inflateInternal(layoutInflater, 2131558738, null, false, null);
    }
}
