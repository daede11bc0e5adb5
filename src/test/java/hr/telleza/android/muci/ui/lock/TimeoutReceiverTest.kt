/*
 * Tests how TimeoutReceiver reacts to five minutes without user interaction, simulated by
 * advancing the main looper's clock. In the foreground, the screen finishes and the login starts
 * with clear-top and single-top flags. While paused, the activity only finishes. When built with
 * attachTimeoutManager false, nothing happens. The first test reaches its screen the way a user
 * would, from the public screen of an activated app, to show that a touch at minute four restarts
 * the count.
 */
package hr.telleza.android.muci.ui.lock

import android.content.Intent
import android.os.Looper
import android.view.View
import androidx.activity.ComponentActivity
import app.AdaptiveScreenActivity
import app.LaunchActivity
import hr.telleza.android.jimba.mUCI.si.R
import o.InactivityTimer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class TimeoutReceiverTest {

    /**
     * The controller is kept so a test can pause the activity.
     */
    private val controller = Robolectric.buildActivity(ComponentActivity::class.java).setup()
    private val activity = controller.get()

    /**
     * idleFor runs every main-looper task due within the given span, which stands for that much
     * elapsed inactivity.
     */
    private fun idle(minutes: Long) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(minutes))

    /**
     * reset() marks now as the last touch, so the five-minute count starts here.
     */
    private fun startScreen() {
        TimeoutReceiver(activity)
        // the user's last touch
        InactivityTimer.getInstance(activity).reset()
    }

    @Test
    fun idleTimeoutOpensTheLoginScreen() {
        // A screen in the session from the app's start: the public screen of an activated app opens
        // the new payment (a server screen, app.AdaptiveScreenActivity); the user touches it last.
        val app = activity.application
        app.getSharedPreferences(app.packageName + "_preferences", 0).edit()
            .putBoolean("hr.telleza.android.TOKEN_ACTIVATED", true).putBoolean("hr.telleza.android.TOKEN_ACTIVATED2", true).commit()
        val public = Robolectric.buildActivity(LaunchActivity::class.java, Intent(app, LaunchActivity::class.java).putExtra("IS_PUBLIC_SCREEN", true)).setup().get()
        public.findViewById<View>(R.id.optionNewPayment).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        // The server screen is built from the intent the public screen started, as the system
        // would build it.
        val screen = Robolectric.buildActivity(AdaptiveScreenActivity::class.java, shadowOf(public).nextStartedActivity).setup().get()
        idle(4)
        screen.onUserInteraction()
        // Eight minutes in total have passed, but only four since the touch, so the screen must
        // still be open.
        idle(4)
        assertFalse(screen.isFinishing)
        // This is the fifth minute since the touch, which reaches the timeout.
        idle(1)
        val login = shadowOf(screen).nextStartedActivity
        assertEquals("${app.packageName}.action.LOGIN", login.action)
        assertEquals("o.LoginActivity", app.packageManager.resolveActivity(login, 0)!!.activityInfo.name)
        // CLEAR_TOP with SINGLE_TOP brings an existing login back to the top of the task instead
        // of stacking a new instance.
        assertEquals(Intent.FLAG_ACTIVITY_SINGLE_TOP or Intent.FLAG_ACTIVITY_CLEAR_TOP, login.flags)
        assertTrue(screen.isFinishing)
    }

    @Test
    fun timeoutInTheBackgroundOnlyFinishes() {
        startScreen()
        controller.pause()
        idle(5)
        // Nothing is started while the activity is paused.
        assertNull(shadowOf(activity).nextStartedActivity)
        assertTrue(activity.isFinishing)
    }

    @Test
    fun publicScreenIsNotSentToLogin() {
        // With attachTimeoutManager false, the receiver is expected to neither start the login nor
        // finish the activity.
        TimeoutReceiver(activity, attachTimeoutManager = false)
        InactivityTimer.getInstance(activity).reset()
        idle(5)
        assertNull(shadowOf(activity).nextStartedActivity)
        assertFalse(activity.isFinishing)
    }
}
