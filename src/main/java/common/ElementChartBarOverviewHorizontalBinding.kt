package common

// The horizontal bar overview chart's binding under the name its presenter casts to.
typealias ElementChartBarOverviewHorizontalBinding = o.ElementAeChartBarOverviewHorizontalBinding
