package o;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

public abstract class CheckableBinding extends ViewDataBinding {
    public final CheckableView firstItem;
    public final CheckableView secondItem;

    protected CheckableBinding(Object obj, View view, CheckableView checkableView, CheckableView checkableView2) {
        super(obj, view, 0);
        this.firstItem = checkableView;
        this.secondItem = checkableView2;
    }

    public static CheckableBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup) {
        DataBindingUtil.getDefaultComponent();
        return (CheckableBinding) ViewDataBinding.inflateInternal(layoutInflater, 2131558619, viewGroup, true, null);
    }
}
