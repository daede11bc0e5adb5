/*
 * Receives SMS Retriever broadcasts from Google Play services and passes the message text to a
 * listener, while a countdown timer reports the seconds left. The listener is held weakly, so
 * callbacks stop once it is collected. register registers the receiver and then starts retrieval;
 * a timeout status restarts retrieval and keeps the timer, while other statuses cancel it.
 */
package o

import android.app.Activity
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.CountDownTimer
import com.google.android.gms.common.api.Status
import java.lang.ref.WeakReference

open class SmsRetrieverReceiver() : BroadcastReceiver() {
    private lateinit var listenerRef: WeakReference<Listener>
    @JvmField
    var timer: TimeoutTimer? = null

    /**
     * Only instances built through this constructor set listenerRef, which every callback reads.
     */
    constructor(listener: Listener) : this() {
        listenerRef = WeakReference(listener)
    }

    interface Listener {
        fun onSmsCode(sms: String)
        fun onCountdownFinished()
        fun onCountdownTick(eta: Long)
    }

    inner class TimeoutTimer(millis: Long, delay: Long) :
        CountDownTimer(millis, 1000L) {
        override fun onFinish() {
            listenerRef.get()?.onCountdownFinished()
        }

        override fun onTick(millisUntilFinished: Long) {
            // Rounds up to whole seconds: 29,500 ms left reports 30, so the count never shows 0
            // while running.
            listenerRef.get()?.onCountdownTick((millisUntilFinished / 1000L) + 1)
        }
    }

    fun startTimer(millis: Long) {
        // Cancelling first keeps a single countdown running across restarts.
        timer?.cancel()
        timer = TimeoutTimer(millis, 1000L)
        timer?.start()
    }

    override fun onReceive(context: Context?, intent: Intent?) {
        if (context == null || intent == null) return
        when (intent.action) {
            "com.google.android.gms.auth.api.phone.SMS_RETRIEVED" -> {
                var isTerminal = true
                val extras = intent.extras
                val smsRetrieverStatus =
                    extras?.get("com.google.android.gms.auth.api.phone.EXTRA_STATUS") as? Status
                when (smsRetrieverStatus?.statusCode) {
                    // A missing status leaves isTerminal true, so the timer is cancelled with no
                    // listener call; a success intent without text does the same.
                    null -> Unit
                    // success
                    0 -> {
                        isTerminal = true
                        val sms = extras?.get("com.google.android.gms.auth.api.phone.EXTRA_SMS_MESSAGE") as? String
                        if (sms != null) listenerRef.get()?.onSmsCode(sms)
                    }
                    // timeout: keep the timer running and listen again
                    15 -> {
                        isTerminal = false
                        SmsRetrievalStarter(context).start()
                    }
                    else -> {
                        isTerminal = true
                        listenerRef.get()?.onCountdownFinished()
                    }
                }
                if (isTerminal) {
                    // Cancelling also stops onFinish from reporting a second finish after the
                    // error branch already did.
                    timer?.cancel()
                    timer = null
                }
            }
        }
    }

    companion object {
        fun register(activity: Activity, listener: Listener): SmsRetrieverReceiver {
            val receiver = SmsRetrieverReceiver(listener)
            // The permission argument limits delivery to senders holding it.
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
