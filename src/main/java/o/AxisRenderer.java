/*
 * Lays out and draws a chart's horizontal axis onto a Canvas. computeAxis picks the value range,
 * fills the axis entries and measures labels, writing rounded label sizes back into the axis. The
 * draw methods then turn entry or limit values into pixel x positions through the transformer and
 * draw labels, the axis line, vertical grid lines and limit lines against the viewport's content
 * rectangle. Buffers, paths and rectangles are held in fields and reused on every draw, and pooled
 * points and sizes are recycled once read.
 */
package o;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;

import app.FloatPoint;

import java.util.List;

public class AxisRenderer extends BaseAxisRenderer {
    /**
     * Reused grid path, reset before and after each line.
     */
    public Path axisPath = new Path();
    /**
     * Holds x,y pairs for grid entries and is reallocated only when its length no longer matches.
     */
    public float[] pointBuffer = new float[2];
    protected RectF clipRect = new RectF();
    public HorizontalAxis axis;
    /**
     * One x,y pair reused to convert each limit value to pixels.
     */
    protected float[] markerPoints = new float[2];
    protected RectF markerClip = new RectF();
    private Path linePath = new Path();
    /**
     * Start and end points of the current limit line, as x0, y0, x1, y1.
     */
    private float[] lineCoords = new float[4];

    public AxisRenderer(ChartViewport chartViewport, HorizontalAxis horizontalAxis, ValueTransformer valueTransformer) {
        super(chartViewport, valueTransformer, horizontalAxis);
        this.axis = horizontalAxis;
        this.labelPaint.setColor(-16777216);
        // Centered alignment puts each label's middle on its tick x.
        this.labelPaint.setTextAlign(Paint.Align.CENTER);
        // Starting size only, because computeLabelSize and drawAxisLabels set the axis text size.
        this.labelPaint.setTextSize(ChartUtils.dpToPx(10.0f));
    }

    protected final void applyGridPaint() {
        this.gridPaint.setColor(this.axis.gridColor);
        this.gridPaint.setStrokeWidth(this.axis.gridLineWidth);
        this.gridPaint.setPathEffect(this.axis.gridDashEffect);
    }

    @Override
    public void computeAxis(float min, float max, boolean inverted) {
        // when zoomed in, the range is taken from the values at the content edges
        if (this.viewport.contentRect.width() > 10.0f && (this.viewport.scaleX > this.viewport.minScaleX || this.viewport.minScaleX > 1.0f)) {
            float minValue;
            float maxValue;
            ValueTransformer valueTransformer = this.transformer;
            float x = this.viewport.contentRect.left;
            float y = this.viewport.contentRect.top;
            PooledPointD leftPoint = PooledPointD.obtain(0.0d, 0.0d);
            // Only x is used, so the top edge serves as any on-screen y.
            valueTransformer.pixelsToValues(x, y, leftPoint);
            valueTransformer = this.transformer;
            x = this.viewport.contentRect.right;
            y = this.viewport.contentRect.top;
            PooledPointD rightPoint = PooledPointD.obtain(0.0d, 0.0d);
            valueTransformer.pixelsToValues(x, y, rightPoint);
            if (inverted) {
                minValue = (float) rightPoint.x;
                maxValue = (float) leftPoint.x;
            } else {
                minValue = (float) leftPoint.x;
                maxValue = (float) rightPoint.x;
            }
            // Both points go back to the pool after their x is read, and must not be touched after
            // this.
            PooledPointD.recycle(leftPoint);
            PooledPointD.recycle(rightPoint);
            max = maxValue;
            min = minValue;
        }
        // Calls the parent method directly, so label sizes are measured once, by the next line.
        super.computeAxisValues(min, max);
        computeLabelSize();
    }

    @Override
    protected final void computeAxisValues(float min, float max) {
        // Keeps label sizes in step whenever values are recomputed through this override.
        super.computeAxisValues(min, max);
        computeLabelSize();
    }

    /**
     * Typeface and size must be set on the paint before measuring, or the sizes would come from
     * whatever the last draw left there. Rounding example: width 30.4 and height 11.6 store as 30
     * and 12. The rotated box sizes feed the inside label offsets in drawAxisLabels.
     */
    protected void computeLabelSize() {
        String longestLabel = this.axis.getLongestLabel();
        this.labelPaint.setTypeface(this.axis.typeface);
        this.labelPaint.setTextSize(this.axis.getTextSize());
        PooledSize labelSize = ChartUtils.measureTextSize(this.labelPaint, longestLabel);
        float labelWidth = labelSize.width;
        // "Q" serves as a full-height glyph for the label height
        float labelHeight = ChartUtils.measureTextHeight(this.labelPaint, "Q");
        PooledSize rotatedSize = ChartUtils.rotatedSize(labelWidth, labelHeight, this.axis.labelRotationAngle);
        this.axis.labelWidth = Math.round(labelWidth);
        this.axis.labelHeight = Math.round(labelHeight);
        this.axis.labelRotatedWidth = Math.round(rotatedSize.width);
        this.axis.labelRotatedHeight = Math.round(rotatedSize.height);
        PooledSize.recycle(rotatedSize);
        PooledSize.recycle(labelSize);
    }

    public void drawAxisLabels(Canvas canvas) {
        // Draws nothing unless both the axis and its labels are enabled.
        if (this.axis.enabled && this.axis.labelsEnabled) {
            float yOffset = this.axis.getYOffset();
            this.labelPaint.setTypeface(this.axis.typeface);
            this.labelPaint.setTextSize(this.axis.getTextSize());
            this.labelPaint.setColor(this.axis.textColor);
            FloatPoint anchor = FloatPoint.obtain(0.0f, 0.0f);
            if (this.axis.position == HorizontalAxis.Position.TOP) {
                anchor.x = 0.5f;
                anchor.y = 1.0f;
                drawLabels(canvas, this.viewport.contentRect.top - yOffset, anchor);
            } else if (this.axis.position == HorizontalAxis.Position.TOP_INSIDE) {
                anchor.x = 0.5f;
                anchor.y = 1.0f;
                // Inside positions move the labels into the content area by the offset plus the
                // rotated label height, so the labels stay clear of the edge.
                drawLabels(canvas, (this.viewport.contentRect.top + yOffset) + this.axis.labelRotatedHeight, anchor);
            } else if (this.axis.position == HorizontalAxis.Position.BOTTOM) {
                anchor.x = 0.5f;
                anchor.y = 0.0f;
                drawLabels(canvas, this.viewport.contentRect.bottom + yOffset, anchor);
            } else if (this.axis.position == HorizontalAxis.Position.BOTTOM_INSIDE) {
                anchor.x = 0.5f;
                anchor.y = 0.0f;
                drawLabels(canvas, (this.viewport.contentRect.bottom - yOffset) - this.axis.labelRotatedHeight, anchor);
            } else {
                anchor.x = 0.5f;
                anchor.y = 1.0f;
                drawLabels(canvas, this.viewport.contentRect.top - yOffset, anchor);
                anchor.x = 0.5f;
                anchor.y = 0.0f;
                drawLabels(canvas, this.viewport.contentRect.bottom + yOffset, anchor);
            }
            // The anchor is recycled only after every drawLabels call has used it.
            FloatPoint.recycle(anchor);
        }
    }

    public void drawAxisLine(Canvas canvas) {
        if (this.axis.axisLineEnabled && this.axis.enabled) {
            this.axisLinePaint.setColor(this.axis.axisLineColor);
            this.axisLinePaint.setStrokeWidth(this.axis.axisLineWidth);
            this.axisLinePaint.setPathEffect(this.axis.axisLineDashEffect);
            // BOTH_SIDED matches this test and the next, so it gets a line on each edge.
            if (this.axis.position == HorizontalAxis.Position.TOP || this.axis.position == HorizontalAxis.Position.TOP_INSIDE || this.axis.position == HorizontalAxis.Position.BOTH_SIDED) {
                canvas.drawLine(this.viewport.contentRect.left, this.viewport.contentRect.top, this.viewport.contentRect.right, this.viewport.contentRect.top, this.axisLinePaint);
            }
            if (this.axis.position == HorizontalAxis.Position.BOTTOM || this.axis.position == HorizontalAxis.Position.BOTTOM_INSIDE || this.axis.position == HorizontalAxis.Position.BOTH_SIDED) {
                canvas.drawLine(this.viewport.contentRect.left, this.viewport.contentRect.bottom, this.viewport.contentRect.right, this.viewport.contentRect.bottom, this.axisLinePaint);
            }
        }
    }

    protected void drawLabels(Canvas canvas, float y, FloatPoint anchor) {
        float angle = this.axis.labelRotationAngle;
        AxisModel axisModel = this.axis;
        // Centering needs at least one entry, and centeredEntries is then indexed in step with
        // entries.
        boolean centered = axisModel.centerAxisLabels && axisModel.entryCount > 0;
        // Two floats per entry (x then y), for example 5 entries give 10 slots; the y slots stay 0
        // because only x is read back.
        int count = this.axis.entryCount << 1;
        float[] positions = new float[count];
        for (int i = 0; i < count; i += 2) {
            if (centered) {
                positions[i] = this.axis.centeredEntries[i / 2];
            } else {
                positions[i] = this.axis.entries[i / 2];
            }
        }
        this.transformer.valuesToPixels(positions);
        for (int i = 0; i < count; i += 2) {
            float x = positions[i];
            // Ticks outside the horizontal bounds get no label.
            if (this.viewport.isInBoundsX(x)) {
                // The text always comes from entries, even when the position came from
                // centeredEntries.
                String label = this.axis.getValueFormatter().format(this.axis.entries[i / 2]);
                // keeps the last and the first label from being clipped at the chart edges
                if (this.axis.avoidFirstLastClipping) {
                    // The last label moves left by half its width only when it is wider than twice
                    // the right margin and would run past the chart width. Example: chart width
                    // 400, content right 390 gives a 20 px threshold, so a 40 px label at x 380
                    // (ending at 420) moves to 360.
                    if (i / 2 == this.axis.entryCount - 1 && this.axis.entryCount > 1) {
                        float width = ChartUtils.measureTextWidth(this.labelPaint, label);
                        if (width > (this.viewport.chartWidth - this.viewport.contentRect.right) * 2.0f && x + width > this.viewport.chartWidth) {
                            x -= width / 2.0f;
                        }
                    } else if (i == 0) {
                        x += ChartUtils.measureTextWidth(this.labelPaint, label) / 2.0f;
                    }
                }
                drawLabel(canvas, label, x, y, anchor, angle);
            }
        }
    }

    protected final void drawLabel(Canvas canvas, String label, float x, float y, FloatPoint anchor, float angle) {
        ChartUtils.drawText(canvas, label, x, y, this.labelPaint, anchor, angle);
    }

    public void drawGridLines(Canvas canvas) {
        if (this.axis.gridLinesEnabled && this.axis.enabled) {
            // The saved count is restored at the end, which drops the clip set here.
            int save = canvas.save();
            canvas.clipRect(getGridClipRect());
            if (this.pointBuffer.length != this.baseAxis.entryCount << 1) {
                this.pointBuffer = new float[(this.axis.entryCount << 1)];
            }
            float[] positions = this.pointBuffer;
            for (int i = 0; i < positions.length; i += 2) {
                positions[i] = this.axis.entries[i / 2];
                // Both slots get the value, but only the converted x slot is used by drawGridLine.
                positions[i + 1] = this.axis.entries[i / 2];
            }
            this.transformer.valuesToPixels(positions);
            applyGridPaint();
            Path path = this.axisPath;
            path.reset();
            for (int i = 0; i < positions.length; i += 2) {
                // Each line is drawn as its own path, and the shared path is cleared in between.
                drawGridLine(canvas, positions[i], positions[i + 1], path);
            }
            canvas.restoreToCount(save);
        }
    }

    public RectF getGridClipRect() {
        this.clipRect.set(this.viewport.contentRect);
        // A negative inset widens the rectangle by one grid line width on each side, so lines on
        // the content edges are not cut in half. The same rectangle is overwritten on every call.
        this.clipRect.inset(-this.baseAxis.gridLineWidth, 0.0f);
        return this.clipRect;
    }

    protected void drawGridLine(Canvas canvas, float x, float y, Path path) {
        // Runs the full content height at x, and y is not used.
        path.moveTo(x, this.viewport.contentRect.bottom);
        path.lineTo(x, this.viewport.contentRect.top);
        canvas.drawPath(path, this.gridPaint);
        path.reset();
    }

    public void drawLimitLines(Canvas canvas) {
        List<ThresholdLine> list = this.axis.limitLines;
        // A null or empty list draws nothing.
        if (list != null && list.size() > 0) {
            float[] points = this.markerPoints;
            points[0] = 0.0f;
            points[1] = 0.0f;
            int i = 0;
            while (i < list.size()) {
                ThresholdLine line = list.get(i);
                if (line.enabled) {
                    // Save and restore are done per line, so clips do not pile up across lines.
                    int save = canvas.save();
                    this.markerClip.set(this.viewport.contentRect);
                    RectF rect = this.markerClip;
                    float lineWidth = line.lineWidth;
                    rect.inset(-0.0f, 0.0f);
                    canvas.clipRect(this.markerClip);
                    points[0] = line.limit;
                    points[1] = 0.0f;
                    // Only the value's x is converted, and the line then spans the content from
                    // top to bottom at that x.
                    this.transformer.valuesToPixels(points);
                    this.lineCoords[0] = points[0];
                    this.lineCoords[1] = this.viewport.contentRect.top;
                    this.lineCoords[2] = points[0];
                    this.lineCoords[3] = this.viewport.contentRect.bottom;
                    this.linePath.reset();
                    Path path = this.linePath;
                    float[] coords = this.lineCoords;
                    path.moveTo(coords[0], coords[1]);
                    path = this.linePath;
                    coords = this.lineCoords;
                    path.lineTo(coords[2], coords[3]);
                    // Stroke style and the line's own color, width and dash are set for each line,
                    // because the paint is shared.
                    this.limitLinePaint.setStyle(Paint.Style.STROKE);
                    this.limitLinePaint.setColor(line.lineColor);
                    this.limitLinePaint.setStrokeWidth(line.lineWidth);
                    this.limitLinePaint.setPathEffect(line.dashEffect);
                    canvas.drawPath(this.linePath, this.limitLinePaint);
                    line.getYOffset();
                    String label = line.label;
                    canvas.restoreToCount(save);
                }
                i++;
            }
        }
    }
}
