/*
 * Extends ItemSet with read-only appearance values: a drawable, alpha, size, color and an enabled
 * switch.
 */
package o;

import android.graphics.drawable.Drawable;

public interface StyledItemSet<T extends Item> extends ItemSet<T> {
    Drawable getDrawable();

    int getAlpha();

    float getSize();

    int getColor();

    boolean isEnabled();
}
