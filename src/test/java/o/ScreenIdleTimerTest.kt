/*
 * Starts a ScreenIdleTimer with a 60,000 ms timeout and sends it the system screen-off and
 * screen-on broadcasts. It checks that the timer calls its listener and sends a local broadcast
 * under the given action only when the screen has stayed off longer than the timeout.
 */
package o

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.SystemClock
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import android.os.Looper
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class ScreenIdleTimerTest {

    private val context: Context = RuntimeEnvironment.getApplication()
    private var timeouts = 0
    private var broadcasts = 0

    private fun startTimer(): ScreenIdleTimer {
        // A local receiver counts the broadcasts the timer sends, kept separate from the listener
        // calls.
        LocalBroadcastManager.getInstance(context).registerReceiver(object : BroadcastReceiver() {
            override fun onReceive(context: Context, intent: Intent) {
                broadcasts++
            }
        }, IntentFilter(".EVENT_ON_TIMEOUT"))
        return ScreenIdleTimer(context, 60000, ".EVENT_ON_TIMEOUT", object : ScreenIdleTimer.Listener {
            override fun onTimeout() {
                timeouts++
            }
        })
    }

    private fun screen(action: String) {
        // The broadcast goes through the context, and the main looper is drained so the timer's
        // receiver handles it before the next step.
        context.sendBroadcast(Intent(action))
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Test
    fun screenComingBackOnAfterTheTimeoutFiresOnce() {
        startTimer()
        screen(Intent.ACTION_SCREEN_OFF)
        // 61 s of fake time pass while the screen is off, which is past the 60 s timeout.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(61))
        screen(Intent.ACTION_SCREEN_ON)
        assertEquals(1, timeouts)
        assertEquals(1, broadcasts)

        // Turned off and on again with no time passing, the screen stays within the timeout, so
        // neither count grows.
        screen(Intent.ACTION_SCREEN_OFF)
        screen(Intent.ACTION_SCREEN_ON)
        assertEquals(1, timeouts)
        assertEquals(1, broadcasts)
    }

    @Test
    fun screenComingBackOnWithinTheTimeoutDoesNotFire() {
        startTimer()
        screen(Intent.ACTION_SCREEN_OFF)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(59))
        screen(Intent.ACTION_SCREEN_ON)
        assertEquals(0, timeouts)
        assertEquals(0, broadcasts)
    }
}
