/*
 * Drives the push message service through Robolectric and checks what each kind of incoming
 * message leaves behind: a shown notification and the intent it opens, a removed or kept
 * preference, a local broadcast inside the app, and a CrmbSender hit. Each message goes to a
 * freshly created service. Most tests pass a RemoteMessage to onMessageReceived, while the first
 * hands the raw receive intent to handleIntent. Notifications are read back from the shadow
 * NotificationManager, which keeps everything posted during one test.
 */
package o

import android.app.NotificationManager
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Looper
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import app.CrmbSender
import com.google.firebase.messaging.RemoteMessage
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class PushMessageHandlerTest {
    /**
     * Robolectric's application has to be the app's MainApplication or the cast fails; its
     * preferences are the ones the service reads and clears.
     */
    private val app = RuntimeEnvironment.getApplication() as MainApplication
    private val notifications = shadowOf(app.getSystemService(NotificationManager::class.java))

    /**
     * Builds the message data from the given pairs and delivers it straight to onMessageReceived,
     * skipping the intent parsing that handleIntent does.
     */
    private fun receive(vararg data: Pair<String, String>) {
        val service = Robolectric.buildService(PushMessageHandler::class.java).create().get()
        service.onMessageReceived(RemoteMessage.Builder("bank@fcm.googleapis.com").setData(mapOf(*data)).build())
    }

    @Test
    fun sectionMessageBecomesANotificationThatOpensTheApp() {
        app.getPreferences().edit().putString("IP_ACCOUNT", "HR12 3456").apply()

        // a data message as the messaging service is handed it
        Robolectric.buildService(PushMessageHandler::class.java).create().get().handleIntent(
            Intent("com.google.android.c2dm.intent.RECEIVE")
                .putExtra("google.message_id", "m1")
                .putExtra("SECTION", "ip_account")
                .putExtra("title", "Instant payments")
                .putExtra("body", "Your account changed"))

        // single() fetches the notification and also asserts that exactly one was posted.
        val shown = notifications.allNotifications.single()
        assertEquals("Instant payments", shown.extras.getString("android.title"))
        assertEquals("Your account changed", shown.extras.getString("android.text"))
        // savedIntent is the intent wrapped by the notification's PendingIntent, so its component
        // and extras show what tapping the notification would open.
        val opens = shadowOf(shown.contentIntent).savedIntent
        assertEquals(app.appComponent().mainActivityClass().name, opens.component!!.className)
        assertEquals("ip_account", opens.getStringExtra("SECTION"))
        // an ip_account message also drops the kept instant-payment account
        assertFalse(app.getPreferences().contains("IP_ACCOUNT"))
    }

    @Test
    fun silentMessagesDoWhatTheirTypeSaysAndUnknownTypesNothing() {
        app.getPreferences().edit().putString("IP_ACCOUNT", "HR12 3456").apply()

        // An unknown type is ignored, so the kept account is still there afterwards.
        receive("type" to "SOMETHING_NEW")
        assertTrue(app.getPreferences().contains("IP_ACCOUNT"))

        receive("type" to "IP_INVALIDATE")
        assertFalse(app.getPreferences().contains("IP_ACCOUNT"))
        assertTrue(notifications.allNotifications.isEmpty())
    }

    @Test
    fun mCashWithdrawalIsShownAndAnnouncedInTheApp() {
        val received = mutableListOf<String?>()
        LocalBroadcastManager.getInstance(app).registerReceiver(object : BroadcastReceiver() {
            override fun onReceive(context: Context, intent: Intent) {
                received += intent.getStringExtra("BROADCAST_TYPE")
            }
        }, IntentFilter("hr.telleza.android.ae.core.AE_BROADCAST_INTENT"))

        receive(PushNotificationHelper.mCashKey to "1", PushNotificationHelper.mCashSection to "USED", "body" to "Cash withdrawn")
        // LocalBroadcastManager delivers through a main-thread handler, so the looper is run
        // before the receiver's list is checked.
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals(listOf("MCASH_WITHDRAWAL"), received)
        assertEquals("Cash withdrawn", notifications.allNotifications.single().extras.getString("android.text"))
        // and tracked as a used withdrawal
        assertEquals("used", CrmbSender.hits.toList().single { it.name == "crmb.mCash.result" }.data!!["crmb.mCash.status"])
    }

    @Test
    fun aNewTokenIsKept() {
        val service = Robolectric.buildService(PushMessageHandler::class.java).create().get()

        service.onNewToken("token-1")

        // onNewToken keeps the token under PUSH_TOKEN in the app's preferences.
        assertEquals("token-1", app.getPreferences().getString("PUSH_TOKEN", null))
    }
}
