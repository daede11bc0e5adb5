/*
 * Data-binding base for an info layout that holds the views a subclass hands in: an image
 * container, info and title labels, an action button and a toggle switch. It also holds the model,
 * which subclasses fill through setModel.
 */
package o;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class BaseInfoBinding extends RenamedViewDataBinding {
    public final ActionButton actionButton;
    public final ToggleSwitch switchView;
    /**
     * Protected so the concrete binding can store the model in setModel and read it again in its
     * click handler.
     */
    protected InfoModel model;

    private ScrollContainer imageContainer;
    private TextLabel infoView;
    private TextLabel titleView;

    protected BaseInfoBinding(Object _bindingComponent, View _root, ScrollContainer imageContainer,
                                    TextLabel infoView, ActionButton actionButton,
                                    ToggleSwitch switchView, TextLabel titleView) {
        super (_bindingComponent, _root, 0);
        this.imageContainer = imageContainer;
        this.infoView = infoView;
        this.actionButton = actionButton;
        this.switchView = switchView;
        this.titleView = titleView;
    }
    /**
     * InfoModelBinding implements this by storing the model, marking it dirty and requesting a
     * rebind.
     */
    public abstract void setModel(InfoModel Model);
}
