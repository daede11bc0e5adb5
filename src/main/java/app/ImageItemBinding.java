/*
 * Abstract data-binding class for an item layout: the constructor stores two image views, a
 * container frame, an included layout binding and a scroll settings object, and subclasses
 * implement bind to push an ItemViewModel into those views.
 */
package app;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;

public abstract class ImageItemBinding extends ViewDataBinding {
    private ImageView leftImage;
    public final FrameLayout container;
    public final ImageView rightImage;
    protected ItemViewModel viewData;
    public final IncludedLayoutBinding includedLayout;
    private ScrollSettings writePosition;

    public abstract void bind(ItemViewModel itemViewModel);

    protected ImageItemBinding(Object obj, View view, ImageView imageView, ImageView imageView2, IncludedLayoutBinding includedLayoutBinding, ScrollSettings scrollSettings, FrameLayout frameLayout) {
        // Zero tells ViewDataBinding that this binding observes no local fields.
        super(obj, view, 0);
        this.leftImage = imageView;
        this.rightImage = imageView2;
        this.includedLayout = includedLayoutBinding;
        this.writePosition = scrollSettings;
        this.container = frameLayout;
    }
}
