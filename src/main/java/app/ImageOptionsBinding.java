/*
 * Base binding for an image-options layout that holds references to its header, image, root layout
 * and two checkable items, plus the model supplied through setModel. Subclasses fill these views
 * in through the constructor and decide how a model is bound.
 */
package app;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;

public abstract class ImageOptionsBinding extends ViewDataBinding {

    public final HeaderLayout stack;

    public final CheckableItemView primaryCheckable;

    public final BindingRootLayout set;

    public final CheckableItemView secondaryCheckable;

    /**
     * Kept private and non-final, unlike the other view references, so subclasses cannot reach it
     * directly.
     */
    private ImageView imageView;
    protected ImageOptionsModel zIndexHolder;

    protected ImageOptionsBinding(Object bindingComponent, View root, HeaderLayout stack_, ImageView imageView_, CheckableItemView primaryCheckable, BindingRootLayout set_, CheckableItemView secondaryCheckable) {
        // The 0 passed to the superclass is the number of observable fields this binding tracks.
        super(bindingComponent, root, 0);
        stack = stack_;
        imageView = imageView_;
        this.primaryCheckable = primaryCheckable;
        set = set_;
        this.secondaryCheckable = secondaryCheckable;
    }

    public abstract void setModel(ImageOptionsModel model);
}
