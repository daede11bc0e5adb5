package app

/** The SMS retriever's receiver (o.SmsRetrieverReceiver) under the name the action activity registers it by. */
typealias SmsReceiver = o.SmsRetrieverReceiver
