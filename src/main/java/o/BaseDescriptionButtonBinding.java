/*
 * Holds the views of a row with a title, an image, a description, a validate button and the
 * button's own description, with no bound variable.
 */
package o;

import android.view.View;

/**
 * Holds the views of a title-image-description row with a validate button
 * (TitleImageDescriptionButtonBinding); the layout binds no variable.
 */
public abstract class BaseDescriptionButtonBinding extends RenamedViewDataBinding {
    /**
     * Each view is set once by the constructor. With no variable and no setter, callers fill the
     * texts and attach the button's listener through these fields themselves.
     */
    public final TextWidget buttonDescription;
    public final TextWidget description;
    public final ImageWidget image;
    public final TextWidget title;
    public final ButtonWidget validateButton;

    protected BaseDescriptionButtonBinding(Object bindingComponent, View root,
            TextWidget buttonDescription, TextWidget description, ImageWidget image, TextWidget title,
            ButtonWidget validateButton) {
        super(bindingComponent, root, 0);
        this.buttonDescription = buttonDescription;
        this.description = description;
        this.image = image;
        this.title = title;
        this.validateButton = validateButton;
    }
}
