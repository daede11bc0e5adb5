package common

// The broadcast receiver element under the names its presenter uses.
typealias BroadcastPresenterModel = o.AEBroadcastReceiver
typealias BroadcastBinding = o.ViewAdaptiveBroadcastReceiverBinding
typealias PresenterBroadcastReceiver = app.ActionReceiver
