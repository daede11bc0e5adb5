/*
 * Abstract data binding base that keeps references to the layout's button, two text views, two
 * image views and container, plus a model that subclasses set through setModel.
 */
package o;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class TitleColorBinding extends ViewDataBinding {

    public final ButtonRef button;
    public final TextViewRef textView;
    private TextViewRef titleView;
    public final ImageViewRef iconView;
    public final ImageViewRef imageView;
    protected PresenterModel model;
    public abstract void setModel(final PresenterModel model);
    public final ViewGroupRef container;
    protected TitleColorBinding(final Object bindingComponent, final View root, final TextViewRef textViewRef, final ImageViewRef imageViewRef, final ImageViewRef imageViewRef2, final ButtonRef buttonRef, final ViewGroupRef viewGroupRef, final TextViewRef textViewRef2) {
        // A local field count of 0 means the base class tracks no observable fields for this
        // binding.
        super(bindingComponent, root, 0);
        this.textView = textViewRef;
        this.imageView = imageViewRef;
        this.iconView = imageViewRef2;
        this.button = buttonRef;
        this.container = viewGroupRef;
        this.titleView = textViewRef2;
    }
}
