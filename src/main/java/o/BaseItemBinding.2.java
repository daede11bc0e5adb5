/*
 * Abstract data binding base for an item layout. The constructor captures six toggle views, a log
 * view, a set view, a manufacturer view and a state holder from the inflated hierarchy. Concrete
 * subclasses push an ItemState into the layout through setItemState.
 */
package o;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class BaseItemBinding extends ViewDataBinding {
    public final ToggleView firstToggle;
    public final LogView logView;
    public final ToggleView secondToggle;
    public final ToggleView thirdToggle;
    public final ToggleView fourthToggle;
    /**
     * Unlike the other views, the state holder is private, so neither subclasses nor callers can
     * reach it through this base.
     */
    private StateHolder stateHolder;
    public final SetView setView;
    public final ToggleView fifthToggle;
    public final ToggleView sixthToggle;
    public final ManufacturerView manufacturerView;
    protected ItemState itemState;

    protected BaseItemBinding(Object obj, View view, ToggleView toggleView, LogView containerView, ToggleView toggleView2, ToggleView toggleView3, ToggleView toggleView4, StateHolder stateHolder, SetView setView, ToggleView toggleView5, ToggleView toggleView6, ManufacturerView manufacturerView) {
        super(obj, view, 0);
        this.firstToggle = toggleView;
        this.logView = containerView;
        this.secondToggle = toggleView2;
        this.thirdToggle = toggleView3;
        this.fourthToggle = toggleView4;
        this.stateHolder = stateHolder;
        this.setView = setView;
        this.fifthToggle = toggleView5;
        this.sixthToggle = toggleView6;
        this.manufacturerView = manufacturerView;
    }

    public abstract void setItemState(ItemState itemState);
}
