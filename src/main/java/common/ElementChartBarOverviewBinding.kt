package common

// The bar overview chart's binding (o.BarOverviewBinding) under the name its presenter casts to.
typealias ElementChartBarOverviewBinding = o.BarOverviewBinding
