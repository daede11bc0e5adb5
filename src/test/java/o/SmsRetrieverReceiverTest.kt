/*
 * Tests SmsRetrieverReceiver against the SMS Retriever broadcast, recording each listener callback
 * as a string in events so that content and order can be compared. One test goes through
 * registration, where the permission the receiver asks of senders decides whether a broadcast
 * reaches it. The other calls onReceive directly to check how each status code is handled, and
 * both check that the timer is cleared at the end.
 */
package o

import android.app.Activity
import android.content.Intent
import android.os.Looper
import com.google.android.gms.common.api.Status
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class SmsRetrieverReceiverTest {
    private val events = mutableListOf<String>()
    private val listener = object : SmsRetrieverReceiver.Listener {
        override fun onSmsCode(sms: String) {
            events.add("sms:$sms")
        }

        override fun onCountdownFinished() {
            events.add("timeout")
        }

        override fun onCountdownTick(eta: Long) {
            events.add("tick:$eta")
        }
    }

    private val activity = Robolectric.buildActivity(Activity::class.java).setup().get()

    /**
     * Builds the broadcast that Play services sends, with status and message extras; sms may be
     * null, as for a failure.
     */
    private fun retrieved(statusCode: Int, sms: String? = null) =
        Intent("com.google.android.gms.auth.api.phone.SMS_RETRIEVED")
            .putExtra("com.google.android.gms.auth.api.phone.EXTRA_STATUS", Status(statusCode))
            .putExtra("com.google.android.gms.auth.api.phone.EXTRA_SMS_MESSAGE", sms)

    @Test
    fun receivedSmsReachesTheListenerAndStopsTheTimer() {
        val receiver = SmsRetrieverReceiver.register(activity, listener)
        // a sender without the permission is not heard
        activity.sendBroadcast(retrieved(0, "Your code is 000000"))
        shadowOf(Looper.getMainLooper()).idle()
        // Play services holds the permission the receiver asks of senders
        shadowOf(activity.application).grantPermissions("com.google.android.gms.auth.api.phone.permission.SEND")
        // The timer starts after the unheard broadcast, so the later successful message is what
        // has to stop it.
        receiver.startTimer(60_000)

        activity.sendBroadcast(retrieved(0, "Your code is 482913"))
        shadowOf(Looper.getMainLooper()).idle()

        // Only sms events are compared, since ticks from the running timer may also have been
        // recorded.
        assertEquals(listOf("sms:Your code is 482913"), events.filter { it.startsWith("sms") })
        assertEquals(null, receiver.timer)
    }

    @Test
    fun retrieverTimeoutKeepsWaitingButOtherFailuresEndIt() {
        val receiver = SmsRetrieverReceiver(listener)
        receiver.startTimer(60_000)

        // Status 15 is the retriever timeout, which adds no event and keeps the timer running.
        receiver.onReceive(activity, retrieved(15))
        assertEquals(emptyList<String>(), events)

        // Any other failing status, here 13, ends the wait with a timeout callback and clears the
        // timer.
        receiver.onReceive(activity, retrieved(13))
        assertEquals(listOf("timeout"), events)
        assertEquals(null, receiver.timer)
    }
}
