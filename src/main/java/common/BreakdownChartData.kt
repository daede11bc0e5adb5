package common

import java.math.BigDecimal

/**
 * Chart data of the bar charts: one item a bar (or bar group), each with its label and its values.
 */
open class BreakdownChartData : ChartData() {
    lateinit var items: List<BreakdownItem>

    override fun toString(): String = "ChartDataBreakdown"
}

/** One bar of a bar chart: its label and its values, each in its own colours. */
open class BreakdownItem {
    var label: String = ""
    var values: List<BreakdownValue> = emptyList()
}

/** One value of a bar: the amount, the colour of its bar part and of its text ("#RRGGBB"). */
open class BreakdownValue {
    lateinit var amount: BigDecimal
    lateinit var color: String
    var textColor: String = "#000000"
}
