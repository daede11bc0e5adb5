package o;

import android.graphics.Matrix;

/**
 * Maps chart values to pixels and back: value matrix (range to content size, y upwards), then
 * the viewport's touch matrix (zoom and pan), then the offset matrix (content rect position).
 */
public class ValueTransformer {
    protected final ChartViewport viewport;
    protected final Matrix valueMatrix = new Matrix();
    protected final Matrix offsetMatrix = new Matrix();
    private final Matrix inverse = new Matrix();
    private final float[] point = new float[2];

    public ValueTransformer(ChartViewport viewport) {
        this.viewport = viewport;
    }

    /** Scales the value range [xMin, xMin + deltaX] x [yMin, yMin + deltaY] onto the content rect. */
    public void prepareMatrixValuePx(float xMin, float deltaX, float deltaY, float yMin) {
        float scaleX = this.viewport.contentRect.width() / deltaX;
        float scaleY = this.viewport.contentRect.height() / deltaY;
        if (Float.isInfinite(scaleX)) {
            scaleX = 0.0f;
        }
        if (Float.isInfinite(scaleY)) {
            scaleY = 0.0f;
        }
        this.valueMatrix.reset();
        this.valueMatrix.postTranslate(-xMin, -yMin);
        this.valueMatrix.postScale(scaleX, -scaleY);
    }

    /** Moves the origin to the content rect's bottom left, or its top left when y is inverted. */
    public void prepareMatrixOffset(boolean inverted) {
        this.offsetMatrix.reset();
        if (inverted) {
            this.offsetMatrix.setTranslate(this.viewport.offsetLeft(), -this.viewport.offsetTop());
            this.offsetMatrix.postScale(1.0f, -1.0f);
        } else {
            this.offsetMatrix.postTranslate(this.viewport.offsetLeft(), this.viewport.chartHeight - this.viewport.offsetBottom());
        }
    }

    /** Maps x,y value pairs to pixels in place. */
    public void valuesToPixels(float[] pts) {
        this.valueMatrix.mapPoints(pts);
        this.viewport.getMatrixTouch().mapPoints(pts);
        this.offsetMatrix.mapPoints(pts);
    }

    /** Maps pixels back to values. */
    public void pixelsToValues(float x, float y, PooledPointD out) {
        pixelsToValue(x, y);
        out.x = this.point[0];
        out.y = this.point[1];
    }

    public void pixelsToValue(float x, float y, PooledPointD out) {
        pixelsToValue(x, y);
        out.x = this.point[0];
        out.y = this.point[1];
    }

    private void pixelsToValue(float x, float y) {
        this.point[0] = x;
        this.point[1] = y;
        this.offsetMatrix.invert(this.inverse);
        this.inverse.mapPoints(this.point);
        this.viewport.getMatrixTouch().invert(this.inverse);
        this.inverse.mapPoints(this.point);
        this.valueMatrix.invert(this.inverse);
        this.inverse.mapPoints(this.point);
    }
}
