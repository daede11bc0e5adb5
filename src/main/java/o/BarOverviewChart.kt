package o

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View
import common.BreakdownChartData
import kotlin.math.max
import kotlin.math.min
import kotlin.math.roundToInt

/**
 * The bar overview chart: a bar for each item of its chart data at x = the item's index, the
 * item's values stacked on it in their colours (positive ones up from zero, negative ones down), and
 * the items' labels under the bars. The engine's value transformer places the bars in the content
 * area and its horizontal axis renderer draws the axis line and the labels.
 */
open class BarOverviewChart @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : View(context, attrs) {

    val viewport = Viewport()
    val transformer = ValueTransformer(viewport)
    val xAxis = HorizontalAxis().apply {
        position = HorizontalAxis.Position.BOTTOM
        granularity = 1f
        granularityEnabled = true
        gridLinesEnabled = false
    }
    private val xAxisRenderer = AxisRenderer(viewport, xAxis, transformer)
    private val barPaint = Paint(Paint.ANTI_ALIAS_FLAG)
    private val rect = FloatArray(4)

    /** Bar width in x units (the space between two items is 1). */
    var barWidth = 0.6f

    var chartData: BreakdownChartData? = null
        private set

    /** The label of the item at an index, for the category axis. */
    protected val labelFormatter = ValueFormatter { value -> chartData?.items?.getOrNull(value.roundToInt())?.label ?: "" }

    fun setChartData(data: BreakdownChartData) {
        chartData = data
        invalidate()
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        viewport.setChartDimens(w.toFloat(), h.toFloat())
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val items = chartData?.items ?: return
        if (items.isEmpty()) return

        // The value range: from the lowest negative stack to the highest positive one, zero in it.
        var yMin = 0f
        var yMax = 0f
        for (item in items) {
            yMax = max(yMax, item.values.sumOf { max(it.amount.toDouble(), 0.0) }.toFloat())
            yMin = min(yMin, item.values.sumOf { min(it.amount.toDouble(), 0.0) }.toFloat())
        }
        if (yMax == yMin) yMax = yMin + 1f
        prepare(items.size, yMin, yMax)

        items.forEachIndexed { index, item ->
            var up = 0f
            var down = 0f
            for (value in item.values) {
                val amount = value.amount.toFloat()
                val from = if (amount >= 0) up else down
                val to = from + amount
                if (amount >= 0) up = to else down = to
                rect[0] = index - barWidth / 2
                rect[1] = to
                rect[2] = index + barWidth / 2
                rect[3] = from
                toPixels(rect)
                barPaint.color = Color.parseColor(value.color)
                canvas.drawRect(min(rect[0], rect[2]), min(rect[1], rect[3]), max(rect[0], rect[2]), max(rect[1], rect[3]), barPaint)
            }
        }
        drawAxis(canvas)
    }

    /**
     * Lays out the content area for [count] items and amounts from [yMin] to [yMax]: the labels'
     * room first (under the content), then the value-to-pixel mapping.
     */
    protected open fun prepare(count: Int, yMin: Float, yMax: Float) {
        xAxis.labelCount = count
        xAxis.setValueFormatter(labelFormatter)
        xAxisRenderer.computeAxis(-0.5f, count - 0.5f, false)
        viewport.restrainViewPort(0f, xAxis.yOffset, 0f, xAxis.labelRotatedHeight + 2 * xAxis.yOffset)
        transformer.prepareMatrixValuePx(-0.5f, count.toFloat(), yMax - yMin, yMin)
        transformer.prepareMatrixOffset(false)
    }

    /** Maps (item index, amount) pairs to pixels in place. */
    protected open fun toPixels(points: FloatArray) = transformer.valuesToPixels(points)

    protected open fun drawAxis(canvas: Canvas) {
        xAxisRenderer.drawAxisLine(canvas)
        xAxisRenderer.drawAxisLabels(canvas)
    }
}
