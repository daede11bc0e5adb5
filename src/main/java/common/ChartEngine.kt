package common

// The AE bar chart presenters' names for the chart engine in o/.
typealias ChartXAxis = o.HorizontalAxis
typealias DisplayUnits = o.ChartUtils
