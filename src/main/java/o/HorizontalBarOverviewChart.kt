package o

import android.content.Context
import android.graphics.Canvas
import android.util.AttributeSet

/**
 * The horizontal bar overview chart: the items run down the side, the first at the top, their
 * labels left of the bars (the engine's category-axis renderer), and the bars grow to the right
 * (negative values to the left of zero).
 */
class HorizontalBarOverviewChart @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    BarOverviewChart(context, attrs), ChartLayout {

    val categoryAxis = ChartXAxis().apply {
        position = ChartXAxis.LabelPosition.BOTTOM
        granularity = 1f
        granularityEnabled = true
        gridLinesEnabled = false
    }
    private val categoryRenderer = TickMarkRenderer(viewport, categoryAxis, transformer, this)

    // Amounts run along x and the item index down y: the value transformer gets (amount, index).
    override fun prepare(count: Int, yMin: Float, yMax: Float) {
        categoryAxis.labelCount = count
        categoryAxis.setValueFormatter(labelFormatter)
        categoryRenderer.updateAxisRange(-0.5f, count - 0.5f, false)
        viewport.restrainViewPort(categoryAxis.labelWidth.toFloat(), 0f, categoryAxis.xOffset, 0f)
        transformer.prepareMatrixValuePx(yMin, yMax - yMin, count.toFloat(), -0.5f)
        transformer.prepareMatrixOffset(true)
    }

    override fun toPixels(points: FloatArray) {
        for (i in points.indices step 2) {
            val index = points[i]
            points[i] = points[i + 1]
            points[i + 1] = index
        }
        transformer.valuesToPixels(points)
    }

    override fun drawAxis(canvas: Canvas) {
        categoryRenderer.drawAxisLine(canvas)
        categoryRenderer.drawAxisLabels(canvas)
    }
}
