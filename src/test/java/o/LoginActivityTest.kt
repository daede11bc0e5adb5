package o

import android.os.Looper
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

    private fun activateApp() {
        val app = RuntimeEnvironment.getApplication()
        app.getSharedPreferences(app.packageName + "_preferences", 0).edit()
            .putBoolean("hr.telleza.android.TOKEN_ACTIVATED", true).commit()
    }

    @Test
    fun activatedAppStartsAtThePinLogin() {
        activateApp()
        val splash = Robolectric.buildActivity(SplashScreenActivity::class.java).setup().get()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        val next = shadowOf(splash).nextStartedActivity
        assertEquals(LoginActivity::class.java.name, next.component!!.className)

        val login = Robolectric.buildActivity(LoginActivity::class.java, next).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        val form = login.supportFragmentManager.findFragmentById(R.id.container) as LoginFragment
        assertEquals(login.getString(R.string.login_pin_description_prelogin), form.binding.titleView.text.toString())
        assertEquals(login.getString(R.string.login_button_prelogin), form.binding.loginButton.text.toString())
        assertFalse(form.binding.loginButton.isEnabled)
        form.binding.pinInput.setText("1234")
        assertTrue(form.binding.loginButton.isEnabled)
    }

    @Test
    fun pinLoginStopsAtTheRequestThatNamesItsClassByNumbers() {
        activateApp()
        val login = Robolectric.buildActivity(LoginActivity::class.java).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        val form = login.supportFragmentManager.findFragmentByTag("LoginFragment") as LoginFragment
        form.binding.pinInput.setText("1234")

        // The login request's class is hidden behind the string-hiding code, which is not decoded.
        assertThrows(UnsupportedOperationException::class.java) { form.binding.loginButton.performClick() }
        assertFalse(MainApplication.get(login).hasLoginSession())
    }

    @Test
    fun forgotPinOpensThePinResetInTheLogin() {
        activateApp()
        val login = Robolectric.buildActivity(LoginActivity::class.java).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        val form = login.supportFragmentManager.findFragmentByTag("LoginFragment") as LoginFragment

        form.binding.forgotPinButton.performClick()
        shadowOf(Looper.getMainLooper()).idle()

        val step = login.supportFragmentManager.findFragmentById(R.id.container) as ResetPinChooseIdFragment
        assertEquals(login.getString(R.string.reset_pin_title), login.title.toString())
        assertTrue(step.binding.optionFirst.isChecked)
    }
}
