package common

import android.content.Context
import androidx.core.content.ContextCompat
import java.text.NumberFormat

/** A label formatter of the bar chart's axes (the x axis reads it as the engine's o.ValueFormatter). */
interface ValueFormatter : o.ValueFormatter {
    fun getFormattedValue(value: Float): String

    override fun format(value: Float): String = getFormattedValue(value)
}

/** The formatter of the amounts on a chart's value axis: grouped, at most two decimals, in the app's locale. */
object AxisLabelFormatter {
    fun create(context: Context): ValueFormatter {
        val format = NumberFormat.getNumberInstance(context.resources.configuration.locales[0]).apply {
            maximumFractionDigits = 2
        }
        return object : ValueFormatter {
            override fun getFormattedValue(value: Float): String = format.format(value)
        }
    }
}

/** A colour resource's value. */
object ColorLoader {
    fun getColor(context: Context, id: Int): Int = ContextCompat.getColor(context, id)
}

/** One bar: its position on the x axis and its value. */
class BarEntry(val x: Float, val y: Float)

/** A set of bars drawn in one style, as the bar chart's renderer reads it. */
interface IBarDataSet {
    val entries: List<BarEntry>
    val drawValues: Boolean
    val valueTextSize: Float
    /** Per bar: the colour its fill starts from at the top (a gradient down to the bar's colour). */
    val stackLabels: List<Int>?

    /** The colour of the bar at [index] (the colours repeat when there are fewer than bars). */
    fun getColor(index: Int): Int

    fun setValueTextSize(size: Float)
}

class BarDataSet(override val entries: MutableList<BarEntry>, val label: String) : IBarDataSet {
    private var colors: List<Int> = listOf(0xFF8CEAFF.toInt())
    override var drawValues = true
    override var valueTextSize = o.ChartUtils.dpToPx(17f)
        private set
    override var stackLabels: List<Int>? = null

    fun setColors(colors: List<Int>) {
        if (colors.isNotEmpty()) this.colors = colors
    }

    override fun getColor(index: Int) = colors[index % colors.size]

    /** Text size in dp, kept between 6 and 24. */
    override fun setValueTextSize(size: Float) {
        valueTextSize = o.ChartUtils.dpToPx(size.coerceIn(6f, 24f))
    }

    /** The highest value of the set (0 for an empty one). */
    val yChartMax: Float
        get() = entries.maxOfOrNull { it.y } ?: 0f
}

/** The bar chart's data: its sets, and the width of a bar in x units (1 between two positions). */
class BarData(dataSets: List<IBarDataSet>?) {
    val dataSets: List<IBarDataSet> = dataSets.orEmpty()
    var barWidth = 0.85f

    val xMin get() = dataSets.flatMap { it.entries }.minOfOrNull { it.x } ?: 0f
    val xMax get() = dataSets.flatMap { it.entries }.maxOfOrNull { it.x } ?: 0f
    val yMin get() = dataSets.flatMap { it.entries }.minOfOrNull { it.y } ?: 0f
    val yMax get() = dataSets.flatMap { it.entries }.maxOfOrNull { it.y } ?: 0f
}

/** A part of the chart that is shown or not (its description, its legend); the bar chart draws neither. */
class ChartComponent {
    var enabled = true
}

/** How far the chart's values are drawn (1 = fully); bars grow with phaseY. */
class ChartAnimator {
    var phaseY = 1f
}

/**
 * The bar chart's value axis: the engine's axis with a range ([app.ChartAxis]) and what the bar
 * chart's owner sets on it (fixed bounds, forced label count, grid and axis line, label formatter).
 */
class ChartSeries : app.ChartAxis() {
    var drawAxisLine = true
    /** Exactly labelCount labels, evenly from the minimum to the maximum. */
    var forceLabels = false
    var labelFormatter: o.ValueFormatter
        get() = valueFormatter
        set(value) { valueFormatter = value }

    fun resetAxisMaximum() = resetMaximum()

    fun disableGridDashedLine() {
        gridDashEffect = null
    }

    /** The data's range widened by a tenth at each unfixed end (by 1 for a single value). */
    override fun computeRange(dataMin: Float, dataMax: Float) {
        var min = if (customMinimum) axisMinimum else dataMin
        var max = if (customMaximum) axisMaximum else dataMax
        val range = Math.abs(max - min)
        if (range == 0f) {
            max += 1f
            min -= 1f
        }
        if (!customMinimum) axisMinimum = min - range / 10f
        if (!customMaximum) axisMaximum = max + range / 10f
        axisRange = Math.abs(axisMaximum - axisMinimum)
    }
}
