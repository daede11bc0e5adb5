/*
 * Data-binding base for a layout driven by an AEInputSwitchPresenter, holding three child bindings
 * for label, toggle and message and declaring zero local observable fields to ViewDataBinding.
 */
package o;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import hr.telleza.android.muci.ui.adaptive.elements.AEInputSwitchPresenter;

public abstract class InputSwitchBinding extends ViewDataBinding {
    public final LabelBinding x;
    public final ToggleBinding checkable;
    public final MessageBinding enabled;
    protected AEInputSwitchPresenter presenter;

    protected InputSwitchBinding(Object obj, View view, LabelBinding labelBinding, ToggleBinding toggleBinding, MessageBinding messageBinding) {
        super(obj, view, 0);
        this.x = labelBinding;
        this.checkable = toggleBinding;
        this.enabled = messageBinding;
    }
}
