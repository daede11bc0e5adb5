/*
 * Style contract for strokes drawn over StylePoints: stroke width, spacing, scale, dash effect,
 * path bounds, fill and dither settings, and colors fetched by index with their count from
 * getColorCount.
 */
package o;

import android.graphics.DashPathEffect;

public interface StrokeStyle extends BaseStyle<StylePoint> {
    @Deprecated
    boolean isLegacyStyle();

    DashPathEffect getDashEffect();

    DefaultViewsProvider getDefaultViews();

    PathStyle.Bounds getPathBounds();

    float getScale();

    float getStrokeWidth();

    float getSpacing();

    int getColorCount();

    int getColor(int index);

    int getDefaultColor();

    boolean isDither();

    boolean isFilled();
}
