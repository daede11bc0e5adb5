/*
 * Draws a bar chart by hand on a Canvas, using the chart engine's axis, viewport and transformer
 * pieces. setData and setVisibleXRangeMaximum store state and invalidate the view. onDraw then
 * computes the left axis's range and label values, fits the content rectangle around the labels,
 * maps values to pixels, and draws the grid, the clipped bars and the x axis in that order. Touch
 * drags change only scrollXValue, which shifts the visible x window that the next onDraw maps.
 * onSizeChanged must have given the viewport its size before any drawing.
 */
package common;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import o.AxisRenderer;
import o.BaseAxisRenderer;
import o.ChartUtils;
import o.HorizontalAxis;
import o.ValueFormatter;
import o.ValueTransformer;
import o.Viewport;

/**
 * A bar chart: the sets of its data as bars (drawn by its renderer) over the grid of its left value
 * axis, the x axis's labels under them. When the data spans more x positions than the visible
 * maximum, the chart shows that many and, with touch on, scrolls sideways by dragging.
 */
public class BarChartView extends View {
    private final ChartComponent description = new ChartComponent();
    private final ChartComponent legend = new ChartComponent();
    private final Viewport viewPortHandler = new Viewport();
    private final ChartAnimator animator = new ChartAnimator();
    private final ValueTransformer transformer = new ValueTransformer(viewPortHandler);
    private final XAxis xAxis = new XAxis();
    private final ChartSeries axisLeft = new ChartSeries();
    private final ChartSeries axisRight = new ChartSeries();
    private final AxisRenderer xAxisRenderer = new AxisRenderer(viewPortHandler, xAxis, transformer);
    private final BaseAxisRenderer leftAxisRenderer = new BaseAxisRenderer(viewPortHandler, transformer, axisLeft) { };
    private final Paint gridPaint = new Paint();
    private final Paint labelPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint backgroundPaint = new Paint();
    /**
     * Replaceable through setRenderer; it is handed this view, the animator's phase and the
     * viewport, and is asked to draw only the clipped data area.
     */
    private ChartBarRenderer renderer = new ChartBarRenderer(this, animator, viewPortHandler);
    private BarData data;
    private boolean highlightPerDragEnabled = true;
    private boolean highlightPerTapEnabled = true;
    private boolean drawGridBackground = false;
    private boolean scaleEnabled = true;
    private boolean pinchZoom = false;
    private boolean touchEnabled = true;
    private boolean fitBars = false;
    /**
     * Float.MAX_VALUE means no limit: visibleRange then covers the whole data span, so the view
     * has nothing to scroll.
     */
    private float visibleXRangeMaximum = Float.MAX_VALUE;
    /** The first x value shown, while scrolled. */
    private float scrollXValue;
    /**
     * Holds the x of the previous touch event; each move scrolls by the distance from it.
     */
    private float lastTouchX;

    public BarChartView(Context context) {
        this(context, null);
    }

    public BarChartView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // With labels on top, onDraw reserves the label height above the content and only the y
        // offset below it.
        xAxis.position = HorizontalAxis.Position.TOP;
        gridPaint.setStyle(Paint.Style.STROKE);
        backgroundPaint.setColor(Color.rgb(240, 240, 240));
    }

    /** The x axis: labels cut to labelMaxLength characters. */
    public static class XAxis extends HorizontalAxis {
        /**
         * For example, a 20-character label is drawn as its first 16 characters.
         */
        public int labelMaxLength = 16;

        @Override
        public ValueFormatter getValueFormatter() {
            ValueFormatter formatter = super.getValueFormatter();
            return value -> {
                String text = formatter.format(value);
                return text.length() > labelMaxLength ? text.substring(0, labelMaxLength) : text;
            };
        }
    }

    public ChartComponent getDescription() { return description; }
    public ChartComponent getLegend() { return legend; }
    public Viewport getViewPortHandler() { return viewPortHandler; }
    public ChartAnimator getAnimator() { return animator; }
    public ValueTransformer getTransformer() { return transformer; }
    public XAxis getXAxis() { return xAxis; }
    public ChartSeries getAxisLeft() { return axisLeft; }
    public ChartSeries getAxisRight() { return axisRight; }
    public BarData getData() { return data; }
    public boolean isHighlightPerDragEnabled() { return highlightPerDragEnabled; }
    public boolean isHighlightPerTapEnabled() { return highlightPerTapEnabled; }
    public boolean isScaleEnabled() { return scaleEnabled; }
    public boolean isPinchZoomEnabled() { return pinchZoom; }

    public void setHighlightPerDragEnabled(boolean enabled) { highlightPerDragEnabled = enabled; }
    public void setHighlightPerTapEnabled(boolean enabled) { highlightPerTapEnabled = enabled; }
    public void setDrawGridBackground(boolean enabled) { drawGridBackground = enabled; }
    public void setScaleEnabled(boolean enabled) { scaleEnabled = enabled; }
    public void setPinchZoom(boolean enabled) { pinchZoom = enabled; }
    public void setTouchEnabled(boolean enabled) { touchEnabled = enabled; }
    /** Widens the x range by half a bar at each end so the outer bars are drawn whole. */
    public void setFitBars(boolean enabled) { fitBars = enabled; }
    public void setRenderer(ChartBarRenderer renderer) { this.renderer = renderer; }

    public void setData(BarData data) {
        this.data = data;
        // A new data set always starts unscrolled, at its lowest x.
        scrollXValue = 0f;
        invalidate();
    }

    public void setVisibleXRangeMaximum(float range) {
        visibleXRangeMaximum = range;
        invalidate();
    }

    private float xMin() { return data.getXMin() - (fitBars ? data.getBarWidth() / 2f : 0f); }
    private float xMax() { return data.getXMax() + (fitBars ? data.getBarWidth() / 2f : 0f); }
    /**
     * Example: x values 0 to 11 with fitBars and bar width 0.85 span -0.425 to 11.425, which is
     * 11.85; with a maximum of 6 the visible range is 6. The floor of 1 keeps a single position
     * from giving a zero width.
     */
    private float visibleRange() { return Math.min(Math.max(xMax() - xMin(), 1f), visibleXRangeMaximum); }

    /** The x values shown: from the scrolled start across the visible range. */
    public float getLowestVisibleX() { return xMin() + scrollXValue; }
    public float getHighestVisibleX() { return getLowestVisibleX() + visibleRange(); }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // restrainViewPort in onDraw carves the content area out of these dimensions.
        viewPortHandler.setChartDimens(w, h);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Returning false leaves the gesture to the parent when touch is off or nothing is shown.
        if (!touchEnabled || data == null) return false;
        float px = event.getX();
        if (event.getActionMasked() == MotionEvent.ACTION_MOVE) {
            float unit = viewPortHandler.contentRect.width() / visibleRange();
            float max = Math.max(0f, xMax() - xMin() - visibleRange());
            // unit is pixels per x unit. Example: 600 px across a range of 6 gives 100, so a 150
            // px drag to the left adds 1.5 to the scroll, kept within 0 and span minus range (5.85
            // above). Dragging right scrolls back toward 0.
            if (unit > 0) scrollXValue = Math.max(0f, Math.min(max, scrollXValue - (px - lastTouchX) / unit));
            invalidate();
        }
        // Updated on every event, including the first touch down, so the first move is measured
        // from where the finger landed.
        lastTouchX = px;
        return true;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (data == null || data.getDataSets().isEmpty()) return;
        float lowX = getLowestVisibleX();
        float highX = getHighestVisibleX();

        // The y range comes from all the data, not just the visible window, so scrolling never
        // rescales the bars. For example, values 0 to 100 give an axis from -10 to 110.
        axisLeft.computeRange(data.getYMin(), data.getYMax());
        computeLeftEntries();

        // The content area: room for the left labels and for the x labels at the x axis's side.
        xAxisRenderer.computeAxis(lowX, highX, false);
        labelPaint.setTypeface(axisLeft.typeface);
        labelPaint.setTextSize(axisLeft.getTextSize());
        // The left margin fits the widest left label plus the x offset on both sides, or nothing
        // when the labels are hidden.
        float left = axisLeft.enabled && axisLeft.drawLabels
                ? ChartUtils.calcTextWidth(labelPaint, axisLeft.getLongestLabel()) + 2 * axisLeft.getXOffset() : 0f;
        float xLabels = xAxis.enabled && xAxis.labelsEnabled ? xAxis.labelRotatedHeight + 2 * xAxis.getYOffset() : 0f;
        boolean bottom = xAxis.position == HorizontalAxis.Position.BOTTOM || xAxis.position == HorizontalAxis.Position.BOTH_SIDED;
        boolean top = xAxis.position == HorizontalAxis.Position.TOP || xAxis.position == HorizontalAxis.Position.BOTH_SIDED;
        float padding = xAxis.getYOffset();
        // The margins are left, top, right and bottom. The x label band goes to each side the axis
        // is drawn on, the plain offset to the other, and nothing on the right.
        viewPortHandler.restrainViewPort(left, top ? xLabels : padding, 0f, bottom ? xLabels : padding);
        // Maps the visible x window and the full axis range onto the content rectangle just fixed,
        // so it must follow restrainViewPort.
        transformer.prepareMatrixValuePx(lowX, highX - lowX, axisLeft.axisRange, axisLeft.axisMinimum);
        transformer.prepareMatrixOffset(false);

        if (drawGridBackground) canvas.drawRect(viewPortHandler.contentRect, backgroundPaint);
        drawLeftAxis(canvas);

        int save = canvas.save();
        // Bars outside the scrolled window or beyond the axis range are cut at the content edge.
        // restoreToCount removes the clip before the axis is drawn outside it.
        canvas.clipRect(viewPortHandler.contentRect);
        renderer.drawData(canvas);
        canvas.restoreToCount(save);

        xAxisRenderer.drawAxisLine(canvas);
        xAxisRenderer.drawAxisLabels(canvas);
    }

    /** The left axis's label values: exactly labelCount from minimum to maximum when forced, else rounded steps. */
    private void computeLeftEntries() {
        // Forcing needs at least two labels, since the step divides by count minus one. Example:
        // minimum -10, range 120 and 4 labels give a step of 40 and labels at -10, 30, 70 and 110.
        if (axisLeft.getForceLabels() && axisLeft.labelCount > 1) {
            int count = axisLeft.labelCount;
            float step = axisLeft.axisRange / (count - 1);
            axisLeft.entries = new float[count];
            for (int i = 0; i < count; i++) axisLeft.entries[i] = axisLeft.axisMinimum + i * step;
            axisLeft.entryCount = count;
        } else {
            // Otherwise the engine's renderer picks the label values between the axis bounds.
            leftAxisRenderer.computeAxis(axisLeft.axisMinimum, axisLeft.axisMaximum, false);
        }
    }

    private void drawLeftAxis(Canvas canvas) {
        if (!axisLeft.enabled) return;
        float[] point = new float[2];
        gridPaint.setColor(axisLeft.gridColor);
        gridPaint.setStrokeWidth(axisLeft.gridLineWidth);
        gridPaint.setPathEffect(axisLeft.gridDashEffect);
        labelPaint.setColor(axisLeft.textColor);
        // Right alignment ends each label the x offset short of the content's left edge, inside
        // the margin measured in onDraw.
        labelPaint.setTextAlign(Paint.Align.RIGHT);
        for (int i = 0; i < axisLeft.entryCount; i++) {
            // Only the y coordinate is used; the x of 0 just fills the pair for the transform.
            point[0] = 0f;
            point[1] = axisLeft.entries[i];
            transformer.valuesToPixels(point);
            if (axisLeft.getDrawGridLines()) {
                canvas.drawLine(viewPortHandler.contentRect.left, point[1], viewPortHandler.contentRect.right, point[1], gridPaint);
            }
            if (axisLeft.drawLabels) {
                canvas.drawText(axisLeft.getLabelFormatter().format(axisLeft.entries[i]),
                        viewPortHandler.contentRect.left - axisLeft.getXOffset(), point[1], labelPaint);
            }
        }
        // The axis line is drawn after the grid, along the content's left edge and over its full
        // height, with its own colour, width and dash.
        if (axisLeft.getDrawAxisLine()) {
            gridPaint.setColor(axisLeft.axisLineColor);
            gridPaint.setStrokeWidth(axisLeft.axisLineWidth);
            gridPaint.setPathEffect(axisLeft.axisLineDashEffect);
            canvas.drawLine(viewPortHandler.contentRect.left, viewPortHandler.contentRect.top,
                    viewPortHandler.contentRect.left, viewPortHandler.contentRect.bottom, gridPaint);
        }
    }
}
