/*
 * Static helpers that the chart renderers use to convert dp to pixels, measure text width, height
 * and line metrics, size a rotated label's box, and draw text pinned to an anchor point. The
 * measuring methods reuse one static Rect and one FontMetrics, so each call overwrites the
 * previous call's bounds. Sizes come back as PooledSize objects; drawText returns its own with
 * recycle once read. Several methods are second names that forward to another.
 */
package o;

import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;

/** Measuring and unit helpers of the chart renderers. */
public final class ChartUtils {
    /**
     * Scratch objects shared by every call: read a result before the next measurement overwrites
     * it.
     */
    private static final Rect BOUNDS = new Rect();
    private static final Paint.FontMetrics METRICS = new Paint.FontMetrics();

    private ChartUtils() {
    }

    /** dp to pixels with the display's density. */
    /** The device's API level, for drawing features newer releases add. */
    public static int getSdkVersion() {
        return android.os.Build.VERSION.SDK_INT;
    }

    public static float dpToPx(float dp) {
        // This uses the system display's density, not a given context's. At density 2.75, 12 dp
        // gives 33 px.
        return dp * Resources.getSystem().getDisplayMetrics().density;
    }

    public static float convertDpToPixel(float dp) {
        return dpToPx(dp);
    }

    public static int measureTextWidth(Paint paint, String text) {
        // Returns the advance width cut to an int, so 41.8 px gives 41.
        return (int) paint.measureText(text);
    }

    public static int calcTextWidth(Paint paint, String text) {
        return measureTextWidth(paint, text);
    }

    public static int measureTextHeight(Paint paint, String text) {
        // Measures the glyphs' own bounds, so the height depends on the text: "gy" reaches lower
        // than "ac".
        BOUNDS.set(0, 0, 0, 0);
        paint.getTextBounds(text, 0, text.length(), BOUNDS);
        return BOUNDS.height();
    }

    public static int calcTextHeight(Paint paint, String text) {
        return measureTextHeight(paint, text);
    }

    public static float getLineHeight(Paint paint, Paint.FontMetrics metrics) {
        paint.getFontMetrics(metrics);
        // The ascent is negative, so this adds the space above the baseline to the space below it.
        return metrics.descent - metrics.ascent;
    }

    public static float getLineSpacing(Paint paint, Paint.FontMetrics metrics) {
        paint.getFontMetrics(metrics);
        // Adds the gap between the font's top and its ascent to the font's bottom below the
        // baseline.
        return metrics.ascent - metrics.top + metrics.bottom;
    }

    /** Width of the text and height of its bounds. */
    public static PooledSize measureTextSize(Paint paint, String text) {
        BOUNDS.set(0, 0, 0, 0);
        // Uses the width of the glyph bounds, which can differ from the advance width that
        // measureTextWidth returns.
        paint.getTextBounds(text, 0, text.length(), BOUNDS);
        return PooledSize.obtain(BOUNDS.width(), BOUNDS.height());
    }

    public static PooledSize measureLabel(Paint paint, String text) {
        return measureTextSize(paint, text);
    }

    /** Size of the box around a width x height rectangle turned by the angle in degrees. */
    public static PooledSize rotatedSize(float width, float height, float degrees) {
        double radians = Math.toRadians(degrees);
        // A 40 x 10 box turned 90 degrees gives about 10 x 40; turned 45 degrees, both sides are
        // about (40 + 10) x 0.707 = 35.4.
        return PooledSize.obtain(
                Math.abs(width * (float) Math.cos(radians)) + Math.abs(height * (float) Math.sin(radians)),
                Math.abs(width * (float) Math.sin(radians)) + Math.abs(height * (float) Math.cos(radians)));
    }

    public static PooledSize rotatedBounds(float width, float height, float degrees) {
        return rotatedSize(width, height, degrees);
    }

    public static void drawText(Canvas canvas, String text, float x, float y, Paint paint, app.FloatPoint anchor, float angle) {
        drawText(canvas, text, x, y, paint, anchor.x, anchor.y, angle);
    }

    /**
     * Draws the text so that the point (anchorX, anchorY) of its box (0..1 of width and line
     * height) lies at x,y; with an angle the text turns around that point.
     */
    public static void drawText(Canvas canvas, String text, float x, float y, Paint paint, float anchorX, float anchorY, float angle) {
        // Fills METRICS and returns the font's line spacing, which is used as the box height.
        float lineHeight = paint.getFontMetrics(METRICS);
        paint.getTextBounds(text, 0, text.length(), BOUNDS);
        float drawX = -BOUNDS.left;
        float drawY = -METRICS.ascent;
        Paint.Align align = paint.getTextAlign();
        // The offsets below assume left alignment; the caller's alignment is restored at the end.
        paint.setTextAlign(Paint.Align.LEFT);
        if (angle != 0.0f) {
            // With a turn, the text is first centred on the origin, so it rotates around its
            // middle.
            drawX -= BOUNDS.width() * 0.5f;
            drawY -= lineHeight * 0.5f;
            float translateX = x;
            float translateY = y;
            // The anchor moves the centre by the turned box's size. anchorY 0 with a turned height
            // of 30 moves it 15 px down, which puts the box's top at y.
            if (anchorX != 0.5f || anchorY != 0.5f) {
                PooledSize rotated = rotatedSize(BOUNDS.width(), lineHeight, angle);
                translateX -= rotated.width * (anchorX - 0.5f);
                translateY -= rotated.height * (anchorY - 0.5f);
                PooledSize.recycle(rotated);
            }
            canvas.save();
            canvas.translate(translateX, translateY);
            canvas.rotate(angle);
            canvas.drawText(text, drawX, drawY, paint);
            canvas.restore();
        } else {
            // Without a turn, the box moves left and up by its anchor fractions. A 40 px width
            // with anchorX 0.5 starts 20 px left of x, and anchorY 1 ends the line box at y.
            drawX -= BOUNDS.width() * anchorX;
            drawY -= lineHeight * anchorY;
            canvas.drawText(text, drawX + x, drawY + y, paint);
        }
        paint.setTextAlign(align);
    }

    /** Rounds to one significant digit above: 23.4 gives 20, 0.0372 gives 0.04. */
    public static float roundToNextSignificant(double number) {
        // These inputs return 0 before any logarithm is taken.
        if (Double.isInfinite(number) || Double.isNaN(number) || number == 0.0) {
            return 0.0f;
        }
        // digits counts the places before the point, rounded up. For 95 it is 2 and the magnitude
        // is 0.1; round(9.5) is 10, so the result is 100. A negative input keeps its sign, so
        // -23.4 gives -20.
        float digits = (float) Math.ceil((float) Math.log10(number < 0 ? -number : number));
        float magnitude = (float) Math.pow(10, 1 - (int) digits);
        long shifted = Math.round(number * magnitude);
        return shifted / magnitude;
    }
}
