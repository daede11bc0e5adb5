/*
 * Drives the launch screen through the states kept in the app's default shared preferences. Two
 * boolean flags decide which options the screen adds to its options container and which greeting
 * it shows. The splash test advances the main looper by one second to catch the delayed start of
 * this screen. Other tests check that turning device location off hides the branches option, and
 * that binding again keeps the option count instead of appending.
 */
package app

import android.content.Intent
import android.view.View
import android.widget.TextView
import hr.telleza.android.jimba.mUCI.si.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class LaunchActivityTest {

    /**
     * The intent carries the same public-screen extra that the splash screen sets.
     */
    private fun launch(): LaunchActivity = Robolectric.buildActivity(
        LaunchActivity::class.java,
        Intent(RuntimeEnvironment.getApplication(), LaunchActivity::class.java).putExtra("IS_PUBLIC_SCREEN", true)
    ).setup().get()

    /**
     * The flag is written to the packageName_preferences file, which is the default preferences
     * file. commit() writes synchronously, so the flag is in place before the screen is built.
     */
    private fun activate(key: String) {
        val app = RuntimeEnvironment.getApplication()
        app.getSharedPreferences(app.packageName + "_preferences", 0).edit().putBoolean(key, true).commit()
    }

    @Test
    fun splashOfANewInstallOpensThePublicScreenAfterASecond() {
        val splash = Robolectric.buildActivity(hr.telleza.android.muci.ae.prelogin.SplashScreenActivity::class.java).setup().get()
        // Nothing is started before the delay has passed.
        assertNull(shadowOf(splash).nextStartedActivity)
        // Runs every task posted to the main looper within the next second, including the delayed
        // start.
        shadowOf(android.os.Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))

        val next = shadowOf(splash).nextStartedActivity
        assertEquals(LaunchActivity::class.java.name, next.component!!.className)
        assertTrue(next.getBooleanExtra("IS_PUBLIC_SCREEN", false))
        assertTrue(splash.isFinishing)
    }

    @Test
    fun newInstallOffersTokenActivationAndExploringTheApp() {
        val screen = launch()

        assertEquals("Welcome to mUCI", screen.findViewById<TextView>(R.id.titleView).text)
        assertNotNull(screen.findViewById<View>(R.id.optionActivateToken))
        assertNotNull(screen.findViewById<View>(R.id.optionExploreApp))
        assertNull(screen.findViewById<View>(R.id.optionEnterToken))
        assertNull(screen.findViewById<View>(R.id.optionNewPayment))
        // On a new install, the secondary action view is hidden.
        assertEquals(View.GONE, screen.findViewById<View>(R.id.secondaryActionView).visibility)
    }

    @Test
    fun activatedAndRegisteredAppOffersLoginAndPaymentsWithoutTheRestrictedOption() {
        // With both flags set, the screen greets a returning user, adds login and a new payment,
        // and drops activation and exploring.
        activate("hr.telleza.android.TOKEN_ACTIVATED")
        activate("hr.telleza.android.TOKEN_ACTIVATED2")
        val screen = launch()

        assertEquals("Welcome back", screen.findViewById<TextView>(R.id.titleView).text)
        assertNotNull(screen.findViewById<View>(R.id.optionEnterToken))
        assertNotNull(screen.findViewById<View>(R.id.optionNewPayment))
        assertNull(screen.findViewById<View>(R.id.optionActivateToken))
        assertNull(screen.findViewById<View>(R.id.optionExploreApp))
    }

    @Test
    fun anAppActivatedButNotRegisteredOffersLoginWithoutPayments() {
        // With only the first flag set, login is offered but not payments.
        activate("hr.telleza.android.TOKEN_ACTIVATED")
        val screen = launch()

        assertNotNull(screen.findViewById<View>(R.id.optionEnterToken))
        assertNull(screen.findViewById<View>(R.id.optionNewPayment))
    }

    @Test
    fun theBranchesOptionIsHiddenWhileTheDevicesLocationIsOff() {
        // Location is turned off before the screen is built, so the check happens at bind time.
        shadowOf(RuntimeEnvironment.getApplication().getSystemService(android.location.LocationManager::class.java)).setLocationEnabled(false)
        assertNull(launch().findViewById<View>(R.id.optionLBS))
    }

    @Test
    fun bindingAgainDoesNotDuplicateTheOptions() {
        val screen = launch()
        val options = screen.requireBinding().optionsContainer
        val count = options.childCount

        // Binding again must rebuild the options, not append a second set. The non-zero check
        // keeps the test from passing with an empty container.
        screen.onBindContent()

        assertEquals(count, options.childCount)
        assertFalse(count == 0)
    }
}
