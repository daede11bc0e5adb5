/*
 * Base renderer that fills a chart path with either a drawable or a solid color. On API 18 and
 * above, both helpers clip the canvas to the path and then restore it, so later drawing is not
 * clipped. Below API 18, the drawable fill throws, while the color fill instead draws the path
 * with the shared render paint.
 */
package app;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.drawable.Drawable;

public abstract class FillRenderer extends DataRenderer {
    public FillRenderer(RenderParams resourceParams, RenderOptions options) {
        super(resourceParams, options);
    }

    protected final void fillPathWithDrawable(Canvas canvas, Path path, Drawable drawable) {
        // Path clipping is used only from API 18. This method has no other route below that level,
        // so it reaches the exception.
        if (SdkInfo.apiLevel() >= 18) {
            int saveCount = canvas.save();
            canvas.clipPath(path);
            // The drawable is stretched over the whole content rectangle, and the clip cuts it
            // down to the path's shape.
            drawable.setBounds((int) viewPort.contentRect.left, (int) viewPort.contentRect.top, (int) viewPort.contentRect.right, (int) viewPort.contentRect.bottom);
            drawable.draw(canvas);
            // Restoring to the saved count removes the clip even if the drawable saved further
            // canvas states.
            canvas.restoreToCount(saveCount);
            return;
        }
        StringBuilder sb = new StringBuilder(128);
        sb.append("Fill-drawables not (yet) supported below API level ");
        sb.append(18);
        sb.append(", this code was run on API level ");
        sb.append(SdkInfo.apiLevel());
        sb.append(".");
        throw new RuntimeException(sb.toString());
    }

    protected final void fillPathWithColor(Canvas canvas, Path path, int color, int fillAlpha) {
        // Keeps the RGB bits of color and replaces its alpha with fillAlpha. For example,
        // 0xFF00FF00 with fillAlpha 128 gives 0x8000FF00. Only the low 8 bits of fillAlpha survive
        // the shift.
        int alpha = (fillAlpha << 24) | (16777215 & color);
        if (SdkInfo.apiLevel() >= 18) {
            int saveCount = canvas.save();
            canvas.clipPath(path);
            canvas.drawColor(alpha);
            canvas.restoreToCount(saveCount);
            return;
        }
        // The shared paint's style and color are saved here and put back afterwards, so other
        // draws that use renderPaint see them unchanged.
        Paint.Style style = renderPaint.getStyle();
        int color2 = renderPaint.getColor();
        renderPaint.setStyle(Paint.Style.FILL);
        renderPaint.setColor(alpha);
        canvas.drawPath(path, renderPaint);
        renderPaint.setColor(color2);
        renderPaint.setStyle(style);
    }
}
