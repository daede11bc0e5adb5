package o

// The scanner's result holders under the names the recognizer factories use.
typealias DefaultResultHolder = DynamiteApi
typealias SloveniaQrResultHolder = app.SloveniaQrPaymentResultHolder
