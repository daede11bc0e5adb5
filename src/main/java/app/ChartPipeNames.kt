package app

// The pipe data is chart data (the chart element's chartData); its two items are the labels at the pipe's ends.
typealias BaseChartPipeData = o.ChartData
typealias ChartPipeItem = model.StyledString
// The gradient progress bar (the horizontal pipe chart) shows the pipe data: its value as the percent, its note as the end colour.
typealias ProgressBarData = ChartPipeData
