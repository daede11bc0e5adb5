/*
 * Data binding for a layout that holds four FrameLayouts, exposed as fields, plus a bound item
 * that subclasses apply in setItem.
 */
package o;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

public abstract class getSortedCustomAttributes extends ViewDataBinding {
    public final FrameLayout frameFour;
    public final FrameLayout frameOne;
    public final FrameLayout frameThree;
    public final FrameLayout frameTwo;
    protected getDevelopmentPlatformVersion item;

    public abstract void setItem(getDevelopmentPlatformVersion item);

    protected getSortedCustomAttributes(Object obj, View view, FrameLayout frameLayout, FrameLayout frameLayout2, FrameLayout frameLayout3, FrameLayout frameLayout4) {
        // Zero is the number of observable local fields this binding tracks.
        super(obj, view, 0);
        this.frameOne = frameLayout;
        this.frameTwo = frameLayout2;
        this.frameThree = frameLayout3;
        this.frameFour = frameLayout4;
    }

    public static getSortedCustomAttributes inflate(LayoutInflater layoutInflater, ViewGroup viewGroup) {
        DataBindingUtil.getDefaultComponent();
        // Inflates the layout by resource id without attaching it to the parent and passes no
        // binding component.
        return (getSortedCustomAttributes) ViewDataBinding.inflateInternal(layoutInflater, 2131558562, viewGroup, false, null);
    }
}
