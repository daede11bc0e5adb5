package o;

/**
 * Model of a clickable item row (the title-image-description and title-image-info bindings, the
 * action rows): what a click on the row's button does.
 */
public interface ClickableItem {
    void onClick();
}
