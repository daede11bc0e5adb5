/*
 * Abstract data binding for a check row, holding its root LinearLayout, a divider view and a
 * LabelView check box. inflate builds the concrete binding from a fixed layout resource.
 */
package app;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import o.LabelView;

public abstract class CheckRowBinding extends ViewDataBinding {

    protected CheckRowBinding(Object bindingComponent, View root, LinearLayout rootLayout, View divider, LabelView checkBox) {
        super(bindingComponent, root, 0);
        this.mRootLayout = rootLayout;
        this.mDivider = divider;
        this.mCheckBox = checkBox;
    }

    public final LinearLayout mRootLayout;
    private View mDivider;

    public final LabelView mCheckBox;

    public static CheckRowBinding inflate(LayoutInflater inflater) {
        // Inflates with no parent and without attaching, so the caller must add the returned root
        // to a container itself.
        DataBindingUtil.getDefaultComponent();
        return (CheckRowBinding) ViewDataBinding.inflateInternal(inflater, 2131558628, null, false, null);
    }
}
