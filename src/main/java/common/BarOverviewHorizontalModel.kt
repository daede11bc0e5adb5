package common

/** The horizontal bar overview chart element (AEChartBarOverviewHorizontal). */
open class BarOverviewHorizontalModel : ChartElementModel() {
    override fun toString(): String = "AEChartBarOverviewHorizontal"
}
