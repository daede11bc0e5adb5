package shared

// The pipe chart presenters' names for the models, data and bindings they use.
typealias ChartDataSegments = app.ChartPipeData
typealias HalfCircleChartElement = o.ChartPipeHalfCircle
typealias HorizontalChartElement = o.ChartPipeHorizontalElement
typealias ElementChartPieHalfCircleBinding = o.ElementAeChartPipeHalfCircleBinding
typealias ElementChartPipeHorizontalBinding = o.ChartPipeHorizontalBinding
