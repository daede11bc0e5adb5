package o;

import android.view.View;

/**
 * Holds the views of a title-image-info row (TitleImageInfoBinding) and its item; the subclass
 * routes the button to the item.
 */
public abstract class TitleImageInfoBindingBase extends RenamedViewDataBinding {
    private final ImageWidget image;
    private final TextWidget info;
    public final ButtonWidget button;
    public final ContainerLayout container;
    private final TextWidget title;
    /**
     * Null until setItem is called; the click handler checks for that.
     */
    protected ClickableItem item;

    protected TitleImageInfoBindingBase(Object bindingComponent, View root, ImageWidget image,
            TextWidget info, ButtonWidget button, ContainerLayout container, TextWidget title) {
        super(bindingComponent, root, 0);
        this.image = image;
        this.info = info;
        this.button = button;
        this.container = container;
        this.title = title;
    }

    public abstract void setItem(ClickableItem item);
}
