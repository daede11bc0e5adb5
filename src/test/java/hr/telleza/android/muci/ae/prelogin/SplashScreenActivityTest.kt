package hr.telleza.android.muci.ae.prelogin

import android.os.Looper
import app.LaunchActivity
import o.MainApplication
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Assume.assumeTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class SplashScreenActivityTest {

    @Test
    fun newInstallOpensThePublicScreenAfterOneSecond() {
        assertTrue(RuntimeEnvironment.getApplication() is MainApplication)
        val splash = Robolectric.buildActivity(SplashScreenActivity::class.java).setup().get()

        assertNull(shadowOf(splash).peekNextStartedActivity())

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        val next = shadowOf(splash).nextStartedActivity
        assertEquals(LaunchActivity::class.java.name, next.component!!.className)
        assertTrue(next.getBooleanExtra("IS_PUBLIC_SCREEN", false))
        assertTrue(splash.isFinishing)
    }

    @Test
    fun activatedAppOpensTheStartScreen() {
        // The start screen (o.LoginActivity) is not in the build yet; until it is, this is skipped.
        assumeTrue(runCatching { Class.forName("o.LoginActivity") }.isSuccess)
        RuntimeEnvironment.getApplication().getSharedPreferences(
            RuntimeEnvironment.getApplication().packageName + "_preferences", 0
        ).edit().putBoolean("hr.telleza.android.TOKEN_ACTIVATED", true).commit()
        val splash = Robolectric.buildActivity(SplashScreenActivity::class.java).setup().get()

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        val next = shadowOf(splash).nextStartedActivity
        assertEquals("o.LoginActivity", next.component!!.className)
        assertTrue(!next.hasExtra("IS_PUBLIC_SCREEN"))
    }
}
