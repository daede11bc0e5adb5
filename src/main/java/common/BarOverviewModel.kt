package common

// The bar overview chart element (AEChartBarOverview) under the name its presenter uses.
typealias BarOverviewModel = o.ChartBarOverviewParcel
