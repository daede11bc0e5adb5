package shared

// The AE chart presenters' names for the chart engine in o/ and app/.
typealias HorizontalAxis = o.HorizontalAxis
typealias VerticalAxis = app.AxisStyle
typealias ChartUtils = o.ChartUtils
typealias ElementContext = o.PresenterContext
