/*
 * Builds SecureActivity with different intents and checks which activity it starts next. The
 * session token screen opens for the m-token shortcut and whenever the session token is gone. The
 * PIN change, PIN creation and fingerprint screens open for their own actions. The follow-up
 * screens are then built from the intents SecureActivity produced, so they read the extras it put
 * in.
 */
package o

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.WindowManager
import android.widget.EditText
import hr.telleza.android.jimba.mUCI.si.R
import androidx.appcompat.widget.SwitchCompat
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadow.api.Shadow
import org.robolectric.shadows.ShadowFingerprintManager
import android.hardware.fingerprint.FingerprintManager

/** The secure token area: started for the launcher's m-token shortcut, and when its token is gone. */
@RunWith(RobolectricTestRunner::class)
class SecureActivityTest {

    /**
     * A getter, so each use reads the current application instance.
     */
    private val app get() = RuntimeEnvironment.getApplication() as MainApplication

    @Test
    fun mTokenShortcutOpensTheTokenScreen() {
        val shortcut = Intent("prelogin_mobile_token").setClassName(app, "o.SecureActivity")
        val secure = Robolectric.buildActivity(SecureActivity::class.java, shortcut).setup().get()

        // FLAG_SECURE keeps the window's contents out of screenshots and non-secure displays.
        assertTrue(secure.window.attributes.flags and WindowManager.LayoutParams.FLAG_SECURE != 0)
        val opened = shadowOf(secure).nextStartedActivity
        assertEquals(TokenActivity::class.java.name, opened.component?.className)
        assertEquals("prelogin:smartkey+menu", opened.getStringExtra("KEY_MTOKEN"))
    }

    @Test
    fun tokenGoneWhileAwayReopensTheTokenScreenAndChangePinOpensItsScreen() {
        // With a session token present at creation, no screen is started.
        app.sessionToken = "session-1"
        val controller = Robolectric.buildActivity(SecureActivity::class.java).setup()
        val secure = controller.get()
        assertEquals(null, shadowOf(secure).nextStartedActivity)

        // Clearing the token between pause and resume makes the resume start the token screen.
        controller.pause()
        app.sessionToken = null
        controller.resume()
        assertEquals(TokenActivity::class.java.name, shadowOf(secure).nextStartedActivity.component?.className)

        // A new intent with this action is handled while the activity is already running.
        controller.newIntent(Intent("changePinToken"))
        assertEquals(ChangePinActivity::class.java.name, shadowOf(secure).nextStartedActivity.component?.className)

        // recreated (turned) with the token still gone, it keeps knowing the token was open and asks for it again
        controller.recreate()
        assertEquals(TokenActivity::class.java.name, shadowOf(controller.get()).nextStartedActivity.component?.className)
    }

    @Test
    fun createPinShortcutTakesANewPinThatKeepsThePinRules() {
        val secure = Robolectric.buildActivity(SecureActivity::class.java, Intent("create_pin")).setup().get()
        val started = shadowOf(secure).nextStartedActivity
        assertEquals(CreatePinActivity::class.java.name, started.component?.className)
        val create = Robolectric.buildActivity(CreatePinActivity::class.java, started).setup().get()
        shadowOf(Looper.getMainLooper()).idle()

        // Entering the same PIN in both fields and confirming finishes the screen with RESULT_OK.
        create.findViewById<EditText>(R.id.pinInput).setText("730285")
        create.findViewById<EditText>(R.id.pinRepeatInput).setText("730285")
        create.findViewById<android.view.View>(R.id.confirmButton).performClick()
        assertTrue(create.isFinishing)
        assertEquals(Activity.RESULT_OK, shadowOf(create).resultCode)
    }

    @Test
    fun fingerprintSetUpIsOfferedOnlyWhereTheDeviceHasAFingerprintReader() {
        fun open(): SwitchCompat {
            val secure = Robolectric.buildActivity(SecureActivity::class.java, Intent("fingerprintToken")).setup().get()
            val started = shadowOf(secure).nextStartedActivity
            assertEquals(FingerprintActivity::class.java.name, started.component?.className)
            val screen = Robolectric.buildActivity(FingerprintActivity::class.java, started).setup().get()
            // The switch is the first view in the fingerprint screen's content frame.
            return screen.findViewById<android.view.ViewGroup>(android.R.id.content).getChildAt(0) as SwitchCompat
        }
        // Robolectric's device reports no fingerprint hardware: the setting can't be turned on.
        assertFalse(open().isEnabled)

        // Marking the shadow FingerprintManager as having hardware makes the next fingerprint
        // screen enable its switch.
        Shadow.extract<ShadowFingerprintManager>(app.getSystemService(FingerprintManager::class.java)).setIsHardwareDetected(true)
        val switch = open()
        assertTrue(switch.isEnabled)
        switch.performClick()
        // Turning the switch on stores the string "true" under "fingerprint/token" in the app's
        // preferences.
        assertEquals("true", app.getPreferences().getString("fingerprint/token", null))
    }
}
