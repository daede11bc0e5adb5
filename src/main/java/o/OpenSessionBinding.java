/*
 * Abstract view binding holding four checkable buttons, two linear layouts, a divider, an action
 * mode view and a spacer, plus an AEBarcodePresenter that a subclass binds.
 */
package o;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.Space;

import androidx.databinding.ViewDataBinding;

import hr.telleza.android.muci.ui.adaptive.elements.AEBarcodePresenter;

public abstract class OpenSessionBinding extends ViewDataBinding {
    public final CheckableButton checkable;
    public final LinearLayout contentLayout;
    public final View divider;
    public final LinearLayout layout;
    protected AEBarcodePresenter presenter;
    public final ActionModeView actionModeView;
    public final Space space;
    public final CheckableButton secondCheckable;
    public final CheckableButton thirdCheckable;
    public final CheckableButton fourthCheckable;

    /**
     * Parameter order differs from field order, with layout before contentLayout, so subclasses
     * must pass views in this sequence; the 0 passed to super declares no observed local fields.
     */
    protected OpenSessionBinding(Object obj, View view, CheckableButton checkable, LinearLayout layout, LinearLayout contentLayout, View divider, ActionModeView actionModeView, Space space, CheckableButton secondCheckable, CheckableButton thirdCheckable, CheckableButton fourthCheckable) {
        super(obj, view, 0);
        this.checkable = checkable;
        this.layout = layout;
        this.contentLayout = contentLayout;
        this.divider = divider;
        this.actionModeView = actionModeView;
        this.space = space;
        this.secondCheckable = secondCheckable;
        this.thirdCheckable = thirdCheckable;
        this.fourthCheckable = fourthCheckable;
    }
}
