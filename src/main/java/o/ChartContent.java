/*
 * A line chart view whose drawing depends on its data, its size and its offsets. setData stores
 * the data, and onSizeChanged gives the viewport the view's size. onDraw then computes the left
 * axis range and the axis labels, fits the content area, and prepares the one value-to-pixel
 * transformer that the axis renderers and series share. It draws in this order: grid background, x
 * grid lines, clipped lines and fills, unclipped circles, then the axes over them. The touch, drag
 * and scale flags are only stored and returned by their getters.
 */
package o;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.View;

import java.util.List;

import app.AxisStyle;
import common.ChartComponent;
import shared.ChartPoint;
import shared.LabelAxisRenderer;
import shared.LeftAxisRenderer;
import shared.LineChartData;
import shared.LineSeriesDataSet;

/**
 * The line chart view (element_ae_chart_line's chart): each series of its data as a line through
 * its points in x order, the area under it filled, circles on its points, over the left value
 * axis, with the x axis's labels. Without data it shows its no-data text.
 */
public class ChartContent extends View {
    /**
     * The description and legend are held for callers to configure; onDraw never draws them.
     */
    private final ChartComponent description = new ChartComponent();
    private final ChartComponent legend = new ChartComponent();
    private final Viewport viewPort = new Viewport();
    /**
     * Maps chart values to pixels inside the viewport's content rect; it is correct only after
     * onDraw has restrained the viewport.
     */
    private final ValueTransformer transformer = new ValueTransformer(viewPort);
    private final HorizontalAxis xAxis = new HorizontalAxis();
    private final AxisStyle axisLeft = new AxisStyle(AxisStyle.Side.LEFT);
    /**
     * The right axis is configurable, but only the left axis's range and renderer are used when
     * drawing.
     */
    private final AxisStyle axisRight = new AxisStyle(AxisStyle.Side.RIGHT);
    /**
     * Either renderer can be replaced by its setter; onDraw uses whichever is set when it runs.
     */
    private AxisRenderer xAxisRenderer = new AxisRenderer(viewPort, xAxis, transformer);
    private LeftAxisRenderer leftAxisRenderer = new LeftAxisRenderer(viewPort, axisLeft, transformer);
    private final Paint linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint fillPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path path = new Path();
    private LineChartData data;
    /**
     * A null or empty text draws nothing when there is no data.
     */
    private String noDataText = "No chart data available.";
    /**
     * Null until setViewPortOffsets is called; after that, these fixed margins replace the margins
     * computed from the x labels.
     */
    private float[] offsets;
    private boolean highlightPerDragEnabled = true;
    private boolean dragEnabled = true;
    private boolean drawGridBackground = false;
    private boolean touchEnabled = true;
    private boolean scaleEnabled = true;
    private boolean pinchZoom = false;

    public ChartContent(Context context) {
        this(context, null);
    }

    public ChartContent(Context context, AttributeSet attrs) {
        // Lines are stroked and areas and circles filled. The no-data text is centred on its x, so
        // drawing at half the width centres it.
        super(context, attrs);
        linePaint.setStyle(Paint.Style.STROKE);
        fillPaint.setStyle(Paint.Style.FILL);
        textPaint.setTextAlign(Paint.Align.CENTER);
        textPaint.setTextSize(ChartUtils.dpToPx(12f));
        textPaint.setColor(0xFFF7BD33);
    }

    public ChartComponent getDescription() { return description; }
    public ChartComponent getLegend() { return legend; }
    public HorizontalAxis getXAxis() { return xAxis; }
    public AxisStyle getAxisLeft() { return axisLeft; }
    public AxisStyle getAxisRight() { return axisRight; }
    public Viewport getViewPort() { return viewPort; }
    /** The value-to-pixel mapping of an axis's side (both sides share the left axis's range). */
    public ValueTransformer getTransformer(AxisStyle.Side side) { return transformer; }
    public LineChartData getData() { return data; }
    public boolean isDragEnabled() { return dragEnabled; }
    public boolean isHighlightPerDragEnabled() { return highlightPerDragEnabled; }
    public boolean isTouchEnabled() { return touchEnabled; }
    public boolean isScaleEnabled() { return scaleEnabled; }
    public boolean isPinchZoomEnabled() { return pinchZoom; }

    public void setHighlightPerDragEnabled(boolean enabled) { highlightPerDragEnabled = enabled; }
    public void setDragEnabled(boolean enabled) { dragEnabled = enabled; }
    public void setDrawGridBackground(boolean enabled) { drawGridBackground = enabled; }
    public void setTouchEnabled(boolean enabled) { touchEnabled = enabled; }
    public void setScaleEnabled(boolean enabled) { scaleEnabled = enabled; }
    public void setPinchZoom(boolean enabled) { pinchZoom = enabled; }
    public void setNoDataText(String text) { noDataText = text; }
    public void setRendererLeftYAxis(LeftAxisRenderer renderer) { leftAxisRenderer = renderer; }
    public void setXAxisRenderer(AxisRenderer renderer) { xAxisRenderer = renderer; }

    /**
     * Null data, or data with no sets, shows the no-data text on the next draw.
     */
    public void setData(LineChartData data) {
        this.data = data;
        invalidate();
    }

    /** Fixes the content area's distances from the view's edges (pixels). */
    public void setViewPortOffsets(float left, float top, float right, float bottom) {
        // The order is left, top, right, bottom, as onDraw reads them.
        offsets = new float[]{left, top, right, bottom};
        invalidate();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // The viewport needs the view's size before onDraw can restrain the content area inside
        // it.
        viewPort.setChartDimens(w, h);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // With nothing to plot, no axis range or transformer is computed.
        if (data == null || data.getDataSets().isEmpty()) {
            if (noDataText != null && !noDataText.isEmpty()) canvas.drawText(noDataText, getWidth() / 2f, getHeight() / 2f, textPaint);
            return;
        }
        float xMin = data.getXMin();
        // This keeps the x width passed to the transformer at least 1. A single point at x = 5
        // gives a range of 5 to 6.
        float xMax = Math.max(data.getXMax(), xMin + 1f);
        // The range must be set before the renderers compute their labels and before the
        // transformer matrix is built.
        axisLeft.computeRange(data.getYMin(), data.getYMax());
        leftAxisRenderer.computeAxis(axisLeft.axisMinimum, axisLeft.axisMaximum, axisLeft.inverted);
        xAxisRenderer.computeAxis(xMin, xMax, false);
        if (offsets != null) {
            viewPort.restrainViewPort(offsets[0], offsets[1], offsets[2], offsets[3]);
        } else {
            // The space for the x labels goes only on the side where they sit. Labels 30 px high
            // with a y offset of 5 get a 40 px margin; any other position gets none.
            float labels = xAxis.labelRotatedHeight + 2 * xAxis.getYOffset();
            viewPort.restrainViewPort(0f, xAxis.position == HorizontalAxis.Position.TOP ? labels : 0f, 0f,
                    xAxis.position == HorizontalAxis.Position.BOTTOM ? labels : 0f);
        }
        // This runs after restrainViewPort, because the matrix maps the x and y ranges onto the
        // content rect just fixed.
        transformer.prepareMatrixValuePx(xMin, xMax - xMin, axisLeft.axisRange, axisLeft.axisMinimum);
        transformer.prepareMatrixOffset(axisLeft.inverted);

        if (drawGridBackground) {
            // fillPaint's colour is set again for each fill and circle, so reusing it here is
            // harmless.
            fillPaint.setColor(0xFFF0F0F0);
            canvas.drawRect(viewPort.contentRect, fillPaint);
        }
        if (xAxis.getDrawGridLines()) xAxisRenderer.drawGridLines(canvas);
        // Lines and fills are clipped to the content area so they never cover the axis labels;
        // restoreToCount drops only this clip.
        int save = canvas.save();
        canvas.clipRect(viewPort.contentRect);
        for (LineSeriesDataSet set : data.getDataSets()) drawSeries(canvas, set);
        canvas.restoreToCount(save);
        // The circles may reach past the content area (a point at its edge is drawn whole).
        for (LineSeriesDataSet set : data.getDataSets()) drawCircles(canvas, set);
        // The axes are drawn last, on top of the series and circles.
        xAxisRenderer.drawAxisLine(canvas);
        xAxisRenderer.drawAxisLabels(canvas);
        leftAxisRenderer.draw(canvas);
    }

    /** The set's points as pixel x,y pairs. */
    private float[] pixels(List<ChartPoint> entries) {
        // The points are interleaved x,y pairs, so three points make six floats, converted to
        // pixels in place.
        float[] points = new float[entries.size() * 2];
        for (int i = 0; i < entries.size(); i++) {
            points[2 * i] = entries.get(i).getX();
            points[2 * i + 1] = entries.get(i).getY();
        }
        transformer.valuesToPixels(points);
        return points;
    }

    private void drawSeries(Canvas canvas, LineSeriesDataSet set) {
        List<ChartPoint> entries = set.entries;
        float[] points = pixels(entries);
        // A set with fewer than two points gets no line or fill; drawCircles still draws its
        // points.
        if (entries.size() > 1) {
            linePath(points, set.mode);
            if (set.drawFilled) {
                // The fill's floor is the axis edge at the bottom of the content: the minimum, or
                // the maximum when the axis is inverted. Only its y is used.
                float[] foot = {0f, axisLeft.inverted ? axisLeft.axisMaximum : axisLeft.axisMinimum};
                transformer.valuesToPixels(foot);
                // The path is closed down to the floor under the last point and back under the
                // first, which encloses the area below the line.
                path.lineTo(points[points.length - 2], foot[1]);
                path.lineTo(points[0], foot[1]);
                path.close();
                // A drawable is clipped to the area shape but sized to the whole content rect, so
                // its image spans the full chart and not just the filled part.
                if (set.fillDrawable != null) {
                    int save = canvas.save();
                    canvas.clipPath(path);
                    set.fillDrawable.setBounds((int) viewPort.contentRect.left, (int) viewPort.contentRect.top,
                            (int) viewPort.contentRect.right, (int) viewPort.contentRect.bottom);
                    set.fillDrawable.draw(canvas);
                    canvas.restoreToCount(save);
                } else {
                    fillPaint.setColor(set.fillColor);
                    // The alpha is set after the colour because setColor replaces the alpha too.
                    fillPaint.setAlpha(set.fillAlpha);
                    canvas.drawPath(path, fillPaint);
                }
                // Closing the fill changed the path, so it is rebuilt to stroke the line without
                // the floor edges.
                linePath(points, set.mode);
            }
            linePaint.setColor(set.getColor());
            linePaint.setStrokeWidth(set.lineWidth);
            canvas.drawPath(path, linePaint);
        }
    }

    private void drawCircles(Canvas canvas, LineSeriesDataSet set) {
        List<ChartPoint> entries = set.entries;
        float[] points = pixels(entries);
        // An empty colour list draws no circles. Colours repeat by index: with 2 colours and 5
        // points they run 0,1,0,1,0.
        if (set.drawCircles && !set.circleColors.isEmpty()) {
            for (int i = 0; i < entries.size(); i++) {
                fillPaint.setColor(set.circleColors.get(i % set.circleColors.size()));
                canvas.drawCircle(points[2 * i], points[2 * i + 1], set.circleRadius, fillPaint);
                // The hole, half the radius, is painted over the centre of each circle.
                fillPaint.setColor(set.circleHoleColor);
                canvas.drawCircle(points[2 * i], points[2 * i + 1], set.circleRadius / 2f, fillPaint);
            }
        }
    }

    /** The line through the pixel points in the set's mode, into path. */
    private void linePath(float[] p, LineSeriesDataSet.LineMode mode) {
        // The path is shared, so each build starts empty. Callers pass at least one point.
        path.reset();
        path.moveTo(p[0], p[1]);
        int n = p.length / 2;
        for (int i = 1; i < n; i++) {
            // px,py is the previous point and x,y the current one.
            float px = p[2 * i - 2], py = p[2 * i - 1], x = p[2 * i], y = p[2 * i + 1];
            switch (mode) {
                case STEPPED:
                    // A step goes across first, then up or down: from (0,10) to (5,20) it passes
                    // through (5,10).
                    path.lineTo(x, py);
                    path.lineTo(x, y);
                    break;
                case HORIZONTAL_BEZIER:
                    // Both control points sit at the midpoint x, so the curve leaves and reaches
                    // each point horizontally.
                    path.cubicTo((px + x) / 2f, py, (px + x) / 2f, y, x, y);
                    break;
                case CUBIC_BEZIER: {
                    // Tangents from the neighbouring points, a fifth of their distance long.
                    float ppx = i > 1 ? p[2 * i - 4] : px, ppy = i > 1 ? p[2 * i - 3] : py;
                    float nx = i < n - 1 ? p[2 * i + 2] : x, ny = i < n - 1 ? p[2 * i + 3] : y;
                    path.cubicTo(px + (x - ppx) * 0.2f, py + (y - ppy) * 0.2f, x - (nx - px) * 0.2f, y - (ny - py) * 0.2f, x, y);
                    break;
                }
                default:
                    // Linear and any other mode draw straight segments.
                    path.lineTo(x, y);
            }
        }
    }
}
