package o

// The pipe charts' texts are the server's styled strings: the half circle's top label (PromoItem),
// the horizontal pipe's two labels (ChartValue) and the texts its binding and the ring view show (LabelData).
typealias PromoItem = model.StyledString
typealias ChartValue = model.StyledString
typealias LabelData = model.StyledString

// The ring view's data is the pipe charts' data.
typealias ProgressData = app.ChartPipeData
