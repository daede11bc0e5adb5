/*
 * Draws a chart's category axis and its grid. For a range, calculateAxisValues first fills the
 * label values and then has the subclass measure them in computeLabelSize. drawGridLines converts
 * each label value to pixels through the transformer and hands each position to the subclass's
 * drawGridLine. Labels, the axis line and limit lines are drawn entirely by subclasses. The grid
 * buffers are kept in fields and reused from one draw to the next.
 */
package o;

import app.FloatPoint;
import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.RectF;

/**
 * Base of the category-axis renderers: label values and size for the axis range, grid lines at
 * the label values; subclasses place labels, grid and limit lines.
 */
public abstract class AxisRendererBase extends BaseAxisRenderer {
    protected final Viewport viewport;
    protected final ChartXAxis xAxis;
    protected final BaseAxis axis;
    protected final RectF gridClipRect = new RectF();
    protected final RectF limitLineClipRect = new RectF();
    protected final float[] limitLineSegment = new float[2];
    private final Path gridPath = new Path();
    private float[] gridPoints = new float[2];

    public AxisRendererBase(Viewport viewport, ChartXAxis xAxis, ValueTransformer transformer) {
        super(viewport, transformer, xAxis);
        this.viewport = viewport;
        this.xAxis = xAxis;
        // The same axis object as xAxis, held under its base type; the grid code reads its shared
        // settings through this field.
        this.axis = xAxis;
    }

    /** Computes the label values for min..max (reversed when inverted) and measures them. */
    public void updateAxisRange(float min, float max, boolean inverted) {
        calculateAxisValues(min, max);
    }

    @Override
    public void computeAxis(float min, float max, boolean inverted) {
        updateAxisRange(min, max, inverted);
    }

    protected void calculateAxisValues(float min, float max) {
        // The order matters: computeLabelSize measures the labels of the entries that were just
        // computed.
        computeAxisValues(min, max);
        computeLabelSize();
    }

    protected abstract void computeLabelSize();

    public abstract void drawAxisLabels(Canvas canvas);

    protected abstract void drawLabels(Canvas canvas, float position, FloatPoint anchor);

    protected abstract void drawGridLine(Canvas canvas, float x, float y, Path path);

    public abstract void drawAxisLine(Canvas canvas);

    public abstract void drawLimitLines(Canvas canvas);

    public RectF getGridClipRect() {
        this.gridClipRect.set(this.viewport.contentRect);
        // A negative inset widens the clip by the line width on each side, so a grid line on the
        // left or right edge of the content is not cut in half.
        this.gridClipRect.inset(-this.axis.gridLineWidth, 0.0f);
        return this.gridClipRect;
    }

    /** One grid line at each label value, clipped to the content. */
    public void drawGridLines(Canvas canvas) {
        if (!this.axis.gridLinesEnabled || !this.axis.enabled) {
            return;
        }
        int save = canvas.save();
        canvas.clipRect(getGridClipRect());
        // The buffer is reallocated only when the entry count changes; for example, 5 entries need
        // 10 floats.
        if (this.gridPoints.length != this.axis.entryCount * 2) {
            this.gridPoints = new float[this.axis.entryCount * 2];
        }
        float[] points = this.gridPoints;
        for (int i = 0; i < points.length; i += 2) {
            // Both slots of a pair hold the same entry value, so after conversion either pixel
            // coordinate can serve as that entry's position.
            points[i] = this.axis.entries[i / 2];
            points[i + 1] = this.axis.entries[i / 2];
        }
        this.transformer.valuesToPixels(points);
        this.gridPaint.setColor(this.axis.gridColor);
        this.gridPaint.setStrokeWidth(this.axis.gridLineWidth);
        this.gridPaint.setPathEffect(this.axis.gridDashEffect);
        this.gridPath.reset();
        for (int i = 0; i < points.length; i += 2) {
            drawGridLine(canvas, points[i], points[i + 1], this.gridPath);
        }
        // Restores the canvas to its state before the grid clip was applied.
        canvas.restoreToCount(save);
    }

    protected final void drawLabel(Canvas canvas, String text, float x, float y, FloatPoint anchor, float angle) {
        ChartUtils.drawText(canvas, text, x, y, this.labelPaint, anchor.x, anchor.y, angle);
    }
}
