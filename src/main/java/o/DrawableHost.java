/*
 * Abstraction over a view that owns a background drawable, with padding insets, a minimum size,
 * and inset and clip flags.
 */
package o;

import android.graphics.drawable.Drawable;
import android.view.View;

interface DrawableHost {
    public View getView();

    public void setInsets(int left, int top, int right, int bottom);

    public Drawable getBackground();

    public boolean isInsetEnabled();

    public void setMinimumSize(int width, int height);

    public boolean isClipEnabled();

    public void setBackground(Drawable drawable);
}
