package o;

import android.graphics.drawable.Drawable;

/**
 * The bar container's backgrounds and mode, as o.BarBackgroundDrawable draws them; nothing sets
 * them.
 */
final class BarContainer {
    boolean isSplit;
    boolean isStacked;
    Drawable primaryBackground;
    Drawable stackedBackground;
    Drawable splitBackground;
}
