package app

import android.app.Activity
import android.content.IntentFilter
import o.SmsRetrievalStarter
import o.SmsRetrieverReceiver

/**
 * The SMS retriever's receiver (o.SmsRetrieverReceiver: the code of an SMS meant for the app, its
 * countdown and timer) under the name the action activity registers it by.
 */
class SmsReceiver(listener: Listener) : SmsRetrieverReceiver(listener) {

    interface Listener : SmsRetrieverReceiver.Listener

    companion object {
        fun register(activity: Activity, listener: Listener): SmsReceiver {
            val receiver = SmsReceiver(listener)
            // Only holders of the SMS retriever's send permission (Play services) may send it.
            activity.registerReceiver(
                receiver,
                IntentFilter("com.google.android.gms.auth.api.phone.SMS_RETRIEVED"),
                "com.google.android.gms.auth.api.phone.permission.SEND",
                null
            )
            SmsRetrievalStarter(activity).start()
            return receiver
        }
    }
}
