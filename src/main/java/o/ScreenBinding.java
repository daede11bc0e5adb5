/*
 * Abstract data-binding base for a screen that holds three checkable buttons, one scrolling
 * content view and one title label. Each view is passed in through the constructor and kept in a
 * private field.
 */
package o;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class ScreenBinding extends ViewDataBinding {
    private CheckableButton firstButton;
    private CheckableButton secondButton;
    private ScrollingContent thirdView;
    private CheckableButton fourthButton;
    private TitleLabel titleView;

    protected ScreenBinding(Object bindingComponent, View root, CheckableButton firstButton, CheckableButton secondButton, ScrollingContent thirdView, CheckableButton fourthButton, TitleLabel titleView) {
        // Passes zero to ViewDataBinding as the local field count, so this binding declares no
        // observable fields of its own.
        super(bindingComponent, root, 0);
        this.firstButton = firstButton;
        this.secondButton = secondButton;
        this.thirdView = thirdView;
        this.fourthButton = fourthButton;
        this.titleView = titleView;
    }
}
