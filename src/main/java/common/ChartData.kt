package common

// The root of the chart data models (o.ChartData) under the name the chart presenters import it by.
typealias ChartData = o.ChartData
