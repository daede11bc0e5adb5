package o

// The exchange-rate element's rates, and its extra data (a model nothing reads).
typealias ExchangeRate = app.ExchangeRateData
typealias ExchangeMeta = ResponseModel
