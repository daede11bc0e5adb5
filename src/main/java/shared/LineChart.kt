package shared

import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import app.AxisStyle
import o.AxisRenderer
import o.BaseAxisRenderer
import o.ChartAxisMark
import o.ChartUtils
import o.HorizontalAxis
import o.ValueTransformer
import o.Viewport

// The line chart presenter's names of the chart data root, colour and formatter helpers, binding and series.
typealias ChartDataModel = o.ChartData
typealias ColorResources = common.ColorLoader
typealias AxisValueFormatters = common.AxisLabelFormatter
typealias ElementChartLineBinding = o.ChartProgressBindingBase
typealias LineSeries = LineSeriesDataSet

// The line chart element (AEChartLine; its chart data is an o.ChartDataLine).
typealias LineChartElement = o.AmountParserTemplate.Result

object ColorTools {
    /** The colour with its alpha replaced (0..255). */
    fun withAlpha(color: Int, alpha: Int) = Color.argb(alpha, Color.red(color), Color.green(color), Color.blue(color))
}

/** A point of a line: its x position and value. */
class ChartPoint(val x: Float, val y: Float) {
    constructor(x: Int, y: Float) : this(x.toFloat(), y)
}

/** The line chart's data: its series. */
class LineChartData(val dataSets: List<LineSeriesDataSet>) {
    val xMin get() = dataSets.flatMap { it.entries }.minOfOrNull { it.x } ?: 0f
    val xMax get() = dataSets.flatMap { it.entries }.maxOfOrNull { it.x } ?: 0f
    val yMin get() = dataSets.flatMap { it.entries }.minOfOrNull { it.y } ?: 0f
    val yMax get() = dataSets.flatMap { it.entries }.maxOfOrNull { it.y } ?: 0f
}

/**
 * The line chart's x axis renderer that labels the positions the chart data names (its x-axis
 * marks: an index and a text) instead of computed values.
 */
class LabelAxisRenderer(viewport: Viewport, axis: HorizontalAxis, transformer: ValueTransformer) : AxisRenderer(viewport, axis, transformer) {
    private var labels: List<ChartAxisMark> = emptyList()

    fun setLabels(labels: List<ChartAxisMark>) {
        this.labels = labels
        axis.setValueFormatter { value -> this.labels.firstOrNull { it.index == Math.round(value) }?.text ?: "" }
    }

    override fun computeAxis(min: Float, max: Float, inverted: Boolean) {
        super.computeAxis(min, max, inverted)
        axis.entryCount = labels.size
        axis.entries = FloatArray(labels.size) { labels[it].index.toFloat() }
        computeLabelSize()
    }
}

/**
 * The line chart's value axis renderer: rounded label values for the axis's range, drawn inside
 * the content area at its left edge (or outside it) on their grid lines, the zero line and the
 * axis line as the axis says.
 */
class LeftAxisRenderer(viewport: Viewport, private val axis: AxisStyle, transformer: ValueTransformer) : BaseAxisRenderer(viewport, transformer, axis) {
    private val point = FloatArray(2)

    fun draw(canvas: Canvas) {
        if (!axis.enabled) return
        val content = viewport.contentRect
        gridPaint.color = axis.gridColor
        gridPaint.strokeWidth = axis.gridLineWidth
        gridPaint.pathEffect = axis.gridDashEffect
        for (i in 0 until axis.entryCount) {
            if (axis.drawGridLines) canvas.drawLine(content.left, pixelY(axis.entries[i]), content.right, pixelY(axis.entries[i]), gridPaint)
        }
        if (axis.drawZeroLine) canvas.drawLine(content.left, pixelY(0f), content.right, pixelY(0f), gridPaint)
        if (axis.showLine) {
            axisLinePaint.color = axis.axisLineColor
            axisLinePaint.strokeWidth = axis.axisLineWidth
            canvas.drawLine(content.left, content.top, content.left, content.bottom, axisLinePaint)
        }
        if (!axis.drawLabels) return
        labelPaint.typeface = axis.typeface
        labelPaint.textSize = axis.textSize
        labelPaint.color = axis.textColor
        val inside = axis.labelPosition == AxisStyle.LabelPosition.INSIDE_CHART
        labelPaint.textAlign = if (inside) Paint.Align.LEFT else Paint.Align.RIGHT
        val x = if (inside) content.left + axis.xOffset else content.left - axis.xOffset
        val half = ChartUtils.calcTextHeight(labelPaint, "A") / 2f
        for (i in 0 until axis.entryCount) {
            val y = pixelY(axis.entries[i])
            if (y < content.top - 1f || y > content.bottom + 1f) continue
            // Inside the chart a label stands just above its line, outside it centred on it.
            canvas.drawText(axis.valueFormatter.format(axis.entries[i]), x, if (inside) y - axis.yOffset / 2f else y + half, labelPaint)
        }
    }

    private fun pixelY(value: Float): Float {
        point[0] = 0f
        point[1] = value
        transformer.valuesToPixels(point)
        return point[1]
    }
}
