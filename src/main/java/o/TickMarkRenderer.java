/*
 * Renders an x axis that runs vertically beside the chart's content rectangle. Entries map to y
 * pixel positions, labels sit left or right of the content area, grid and limit lines run
 * horizontally across it, and axis lines run vertically along its edges. The inherited transformer
 * converts between values and pixels, while the viewport supplies the content rectangle and the
 * zoom state. Pooled points and sizes are obtained and recycled around each use. computeLabelSize
 * stores label dimensions on the axis, and updateAxisRange computes the axis values that
 * drawLabels later reads.
 */
package o;

import app.FloatPoint;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;

import java.util.List;

public final class TickMarkRenderer extends AxisRendererBase {
    private ChartLayout layout;
    /**
     * A single path is reused for every limit line and reset after each draw, so segments from one
     * line do not carry over to the next.
     */
    private Path path = new Path();

    public TickMarkRenderer(Viewport chartAnimator, ChartXAxis xAxis, ValueTransformer transformer, ChartLayout layout) {
        super(chartAnimator, xAxis, transformer);
        this.layout = layout;
    }

    @Override
    public final void updateAxisRange(float index, float value, boolean active) {
        // When the content rect is 10 pixels wide or narrower, the passed index and value go
        // straight to calculateAxisValues.
        if (viewport.contentRect.width() > 10.0f) {
            Viewport context = viewport;
            // The range is only taken from the visible content while zoomed in.
            if (context.scaleY > context.minScaleY || context.minScaleY > 1.0f) {
                PooledPointD p1 = PooledPointD.obtain(0.0d, 0.0d);
                PooledPointD p2 = PooledPointD.obtain(0.0d, 0.0d);
                ValueTransformer transformer = this.transformer;
                RectF contentRect = viewport.contentRect;
                // p1 receives the values at the bottom-left corner and p2 the values at the
                // top-left corner; only their y values are used.
                transformer.pixelsToValue(contentRect.left, contentRect.bottom, p1);
                ValueTransformer transformer2 = this.transformer;
                RectF contentRect2 = viewport.contentRect;
                transformer2.pixelsToValue(contentRect2.left, contentRect2.top, p2);
                // active chooses which edge supplies which bound: true makes the top value the
                // index and the bottom value the value, so a top of 100 and a bottom of 0 give
                // index 100 and value 0.
                index = active ? (float) p2.y : (float) p1.y;
                value = active ? (float) p1.y : (float) p2.y;
                // Both points go back to the pool before calculateAxisValues, so they must not be
                // read after this.
                PooledPointD.recycle(p1);
                PooledPointD.recycle(p2);
            }
        }
        calculateAxisValues(index, value);
    }

    @Override
    protected final void computeLabelSize() {
        // The paint must carry the axis typeface and text size before measuring, so the measured
        // size matches the text that drawAxisLabels draws with the same settings.
        labelPaint.setTypeface(xAxis.typeface);
        labelPaint.setTextSize(xAxis.getTextSize());
        // Only the longest label is measured, and its size stands for all labels.
        String longestLabel = xAxis.getLongestLabel();
        PooledSize labelSize = ChartUtils.measureLabel(this.labelPaint, longestLabel);
        // Label widths get a padding of 3.5 times the x offset.
        float labelWidth = (int) (labelSize.width + (xAxis.getXOffset() * 3.5f));
        float height = labelSize.height;
        // The label box is rotated by labelRotationAngle; the rotated width gets the same 3.5
        // times x offset padding, while neither height gets any.
        PooledSize rotatedSize = ChartUtils.rotatedBounds(labelSize.width, height, xAxis.labelRotationAngle);
        xAxis.labelWidth = Math.round(labelWidth);
        xAxis.labelHeight = Math.round(height);
        xAxis.rotatedLabelWidth = (int) (rotatedSize.width + (xAxis.getXOffset() * 3.5f));
        xAxis.rotatedLabelHeight = Math.round(rotatedSize.height);
        // rotatedSize goes back to the pool once its width and height have been copied to the
        // axis.
        PooledSize.recycle(rotatedSize);
    }

    @Override
    public final void drawAxisLabels(Canvas canvas) {
        // Nothing is drawn unless the axis is enabled and label drawing is on.
        if (xAxis.enabled && xAxis.drawLabelsEnabled) {
            float xoffset = xAxis.getXOffset();
            this.labelPaint.setTypeface(xAxis.typeface);
            this.labelPaint.setTextSize(xAxis.getTextSize());
            this.labelPaint.setColor(xAxis.textColor);
            // A single pooled anchor is shared by every branch, each of which sets both
            // coordinates first, and it is recycled once after drawing.
            FloatPoint anchor = FloatPoint.obtain(0.0f, 0.0f);
            RectF contentRect;
            // TOP places labels outside the right edge, xoffset to its right, with anchor x 0.
            if (xAxis.position == ChartXAxis.LabelPosition.TOP) {
                anchor.x = 0.0f;
                anchor.y = 0.5f;
                RectF contentRect2 = viewport.contentRect;
                drawLabels(canvas, contentRect2.right + xoffset, anchor);
            } else if (xAxis.position == ChartXAxis.LabelPosition.TOP_INSIDE) {
                anchor.x = 1.0f;
                anchor.y = 0.5f;
                RectF contentRect3 = viewport.contentRect;
                drawLabels(canvas, contentRect3.right - xoffset, anchor);
            } else if (xAxis.position == ChartXAxis.LabelPosition.BOTTOM) {
                anchor.x = 1.0f;
                anchor.y = 0.5f;
                contentRect = viewport.contentRect;
                drawLabels(canvas, contentRect.left - xoffset, anchor);
            } else if (xAxis.position == ChartXAxis.LabelPosition.BOTTOM_INSIDE) {
                anchor.x = 1.0f;
                anchor.y = 0.5f;
                contentRect = viewport.contentRect;
                drawLabels(canvas, contentRect.left + xoffset, anchor);
            } else {
                anchor.x = 0.0f;
                anchor.y = 0.5f;
                contentRect = viewport.contentRect;
                drawLabels(canvas, contentRect.right + xoffset, anchor);
                anchor.x = 1.0f;
                anchor.y = 0.5f;
                contentRect = viewport.contentRect;
                drawLabels(canvas, contentRect.left - xoffset, anchor);
            }
            FloatPoint.recycle(anchor);
        }
    }

    @Override
    protected final void drawLabels(Canvas canvas, float x, FloatPoint labelPoint) {
        float y;
        float labelRotationAngle = xAxis.labelRotationAngle;
        BaseAxis xAxis = this.xAxis;
        // Centered entries are used only when centerLabels is on and there is at least one entry.
        int mode = (!xAxis.centerLabels || xAxis.entryCount <= 0) ? 0 : 1;
        // The array holds one x,y pair per entry, so 3 entries give n = 6.
        int n = this.xAxis.entryCount << 1;
        // Only the odd slots (vertical positions) are filled before transforming.
        float[] p = new float[n];
        for (int i = 0; i < n; i += 2) {
            if (mode != 0) {
                p[i + 1] = this.xAxis.centeredEntries[i / 2];
            } else {
                p[i + 1] = this.xAxis.entries[i / 2];
            }
        }
        // Converts the pairs in place from values to pixels; the x slots stay 0 going in and are
        // not read afterwards.
        transformer.valuesToPixels(p);
        for (int i = 0; i < n; i += 2) {
            y = p[i + 1];
            // Labels whose pixel y falls outside the viewport's vertical bounds are skipped.
            if (viewport.isInBoundsY(y)) {
                // The text always formats the plain entry at the same index, even when the
                // position came from the centered entry.
                drawLabel(canvas, this.xAxis.getValueFormatter().format(this.xAxis.entries[i / 2]), x, y, labelPoint, labelRotationAngle);
            }
        }
    }

    @Override
    public final RectF getGridClipRect() {
        this.gridClipRect.set(viewport.contentRect);
        this.gridClipRect.inset(0.0f, -this.axis.gridLineWidth);
        return this.gridClipRect;
    }

    @Override
    protected final void drawGridLine(Canvas canvas, float startX, float startY, Path path) {
        RectF contentRect = viewport.contentRect;
        path.moveTo(contentRect.right, startY);
        contentRect = viewport.contentRect;
        path.lineTo(contentRect.left, startY);
        canvas.drawPath(path, this.gridPaint);
        // Resetting leaves the caller's path empty for the next grid line.
        path.reset();
    }

    @Override
    public final void drawAxisLine(Canvas canvas) {
        if (xAxis.drawAxisLineEnabled && xAxis.enabled) {
            this.axisLinePaint.setColor(xAxis.axisLineColor);
            this.axisLinePaint.setStrokeWidth(xAxis.axisLineWidth);
            // TOP, TOP_INSIDE and BOTH_SIDED get a vertical line down the right edge of the
            // content rect.
            if (xAxis.position == ChartXAxis.LabelPosition.TOP || xAxis.position == ChartXAxis.LabelPosition.TOP_INSIDE || xAxis.position == ChartXAxis.LabelPosition.BOTH_SIDED) {
                RectF contentRect = viewport.contentRect;
                float right = contentRect.right;
                float top = contentRect.top;
                contentRect = viewport.contentRect;
                canvas.drawLine(right, top, right, contentRect.bottom, this.axisLinePaint);
            }
            // BOTTOM, BOTTOM_INSIDE and BOTH_SIDED get one down the left edge, so BOTH_SIDED draws
            // both lines.
            if (xAxis.position == ChartXAxis.LabelPosition.BOTTOM || xAxis.position == ChartXAxis.LabelPosition.BOTTOM_INSIDE || xAxis.position == ChartXAxis.LabelPosition.BOTH_SIDED) {
                RectF contentRect2 = viewport.contentRect;
                float left = contentRect2.left;
                float top = contentRect2.top;
                contentRect2 = viewport.contentRect;
                canvas.drawLine(left, top, left, contentRect2.bottom, this.axisLinePaint);
            }
        }
    }

    @Override
    public final void drawLimitLines(Canvas c) {
        List<LimitMarker> limitLines = xAxis.limitLines;
        // Nothing is drawn for a null or empty list.
        if (limitLines != null && limitLines.size() > 0) {
            // Only index 1, the y slot, carries a limit value; the x slot stays 0.
            this.limitLineSegment[0] = 0.0f;
            this.limitLineSegment[1] = 0.0f;
            Path limitLinePath = this.path;
            limitLinePath.reset();
            for (int i = 0; i < limitLines.size(); i++) {
                LimitMarker l = limitLines.get(i);
                // Disabled limit lines are skipped entirely, with no save or restore.
                if (l.enabled) {
                    // Saving before clipping and calling restoreToCount afterwards keeps each
                    // line's clip from affecting later drawing on the canvas.
                    int clipRestoreCount = c.save();
                    this.limitLineClipRect.set(viewport.contentRect);
                    float lineWidth = l.lineWidth;
                    this.limitLineClipRect.inset(0.0f, -0.0f);
                    c.clipRect(this.limitLineClipRect);
                    this.limitLinePaint.setStyle(Paint.Style.STROKE);
                    this.limitLinePaint.setColor(l.lineColor);
                    this.limitLinePaint.setStrokeWidth(l.lineWidth);
                    this.limitLinePaint.setPathEffect(l.dashEffect);
                    this.limitLineSegment[1] = l.limit;
                    // The conversion is in place, so index 1 holds a pixel y until the next
                    // enabled line overwrites it with its own limit.
                    transformer.valuesToPixels(this.limitLineSegment);
                    // The line spans the full content width at the limit's pixel y.
                    limitLinePath.moveTo(viewport.contentRect.left, this.limitLineSegment[1]);
                    limitLinePath.lineTo(viewport.contentRect.right, this.limitLineSegment[1]);
                    c.drawPath(limitLinePath, this.limitLinePaint);
                    limitLinePath.reset();
                    String label = l.label;
                    c.restoreToCount(clipRestoreCount);
                }
            }
        }
    }
}
