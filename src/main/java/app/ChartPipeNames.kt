package app

// The pipe data is chart data (the chart element's chartData); its two items are the labels at the pipe's ends.
typealias BaseChartPipeData = o.ChartData
typealias ChartPipeItem = model.StyledString
