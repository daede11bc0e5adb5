package common

import o.AesmsReceiver

// The SMS receiver element (o.AesmsReceiver) under the names its presenter reads it by.
typealias SmsReceiverModel = AesmsReceiver
typealias ResultAction = model.Action

// A request parameter: its name and value.
fun MessageItem(name: String, value: String): model.KeyValuePair = NameValuePair(name, value)
