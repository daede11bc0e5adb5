/*
 * Abstract data binding base for a row layout holding two action mode holders, five toggle views,
 * a set view and a manufacturer view. Subclasses receive the row's ItemModel through setItem and
 * bind it to these views.
 */
package o;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class BaseRowBinding extends ViewDataBinding {
    public final ToggleView firstToggle;
    public final ManufacturerView manufacturerView;
    protected ItemModel itemModel;
    public final ToggleView secondToggle;
    public final ActionModeHolder secondModeHolder;
    public final SetView setView;
    public final ToggleView thirdToggle;
    /**
     * The first mode holder and the fourth and fifth toggles are stored privately, so callers and
     * subclasses reach only the public views.
     */
    private ActionModeHolder modeHolder;
    private ToggleView fourthToggle;
    private ToggleView fifthToggle;

    protected BaseRowBinding(Object obj, View view, ActionModeHolder actionModeHolder, ActionModeHolder actionModeHolder2, ManufacturerView manufacturerView, SetView setView, ToggleView toggleView, ToggleView toggleView2, ToggleView toggleView3, ToggleView toggleView4, ToggleView toggleView5) {
        super(obj, view, 0);
        this.modeHolder = actionModeHolder;
        this.secondModeHolder = actionModeHolder2;
        this.manufacturerView = manufacturerView;
        this.setView = setView;
        this.firstToggle = toggleView;
        this.secondToggle = toggleView2;
        this.thirdToggle = toggleView3;
        this.fourthToggle = toggleView4;
        this.fifthToggle = toggleView5;
    }

    public abstract void setItem(ItemModel itemModel);
}
