package common

/** The bar overview chart element (AEChartBarOverview). */
open class BarOverviewModel : ChartElementModel() {
    override fun toString(): String = "AEChartBarOverview"
}
