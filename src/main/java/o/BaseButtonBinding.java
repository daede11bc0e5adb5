/*
 * Abstract base for a data-binding class. A subclass passes in the inflated views and supplies
 * setItem. The constructor only stores each view reference and hands the binding component and
 * root to ViewDataBinding with zero observed fields.
 */
package o;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class BaseButtonBinding extends ViewDataBinding {
    public final TextWidget mButton;
    private View mBoundView1;
    private TextWidget mBoundView4;
    public final ContentPanel mEnabled;
    private TextWidget mBoundView3;
    protected ButtonItem mItem;
    private View mBoundView2;
    private SectionView mMode;
    private TextWidget mBoundView0;

    public final ButtonWidget mManufacturer;
    public final ContainerLayout mViewModel;

    protected BaseButtonBinding(Object arg2, View arg3, TextWidget arg4, TextWidget arg5, View arg6, View arg7, SectionView arg8, ButtonWidget arg9, ContainerLayout arg10, ContentPanel arg11, TextWidget arg12, TextWidget arg13) {
        super(arg2, arg3, 0);
        this.mButton = arg4;
        this.mBoundView0 = arg5;
        this.mBoundView1 = arg6;
        this.mBoundView2 = arg7;
        this.mMode = arg8;
        this.mManufacturer = arg9;
        this.mViewModel = arg10;
        this.mEnabled = arg11;
        this.mBoundView3 = arg12;
        this.mBoundView4 = arg13;
    }

    /**
     * The only abstract member, so each concrete binding decides how storing the item marks its
     * bindings dirty.
     */
    public abstract void setItem(ButtonItem arg1);
}
