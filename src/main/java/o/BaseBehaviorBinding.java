/*
 * Abstract binding holder for a screen with an image, a title, a subtitle, an info text and one
 * action button inside a root layout. The constructor only stores the views it is given.
 * Subclasses supply those views and decide through setHandler how the handler reaches the button.
 */
package o;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class BaseBehaviorBinding extends RenamedViewDataBinding {
    protected ActionHandler handler;
    public final AppButton actionButton;
    public final ScreenLayout rootLayout;
    private AppImageView image;
    private AppTextView textSubtitle;
    private AppTextView info;
    private AppTextView title;

    protected BaseBehaviorBinding(Object bindingComponent, View view, AppImageView image, AppTextView info, AppButton actionButton, ScreenLayout rootLayout, AppTextView textSubtitle, AppTextView title) {
        super(bindingComponent, view, 0);
        this.image = image;
        this.info = info;
        this.actionButton = actionButton;
        this.rootLayout = rootLayout;
        this.textSubtitle = textSubtitle;
        this.title = title;
    }

    public abstract void setHandler(ActionHandler handler);
}
