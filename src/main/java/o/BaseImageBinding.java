/*
 * Abstract holder for an image-row binding. It keeps the views a subclass passes in, exposes the
 * button and container widgets as public final fields, and leaves binding a ClickableItem to
 * setItem.
 */
package o;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;

public abstract class BaseImageBinding extends ViewDataBinding {
    protected ClickableItem mItem;
    private ImageView mBoundView1;
    private ItemLayout mBoundView0;
    private TextWidget mBoundView3;

    public final ButtonWidget mManufacturer;
    private TextWidget mBoundView2;
    public final ContainerLayout mViewModel;

    protected BaseImageBinding(Object arg2, View arg3, ButtonWidget arg4, ItemLayout arg5, ImageView arg6, TextWidget arg7, ContainerLayout arg8, TextWidget arg9) {
        // Zero tells ViewDataBinding there are no observable fields to track.
        super(arg2, arg3, 0);
        this.mManufacturer = arg4;
        this.mBoundView0 = arg5;
        this.mBoundView1 = arg6;
        this.mBoundView2 = arg7;
        this.mViewModel = arg8;
        this.mBoundView3 = arg9;
    }

    public abstract void setItem(ClickableItem arg1);
}
