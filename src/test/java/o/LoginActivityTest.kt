/*
 * Covers the PIN login of an activated app. The splash screen leads to LoginActivity, whose
 * LoginFragment has texts, button enabling and a tracked page view. Forgot PIN leads to
 * ResetPinChooseIdFragment, and a new PIN must meet the PIN rules. Activation is one boolean in
 * the default shared preferences, written before any activity is built. The login click throws
 * UnsupportedOperationException, so the third test calls login.onKnownError() itself to reach the
 * new-PIN step.
 */
package o

import android.os.Looper
import android.widget.Button
import android.widget.EditText
import android.widget.TextView
import hr.telleza.android.jimba.mUCI.si.R
import hr.telleza.android.muci.ae.prelogin.SplashScreenActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class LoginActivityTest {

    /**
     * Writes the flag with commit into the default preferences file, named as the package name
     * plus _preferences, so it is stored before the splash or login screen reads it.
     */
    private fun activateApp() {
        val app = RuntimeEnvironment.getApplication()
        app.getSharedPreferences(app.packageName + "_preferences", 0).edit()
            .putBoolean("hr.telleza.android.TOKEN_ACTIVATED", true).commit()
    }

    @Test
    fun activatedAppStartsAtThePinLogin() {
        activateApp()
        val splash = Robolectric.buildActivity(SplashScreenActivity::class.java).setup().get()
        // One second on the main looper lets the splash screen start its next activity.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        val next = shadowOf(splash).nextStartedActivity
        assertEquals(LoginActivity::class.java.name, next.component!!.className)

        // Cleared before the login screen opens, so the page view found below is this screen's.
        app.CrmbSender.hits.clear()
        val login = Robolectric.buildActivity(LoginActivity::class.java, next).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        val form = login.supportFragmentManager.findFragmentById(R.id.container) as LoginFragment
        // the screen is tracked as a page view of its page and section
        server.waitUntil { app.CrmbSender.hits.any { it.name == "prelogin:login+pin" } }
        val page = app.CrmbSender.hits.first { it.name == "prelogin:login+pin" }
        assertEquals("pageView" to "home", page.type to page.data!!["crmb.pageType"])
        assertEquals(login.getString(R.string.login_pin_description_prelogin), form.binding.titleView.text.toString())
        assertEquals(login.getString(R.string.login_button_prelogin), form.binding.loginButton.text.toString())
        // With no PIN typed, the button is disabled; four digits enable it.
        assertFalse(form.binding.loginButton.isEnabled)
        form.binding.pinInput.setText("1234")
        assertTrue(form.binding.loginButton.isEnabled)
    }

    @Test
    fun forgotPinOpensThePinResetInTheLogin() {
        activateApp()
        // Built with no intent; the form is found by its fragment tag.
        val login = Robolectric.buildActivity(LoginActivity::class.java).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        val form = login.supportFragmentManager.findFragmentByTag("LoginFragment") as LoginFragment

        form.binding.forgotPinButton.performClick()
        shadowOf(Looper.getMainLooper()).idle()

        // The reset step takes the form's place in the same container, retitles the activity, and
        // starts with its first option checked.
        val step = login.supportFragmentManager.findFragmentById(R.id.container) as ResetPinChooseIdFragment
        assertEquals(login.getString(R.string.reset_pin_title), login.title.toString())
        assertTrue(step.binding.optionFirst.isChecked)
    }

    @Test
    fun aNewPinMustPassThePinRulesBeforeItIsSent() {
        activateApp()
        val login = Robolectric.buildActivity(LoginActivity::class.java).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        val form = login.supportFragmentManager.findFragmentByTag("LoginFragment") as LoginFragment
        form.binding.pinInput.setText("1234")
        // The click goes on to the login request, which throws here.
        assertThrows(UnsupportedOperationException::class.java) { form.binding.loginButton.performClick() }
        // The login request names its class by numbers of the string-hiding code, which is not
        // decoded: the login stops there. Say the server had answered: set a new PIN (code 90004).
        login.onKnownError()
        shadowOf(Looper.getMainLooper()).idle()
        val step = login.supportFragmentManager.findFragmentById(R.id.container)!!.requireView()
        val pin = step.findViewById<EditText>(R.id.pinInput)
        val repeat = step.findViewById<EditText>(R.id.pinRepeatInput)
        val confirm = step.findViewById<Button>(R.id.confirmButton)

        pin.setText("123456")
        repeat.setText("123456")
        confirm.performClick()
        // 123456 breaks a PIN rule. Its error text is shown and the repeat field is cleared for a
        // new entry.
        assertEquals(login.getString(R.string.password_decrementing_characters), step.findViewById<TextView>(R.id.errorText).text.toString())
        assertEquals("", repeat.text.toString())

        pin.setText("915837")
        repeat.setText("915837")
        // A PIN that passes goes on to the login, which stops at its hidden request.
        assertThrows(UnsupportedOperationException::class.java) { confirm.performClick() }
    }
}
