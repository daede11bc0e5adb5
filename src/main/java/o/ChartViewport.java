package o;

import android.graphics.Matrix;

/**
 * The chart's drawing area: the view size and the content rect inside it (the view less the axis
 * and legend offsets), with the touch matrix of {@link ViewportMatrixHandler}.
 */
public class ChartViewport extends ViewportMatrixHandler {
    public float chartWidth = 0.0f;
    public float chartHeight = 0.0f;

    /** Sets the view size; the content rect keeps its offsets from the edges. */
    public void setChartDimens(float width, float height) {
        float left = offsetLeft(), top = offsetTop(), right = offsetRight(), bottom = offsetBottom();
        this.chartWidth = width;
        this.chartHeight = height;
        restrainViewPort(left, top, right, bottom);
    }

    /** Places the content rect at the given distances from the view edges. */
    public void restrainViewPort(float offsetLeft, float offsetTop, float offsetRight, float offsetBottom) {
        this.contentRect.set(offsetLeft, offsetTop, this.chartWidth - offsetRight, this.chartHeight - offsetBottom);
    }

    public float offsetLeft() {
        return this.contentRect.left;
    }

    public float offsetTop() {
        return this.contentRect.top;
    }

    public float offsetRight() {
        return this.chartWidth - this.contentRect.right;
    }

    public float offsetBottom() {
        return this.chartHeight - this.contentRect.bottom;
    }

    public Matrix getMatrixTouch() {
        return this.baseMatrix;
    }

    /** Whether x lies within the content rect; a pixel of slack keeps edge values in. */
    public boolean isInBoundsX(float x) {
        x = (float) ((int) (x * 100.0f)) / 100.0f;
        return this.contentRect.left <= x + 1.0f && x <= this.contentRect.right + 1.0f;
    }

    public boolean isInBoundsY(float y) {
        y = (float) ((int) (y * 100.0f)) / 100.0f;
        return this.contentRect.top <= y && y <= this.contentRect.bottom + 1.0f;
    }
}
