package common

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import o.AmountParser

// The category bar chart's element and binding under the names its presenter uses.
typealias BarCategoryModel = AmountParser.Result
typealias ElementChartBindingBarCategoryBinding = o.ElementAeChartBarCategoryBinding

/**
 * The category bar chart (AEChartBarCategory): a row per item of its breakdown data with a first
 * value, the item's label over a bar in that value's colour, as long against three quarters of the row
 * as the amount against the largest one, and the amount, in its text colour, beside the bar. The bars grow from
 * the start side, or from the end side when the orientation is not the start.
 */
class BarCategoryChartView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : LinearLayout(context, attrs) {
    private var data: BreakdownChartData? = null
    private var orientationStart = true

    init {
        orientation = VERTICAL
    }

    fun setElement(element: BarCategoryModel) {
        setOrientationStart(element.enabled)
        data?.let { setChartData(it) }
    }

    fun setOrientationStart(start: Boolean) {
        orientationStart = start
    }

    fun setChartData(data: BreakdownChartData) {
        this.data = data
        removeAllViews()
        val bars = data.items.mapNotNull { item -> item.values.firstOrNull()?.let { item.label to it } }
        val largest = bars.maxOfOrNull { it.second.amount.abs().toFloat() }?.takeIf { it > 0f } ?: 1f
        val formatter = AxisLabelFormatter.create(context)
        val side = if (orientationStart) Gravity.START else Gravity.END
        for ((label, value) in bars) {
            addView(TextView(context).apply {
                text = label
                gravity = side
            }, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT))
            val bar = View(context).apply { setBackgroundColor(Color.parseColor(value.color)) }
            val amount = TextView(context).apply {
                text = formatter.getFormattedValue(value.amount.toFloat())
                setTextColor(Color.parseColor(value.textColor))
                setPadding(8, 0, 8, 0)
                gravity = if (orientationStart) Gravity.START else Gravity.END
            }
            // The amount takes a quarter of the row, the bar its share of the other three.
            val row = LinearLayout(context).apply {
                gravity = side or Gravity.CENTER_VERTICAL
                weightSum = 1f
            }
            val barParams = LayoutParams(0, (12 * resources.displayMetrics.density).toInt(), 0.75f * value.amount.abs().toFloat() / largest)
            val amountParams = LayoutParams(0, LayoutParams.WRAP_CONTENT, 0.25f)
            if (orientationStart) {
                row.addView(bar, barParams)
                row.addView(amount, amountParams)
            } else {
                row.addView(amount, amountParams)
                row.addView(bar, barParams)
            }
            addView(row, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT))
        }
    }
}
