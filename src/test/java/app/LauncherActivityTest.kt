/*
 * Covers the routes LauncherActivity takes on start, depending on the session held by
 * MainApplication and on whether the app's last screen was stopped. With no session, it opens
 * LaunchActivity as a fresh task carrying the link. After the app went to the background, it opens
 * LaunchActivity again, even with a session, marked fromBackground. With a live session otherwise,
 * it re-sends the intent as a local NOTIFICATION_INTENT broadcast and starts nothing.
 */
package app

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.net.Uri
import android.os.Looper
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import o.LoginResponse
import o.MainApplication
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class LauncherActivityTest {

    /**
     * The link's value does not matter; the test only checks that it reaches the opened screen
     * unchanged.
     */
    private val link = Uri.parse("https://example.org/link")

    private fun start(data: Uri? = null): LauncherActivity = Robolectric.buildActivity(
        LauncherActivity::class.java,
        Intent(RuntimeEnvironment.getApplication(), LauncherActivity::class.java).setData(data)
    ).setup().get()

    @Test
    fun withoutSessionOpensTheHomeScreenFromTheAppsModuleAsTheOnlyScreen() {
        val launcher = start(link)

        val opened = shadowOf(launcher).nextStartedActivity
        assertEquals(LaunchActivity::class.java.name, opened.component!!.className)
        assertEquals(link, opened.data)
        // CLEAR_TASK makes the home screen the only screen in the task.
        assertTrue(opened.flags and Intent.FLAG_ACTIVITY_CLEAR_TASK != 0)
        assertTrue(launcher.isFinishing)
    }

    @Test
    fun backFromTheBackgroundOpensTheHomeScreenAgainEvenInASession() {
        val app = MainApplication.from(RuntimeEnvironment.getApplication())
        app.setSession(LoginResponse("session", 0))
        // the app's last screen went to the background
        Robolectric.buildActivity(android.app.Activity::class.java).setup().stop()

        val opened = shadowOf(start(link)).nextStartedActivity
        assertEquals(LaunchActivity::class.java.name, opened.component!!.className)
        assertTrue(opened.getBooleanExtra("fromBackground", false))
    }

    @Test
    fun withSessionForwardsTheLaunchToTheOpenScreens() {
        val app = MainApplication.from(RuntimeEnvironment.getApplication())
        app.setSession(LoginResponse("session", 0))
        val received = mutableListOf<Intent>()
        // The receiver is registered before the launch so it catches the forwarded intent.
        LocalBroadcastManager.getInstance(app).registerReceiver(object : BroadcastReceiver() {
            override fun onReceive(context: Context, intent: Intent) {
                received.add(intent)
            }
        }, IntentFilter("NOTIFICATION_INTENT"))

        val launcher = Robolectric.buildActivity(LauncherActivity::class.java,
            Intent(app, LauncherActivity::class.java).putExtra("SECTION", "authorize3ds")).setup().get()
        // LocalBroadcastManager delivers through the main looper, so the looper is idled before
        // the received list is checked.
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals("authorize3ds", received.single().getStringExtra("SECTION"))
        // Forwarding replaces starting a screen, so nothing is started.
        assertNull(shadowOf(launcher).nextStartedActivity)
        assertTrue(launcher.isFinishing)
    }
}
