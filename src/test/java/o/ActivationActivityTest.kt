/*
 * Drives the activation of a new install against a local test server that listens on the port of
 * the configured server address and knows one user and one activation code. openActivation starts
 * from the launcher's splash screen and follows each started intent through the public screen's
 * token option to the activation activity. enterCode steps from the onboarding screen through the
 * code-and-consent step and waits for the server call to finish. The tests then check the fragment
 * in the container, the server's sessions and the stored activation flag.
 */
package o

import android.app.AlertDialog
import android.os.Looper
import android.view.View
import android.widget.Button
import android.widget.CheckBox
import android.widget.EditText
import app.LaunchActivity
import hr.telleza.android.jimba.mUCI.si.R
import java.net.URI
import java.time.Duration
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog
import server.BankServer
import server.waitUntil

/** A new install is activated: start, activation code with consent, server activation, new PIN, end. */
@RunWith(RobolectricTestRunner::class)
class ActivationActivityTest {

    /**
     * The Robolectric application, cast so that the tests can use its navigator and settings.
     */
    private val app = RuntimeEnvironment.getApplication() as MainApplication
    private lateinit var server: BankServer

    @Before
    fun startServer() {
        // The server takes the port from the app's configured server address, so the app's
        // requests reach it.
        server = BankServer(URI(app.getString(R.string.server_address)).port).start()
        // The user u1 with its PIN and an empty list, and the one activation code, which maps to
        // that user.
        server.users["u1"] = BankServer.User("u1", "2468", mutableListOf())
        server.activationCodes["12345678"] = "u1"
    }

    @After
    fun stopServer() = server.close()

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /** The public screen's token option of an app that is not activated opens the activation. */
    private fun openActivation(): ActivationActivity {
        // The splash screen is whatever activity the package manager returns as the app's launch
        // intent.
        val splash = Robolectric.buildActivity(Class.forName(
            app.packageManager.getLaunchIntentForPackage(app.packageName)!!.component!!.className
        ).asSubclass(android.app.Activity::class.java)).setup().get()
        // Runs the main looper for one second so that the splash can start its next activity.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        // The launch screen is built from the intent the splash started.
        val screen = Robolectric.buildActivity(LaunchActivity::class.java, shadowOf(splash).nextStartedActivity).setup().get()
        screen.findViewById<View>(R.id.optionActivateToken).performClick()
        idle()
        val intent = shadowOf(screen).nextStartedActivity
        assertEquals(ActivationActivity::class.java.name, intent.component?.className)
        return Robolectric.buildActivity(ActivationActivity::class.java, intent).setup().get().also { idle() }
    }

    /**
     * The view of whichever step fragment is currently in the activation container.
     */
    private fun step(activity: ActivationActivity): View = activity.supportFragmentManager.findFragmentById(R.id.container)!!.requireView()

    private fun enterCode(activity: ActivationActivity, code: String) {
        step(activity).findViewById<View>(R.id.ctaButton).performClick()
        idle()
        val consent = step(activity)
        // The Next button is expected to stay disabled while a code is entered but consent is not
        // yet checked.
        consent.findViewById<EditText>(R.id.inputField).setText(code)
        val next = consent.findViewById<Button>(R.id.nextButton)
        assertFalse(next.isEnabled)
        consent.findViewById<CheckBox>(R.id.consentCheckBox).isChecked = true
        assertTrue(next.isEnabled)
        next.performClick()
        // The activation request runs while the loading view shows, so the test waits for it to
        // hide, then idles so the result's follow-up work runs.
        waitUntil { activity.findViewById<View>(R.id.loading).visibility != View.VISIBLE }
        idle()
    }

    @Test
    fun aNewInstallIsActivatedStepByStep() {
        val activity = openActivation()
        assertTrue(activity.supportFragmentManager.findFragmentById(R.id.container) is ActivateOnboardingFragment)
        // its secondary call to action is the way to support
        step(activity).findViewById<View>(R.id.secondaryCtaButton).performClick()
        assertEquals(SupportActivity::class.java.name, shadowOf(activity).nextStartedActivity.component?.className)

        enterCode(activity, "12345678")
        // A valid code makes the server open exactly one session.
        assertEquals(1, server.sessions.size)
        val pinStep = step(activity)
        // The same new PIN is typed into both fields before confirming.
        pinStep.findViewById<EditText>(R.id.pinInput).setText("915837")
        pinStep.findViewById<EditText>(R.id.pinRepeatInput).setText("915837")
        pinStep.findViewById<View>(R.id.confirmButton).performClick()
        idle()
        assertTrue(activity.supportFragmentManager.findFragmentById(R.id.container) is ActivationEndFragment)
        // The install is not yet marked activated on the end screen; that happens only when its
        // button is pressed.
        assertFalse(common.AppSettings(app).preferences.isActivated())

        step(activity).findViewById<View>(R.id.ctaButton).performClick()
        idle()
        assertTrue(common.AppSettings(app).preferences.isActivated())
        // Leaving the end screen starts the navigator's start activity and finishes the activation
        // activity.
        assertEquals(app.navigator().startActivityClass().name, shadowOf(activity).nextStartedActivity.component?.className)
        assertTrue(activity.isFinishing)
    }

    @Test
    fun aWrongActivationCodeIsShownAndActivatesNothing() {
        val activity = openActivation()

        enterCode(activity, "00000000")
        // An unknown code shows an error dialog.
        val error = ShadowAlertDialog.getLatestDialog() as AlertDialog
        assertTrue(error.isShowing)
        // The container still holds an activation step, and the server has no session.
        assertTrue(activity.supportFragmentManager.findFragmentById(R.id.container) is ActivationState)
        assertTrue(server.sessions.isEmpty())
        assertFalse(common.AppSettings(app).preferences.isActivated())
    }
}
