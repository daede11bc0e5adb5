/*
 * Walks from the app's launcher activity, through LaunchActivity's support option, to the support
 * screen, and checks its help options. The call option dials the number and is tracked. The email
 * option opens a mail app, or shows a toast when there is none. A VIEW intent finds a target only
 * where handles registered a ResolveInfo for that exact URI. Which URIs a test registers therefore
 * decides whether it sees a started activity or the toast.
 */
package o

import android.content.Intent
import android.content.pm.ResolveInfo
import android.net.Uri
import android.os.Looper
import android.widget.TextView
import app.LaunchActivity
import hr.telleza.android.jimba.mUCI.si.R
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class HelpOptionsFragmentTest {

    /** From the launcher's public screen, its support option opens the help options. */
    private fun openSupport(): SupportActivity {
        // The launcher class is read from the package's launch intent and built by reflection.
        val app = RuntimeEnvironment.getApplication()
        val splash = Robolectric.buildActivity(Class.forName(
            app.packageManager.getLaunchIntentForPackage(app.packageName)!!.component!!.className
        ).asSubclass(android.app.Activity::class.java)).setup().get()
        // One second on the main looper lets the launcher screen start its next activity, which is
        // then built as LaunchActivity from that intent.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        val launch = Robolectric.buildActivity(LaunchActivity::class.java, shadowOf(splash).nextStartedActivity).setup().get()
        launch.findViewById<android.view.View>(R.id.optionSupport).performClick()
        ShadowLooper.idleMainLooper()
        // Built from the intent the support option started.
        val screen = Robolectric.buildActivity(SupportActivity::class.java, shadowOf(launch).nextStartedActivity).setup().get()
        // Without this, the permission request would be the first started activity and would hide
        // the intents the tests look for.
        shadowOf(screen).clearNextStartedActivities() // the permission request the app makes on start
        return screen
    }

    /**
     * Registers a resolver for a VIEW intent on the given URI, so the app finds an activity that
     * handles it.
     */
    private fun handles(uri: String) = shadowOf(RuntimeEnvironment.getApplication().packageManager)
        .addResolveInfoForIntent(Intent(Intent.ACTION_VIEW, Uri.parse(uri)), ResolveInfo().apply {
            activityInfo = android.content.pm.ActivityInfo().apply { packageName = "app"; name = "app.App" }
        })

    @Test
    fun theOptionsCallTheBankAndWriteItAnEmail() {
        val screen = openSupport()
        assertEquals("How can we help you?", screen.findViewById<TextView>(R.id.titleView).text.toString())
        val call = screen.findViewById<android.view.View>(R.id.optionCall)
        assertEquals("+38610000000", call.findViewById<TextView>(R.id.actionText).text.toString())

        handles("tel:+38610000000")
        // Cleared so that the tracking check sees only the hits from this tap.
        app.CrmbSender.hits.clear()
        call.performClick()
        assertEquals(Uri.parse("tel:+38610000000"), shadowOf(screen).nextStartedActivity.data)
        // the tap is tracked in the background as a button of the help section
        val tracked = { app.CrmbSender.hits.toList().any { it.name == "button-interaction" &&
            it.data?.get("crmb.uiElement.buttonName") == "prelogin:contacts:cta+call+us" && it.data?.get("crmb.pageType") == "help" } }
        server.waitUntil(condition = tracked)
        // Checking again after the wait makes the test fail if waiting ended without the hit.
        assertTrue(tracked())

        handles("mailto:support@example.com")
        screen.findViewById<android.view.View>(R.id.optionSendEmail).performClick()
        val email = shadowOf(screen).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, email.action)
        assertEquals(Uri.parse("mailto:support@example.com"), email.data)
    }

    @Test
    fun withoutAnEmailAppTheEmailOptionSaysSo() {
        val screen = openSupport()
        screen.findViewById<android.view.View>(R.id.optionSendEmail).performClick()
        // No resolver was registered for the mailto URI in this test, so nothing is started and
        // the toast is shown.
        assertEquals(null, shadowOf(screen).nextStartedActivity)
        assertEquals("No e-mail app is installed.", ShadowToast.getTextOfLatestToast())
    }
}
