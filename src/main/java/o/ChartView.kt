/*
 * Draws a chart onto an Android Canvas in a fixed layer order, using axis renderers that it
 * installs in initialize. onDraw skips drawing while chartData is null, runs prepareOffsets once
 * on the first frame with data, computes each enabled axis, then draws axis lines, grids, limit
 * lines, data, highlights, labels, values, legend and markers, so later layers cover earlier ones.
 * The nested YAxisRenderer is installed as the x-axis renderer and places its labels through its
 * transformer. LeftAxisGridRenderer draws left-aligned labels, one path per horizontal grid line,
 * and an axis line at the pixel height of value zero.
 */
package o

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Path
import android.util.AttributeSet

class ChartView : BaseChartView {


    constructor(context: Context) : super(context) {}

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {}

    constructor(context: Context, attrs: AttributeSet, defStyle: Int) : super(context, attrs, defStyle) {}

    /**
     * Set on the first frame that has data, so prepareOffsets runs only once per view instance; it
     * is never reset here.
     */
    private var initialized = false


    override fun initialize() {
        super.initialize()


        // LeftAxisGridRenderer serves the left Y axis, while YAxisRenderer, built with
        // transformerRight(), is installed as the x-axis renderer.
        setRendererLeftYAxis(LeftAxisGridRenderer(viewPortHandler(), transformerLeft(), axisTransformer))
        setXAxisRenderer(YAxisRenderer(viewPortHandler(), transformerRight(), axisTransformer))

    }

    override fun onDraw(canvas: Canvas) {
        // Nothing, not even the background, is drawn until chart data exists.
        if (chartData == null) return

        if (!initialized) {
            prepareOffsets()
            initialized = true
        }

        // keep all drawing inside the view bounds
        canvas.clipRect(0, 0, width, height)

        this.drawBackground(canvas)

        if (drawLabels) drawDescription()

        if (leftAxis.isEnabled)
            // Axis ranges are computed before any rendering, so lines, grids and labels all use
            // the same values.
            leftRenderer.computeAxis(leftAxis.renderer, leftAxis.transformer, leftAxis.flag)

        if (rightAxis.isEnabled)
            rightRenderer.computeAxis(rightAxis.renderer, rightAxis.transformer, rightAxis.flag)

        if (xAxis.isEnabled)
            xRenderer.computeAxis(xAxis.renderer, xAxis.transformer, false)

        xRenderer.renderAxisLine(canvas)
        leftRenderer.renderAxisLine(canvas)
        rightRenderer.renderAxisLine(canvas)

        xRenderer.renderGridLines(canvas)
        leftRenderer.renderGridLines(canvas)
        rightRenderer.renderGridLines(canvas)

        // Each axis's drawBeforeData chooses whether its limit lines are drawn here, under the
        // data, or after the extras, above it; each enabled axis draws its limit lines once per
        // frame.
        if (xAxis.isEnabled && xAxis.drawBeforeData)
            xRenderer.renderLimitLines(canvas)
        if (leftAxis.isEnabled && leftAxis.drawBeforeData)
            leftRenderer.renderLimitLines(canvas)
        if (rightAxis.isEnabled && rightAxis.drawBeforeData)
            rightRenderer.renderLimitLines(canvas)

        chartRenderer.drawData(canvas)

        if (isHighlightEnabled)
            chartRenderer.drawHighlighted(canvas, highlights)

        chartRenderer.drawExtras(canvas)

        if (xAxis.isEnabled && !xAxis.drawBeforeData)
            xRenderer.renderLimitLines(canvas)
        if (leftAxis.isEnabled && !leftAxis.drawBeforeData)
            leftRenderer.renderLimitLines(canvas)
        if (rightAxis.isEnabled && !rightAxis.drawBeforeData)
            rightRenderer.renderLimitLines(canvas)

        // Labels and values come after data and limit lines so no series covers them.
        xRenderer.renderAxisLabels(canvas)
        leftRenderer.renderAxisLabels(canvas)
        rightRenderer.renderAxisLabels(canvas)

        chartRenderer.renderValues(canvas)

        legendRenderer.renderLegend(canvas)


        drawMarkers(canvas)

        drawRest()

    }

    class YAxisRenderer : AxisRendererBase {


        constructor(viewPortHandler: ViewPortHandler, xAxis: XAxis, transformer: ChartData) : super(viewPortHandler, xAxis, transformer) {}


        /**
         * When the content width exceeds 10 pixels and the viewport's min is above its max or its
         * max is above 1, the range comes from converting the pixels at x 0 and chartWidth on the
         * content top edge into values; otherwise top and bottom pass straight through. With
         * inverted set, the right-edge value becomes the start.
         */
        override fun computeAxis(top: Float, bottom: Float, inverted: Boolean) {
            val range = viewPortHandler.contentRect.width()

            val bounds = viewPortHandler
            val min = bounds.min
            val max = bounds.max
            // when the view is scaled, take the range from the values at the chart edges
            if (range > 10f && (min > max || max > 1f)) {
                val p1 = transformer.valuesForPixel(0f, viewPortHandler.contentRect.top)
                val p2 = transformer.valuesForPixel(viewPortHandler.chartWidth, viewPortHandler.contentRect.top)
                val start = if (inverted) p2.x.toFloat() else p1.x.toFloat()
                val end = if (inverted) p1.x.toFloat() else p2.x.toFloat()
                // The points go back to the pool only after their x values are copied into floats,
                // so they must not be read afterwards.
                PixelPoint.recycleInstance(p1)
                PixelPoint.recycleInstance(p2)
                drawLine(start, end)
            } else {
                drawLine(top, bottom)
            }
        }

        override fun drawLabels(canvas: Canvas, pos: Float, anchor: LabelAnchor) {
            val labelRotationAngle = axis.labelRotationAngle

            val wantedStartAtZero = (axis.hasLabels && axis.entryCount > 0)

            // Holds x,y pairs for pointValuesToPixel; only even slots get values and odd slots
            // stay 0. For entryCount 3 the array has 6 slots and i takes 0, 2 and 4; for
            // entryCount 0 both loops run no times.
            val positions = FloatArray(axis.entryCount * 2)

            for (i in 0..(axis.entryCount shl 1) - 2 step 2) {
                //only fill x values, y values are not needed for x-labels

                positions[i] = (if (wantedStartAtZero) axis.valuesA[i/2] else axis.valuesB[i/2])
            }

            transformer.pointValuesToPixel(positions)

            for (i in 0..(axis.entryCount shl 1) - 2 step 2) {

                val x = positions[i]

                // The label text always comes from valuesB, while its x position may have come
                // from valuesA.
                val label = axis.formatter().format(axis.valuesB[i/2])

                drawLabel(canvas, label, x, pos, anchor, labelRotationAngle)
            }
        }

    }

    class LeftAxisGridRenderer : AxisLineRendererBase {


        constructor(viewPortHandler: ViewPortHandler, yAxis: YAxis, transformer: ChartData) : super(viewPortHandler, yAxis, transformer)


        override fun renderAxisLabels(canvas: Canvas) {

            if (axis.isEnabled && axis.drawAxisLabels) {

                val positions = gridPositions()

                labelPaint.textAlign = Paint.Align.LEFT
                labelPaint.typeface = axis.typeface
                labelPaint.textSize = axis.textSize()
                labelPaint.color = axis.textColor

                // The vertical offset is the height of a capital letter divided by 2.5 plus the
                // axis offset: a text height of 10 gives 4 plus yOffset().
                drawYLabels(canvas, axis.startX(), positions,
                        PaintUtils.textHeight(labelPaint, "A") / 2.5f + axis.yOffset())
            }
        }

        override fun renderGridLines(canvas: Canvas) {

            // A disabled axis draws neither grid lines nor the axis line.
            if (!axis.isEnabled) return

            if (axis.drawGridLines) {

                val labels = gridPositions()

                // draw y horizontal grid lines
                gridPaint.color = axis.gridColor
                gridPaint.strokeWidth = axis.gridWidth
                gridPaint.setPathEffect(axis.gridDashPathEffect)

                val p = gridPath
                p.reset()

                // Positions are read as x,y pairs, so the loop visits each pair once and
                // drawGridLine uses only the y at i + 1.
                for (i in 0..labels.size - 1 step 2) {

                    canvas.drawPath(drawGridLine(p, i, labels), gridPaint)

                    // make a new path for every grid line
                    p.reset()
                }
            }

            // The axis line is drawn from here even when grid lines are off.
            if (axis.drawAxisLine) {
                renderAxisLineOnly(canvas)
            }
        }

        override fun drawGridLine(path: Path, i: Int, labels: FloatArray): Path {

            path.moveTo(axis.startX(), labels[i + 1])
            path.lineTo(viewPortHandler.chartWidth, labels[i + 1])

            return path
        }

        override fun renderAxisLineOnly(canvas: Canvas) {
            // Converts the value point (0, 0) to pixels; only its y is used, so the line sits
            // where value zero falls rather than at the content edge.
            val zero = transformer.pixelFor(0f, 0f)

            axisLinePaint.color = axis.axisLineColor
            axisLinePaint.strokeWidth = axis.axisLineWidth

            val line = axisLinePath
            line.reset()

            // horizontal line at the pixel position of the zero value
            line.moveTo(axis.startX(), zero.y.toFloat())
            line.lineTo(viewPortHandler.chartWidth, zero.y.toFloat())
            canvas.drawPath(line, axisLinePaint)
        }

    }


}
