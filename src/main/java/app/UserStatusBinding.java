/*
 * Abstract data binding of the user-status screen. The constructor takes the already-inflated
 * views and keeps each in a field, passing only the binding component and root to
 * RenamedViewDataBinding. setVariable hands every variable to the subclass's onSetVariable, and
 * mapBindings passes straight through to the superclass. So the subclass alone decides which
 * variables it accepts and how the model reaches the views.
 */
package app;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;

import o.AppButton;
import o.AppImageView;
import o.AppLayout;
import o.AppTextView;
import o.RenamedViewDataBinding;

/**
 * Holds the views of the user-status screen and its model; the subclass binds the model's state to
 * the texts, the status icon and the button.
 */
public abstract class UserStatusBinding extends RenamedViewDataBinding {
    /**
     * image, textUserStatus and title are private with no getters, so subclasses cannot reach
     * them; the other views are public.
     */
    private final AppImageView image;
    public final AppImageView imageView;
    public final AppButton button;
    public final AppLayout container;
    public final AppTextView primaryText;
    public final AppTextView secondaryText;
    public final AppTextView tertiaryText;
    private final AppTextView textUserStatus;
    private final AppTextView title;
    /**
     * Starts null and is never assigned in this class; being protected, it is left for the
     * subclass to fill.
     */
    protected UserStatusModel model;

    protected UserStatusBinding(Object bindingComponent, View root, AppImageView image,
            AppImageView imageView, AppButton button, AppLayout container, AppTextView primaryText,
            AppTextView secondaryText, AppTextView tertiaryText, AppTextView textUserStatus,
            AppTextView title) {
        super(bindingComponent, root, 0);
        this.image = image;
        this.imageView = imageView;
        this.button = button;
        this.container = container;
        this.primaryText = primaryText;
        this.secondaryText = secondaryText;
        this.tertiaryText = tertiaryText;
        this.textUserStatus = textUserStatus;
        this.title = title;
    }

    protected static Object[] mapBindings(DataBindingComponent bindingComponent, View root,
            int numBindings, IncludedLayouts includes, SparseIntArray viewsWithIds) {
        return RenamedViewDataBinding.mapBindings(bindingComponent, root, numBindings, includes, viewsWithIds);
    }

    /**
     * The subclass's result is returned unchanged; in data binding it tells the caller whether the
     * variable id was accepted.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        return onSetVariable(variableId, variable);
    }

    public abstract boolean onSetVariable(int variableId, Object variable);

    public abstract void setModel(UserStatusModel model);
}
