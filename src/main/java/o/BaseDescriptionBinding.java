package o;

import android.view.View;
import android.widget.ImageView;

/**
 * Holds the views of a title-image-description row (TitleImageDescriptionBinding) and its item; the
 * subclass routes the button to the item.
 */
public abstract class BaseDescriptionBinding extends RenamedViewDataBinding {
    private final TextWidget description;
    private final ImageView image;
    public final ButtonWidget button;
    public final ContainerLayout container;
    private final TextWidget title;
    /**
     * Null until setItem is called; the click handler checks for that.
     */
    protected ClickableItem item;

    protected BaseDescriptionBinding(Object bindingComponent, View root, TextWidget description,
            ImageView image, ButtonWidget button, ContainerLayout container, TextWidget title) {
        super(bindingComponent, root, 0);
        this.description = description;
        this.image = image;
        this.button = button;
        this.container = container;
        this.title = title;
    }

    public abstract void setItem(ClickableItem item);
}
