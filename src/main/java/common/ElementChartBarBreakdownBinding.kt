package common

// The breakdown bar chart's binding under the name its presenter casts to.
typealias ElementChartBarBreakdownBinding = o.ElementAeChartBarBreakdownBinding
