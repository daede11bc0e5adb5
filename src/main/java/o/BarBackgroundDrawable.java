/*
 * Paints a bar background by handing off to drawables held in a shared BarContainer, and picks
 * which ones from its split and stacked flags on each draw. The container is read at draw and
 * outline time rather than copied, so changes to it show on the next draw. Alpha and colour
 * filters are accepted and ignored.
 */
package o;

import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Outline;
import android.graphics.PixelFormat;
import android.graphics.drawable.Drawable;

final class BarBackgroundDrawable extends Drawable {
    final BarContainer state;

    public BarBackgroundDrawable(BarContainer actionBarDrawerToggle) {
        this.state = actionBarDrawerToggle;
    }


    @Override
    public final void draw(Canvas canvas) {
        // Split mode draws only the split background, never the primary or stacked ones.
        if (this.state.isSplit) {
            if (this.state.splitBackground != null) {
                this.state.splitBackground.draw(canvas);
                return;
            }
            return;
        }
        if (this.state.primaryBackground != null) {
            this.state.primaryBackground.draw(canvas);
        }
        // Stacked is drawn after primary so it lands on top; it needs both a drawable and the
        // stacked flag.
        if (this.state.stackedBackground != null && this.state.isStacked) {
            this.state.stackedBackground.draw(canvas);
        }
    }

    @Override
    public final void setAlpha(int alpha) {
    }

    @Override
    public final void setColorFilter(ColorFilter colorFilter) {
    }

    @Override
    public final int getOpacity() {
        // UNKNOWN, since opacity depends on which delegates end up drawn.
        return PixelFormat.UNKNOWN;
    }

    @Override
    public final void getOutline(Outline outline) {
        if (this.state.isSplit) {
            if (this.state.splitBackground != null) {
                OutlineHelper.getOutline(this.state.primaryBackground, outline);
                return;
            }
            return;
        }
        if (this.state.primaryBackground != null) {
            OutlineHelper.getOutline(this.state.primaryBackground, outline);
        }
    }

    static class OutlineHelper {
        public static void getOutline(Drawable drawable, Outline outline) {
            drawable.getOutline(outline);
        }
    }
}
