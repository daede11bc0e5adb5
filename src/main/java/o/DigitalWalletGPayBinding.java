/*
 * Abstract data-binding base for a digital-wallet layout. It exposes the layout's button, label
 * and container views as final fields, and holds a presenter for subclasses to bind. Subclasses
 * pass in the view references through the constructor.
 */
package o;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import hr.telleza.android.muci.ui.adaptive.elements.AEDigitalWalletGPayPresenter;

public abstract class DigitalWalletGPayBinding extends ViewDataBinding {
    public final ButtonElement cancelButton;
    public final ButtonElement checkoutButton;
    public final ButtonElement gPayButton;
    public final LabelElement logoView;
    /**
     * The constructor leaves this null; subclasses assign it.
     */
    protected AEDigitalWalletGPayPresenter presenter;
    public final LabelElement titleView;
    public final ContainerElement walletContainer;

    protected DigitalWalletGPayBinding(Object bindingComponent, View view, ButtonElement gPayButton, ContainerElement walletContainer, ButtonElement checkoutButton, ButtonElement cancelButton, LabelElement logoView, LabelElement titleView) {
        // The third argument is the local observable field count given to ViewDataBinding, here
        // one.
        super(bindingComponent, view, 1);
        this.gPayButton = gPayButton;
        this.walletContainer = walletContainer;
        this.checkoutButton = checkoutButton;
        this.cancelButton = cancelButton;
        this.logoView = logoView;
        this.titleView = titleView;
    }
}
