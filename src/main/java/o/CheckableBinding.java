package o;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

/**
 * Base of two checkable layouts: a pair of checkable items, or a single AppTextView named checkable.
 * Each constructor fills the views of its layout; the other layout's stay null.
 */
public abstract class CheckableBinding extends ViewDataBinding {
    public final CheckableView firstItem;
    public final CheckableView secondItem;
    public final AppTextView checkable;

    protected CheckableBinding(Object obj, View view, CheckableView checkableView, CheckableView checkableView2) {
        super(obj, view, 0);
        this.firstItem = checkableView;
        this.secondItem = checkableView2;
        this.checkable = null;
    }

    protected CheckableBinding(final Object o, final View view, final AppTextView checkable) {
        super(o, view, 0);
        this.firstItem = null;
        this.secondItem = null;
        this.checkable = checkable;
    }

    public static CheckableBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup) {
        DataBindingUtil.getDefaultComponent();
        return (CheckableBinding) ViewDataBinding.inflateInternal(layoutInflater, 2131558619, viewGroup, true, null);
    }

    public static CheckableBinding inflate(final LayoutInflater layoutInflater) {
        // Result is discarded; the component passed to inflateInternal is null.
        DataBindingUtil.getDefaultComponent();
        return (CheckableBinding) ViewDataBinding.inflateInternal(layoutInflater, 2131558738, null, false, null);
    }
}
