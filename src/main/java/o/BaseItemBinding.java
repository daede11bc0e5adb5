/*
 * Abstract holder for a toggle-row binding. A subclass passes in the inflated views, the toggle,
 * button and container are exposed as public final fields, and binding a ToggleItem is left to
 * setItem.
 */
package o;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;

public abstract class BaseItemBinding extends RenamedViewDataBinding {
    /**
     * Protected so a subclass's setItem and its click and checked-change callbacks can read the
     * bound item.
     */
    protected ToggleItem mItem;
    private View mBoundView1;
    private TextWidget mBoundView3;
    private ImageView mBoundView2;
    private TextWidget mBoundView0;

    public final ToggleView mLog;
    public final ButtonWidget mManufacturer;
    public final ContainerLayout mViewModel;

    protected BaseItemBinding(Object arg2, View arg3, TextWidget arg4, View arg5, ToggleView arg6, ImageView arg7, ButtonWidget arg8, ContainerLayout arg9, TextWidget arg10) {
        super(arg2, arg3, 0);
        this.mBoundView0 = arg4;
        this.mBoundView1 = arg5;
        this.mLog = arg6;
        this.mBoundView2 = arg7;
        this.mManufacturer = arg8;
        this.mViewModel = arg9;
        this.mBoundView3 = arg10;
    }

    public abstract void setItem(ToggleItem arg1);
}
