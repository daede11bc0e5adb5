package hr.telleza.android.muci.ae.prelogin

import android.os.Looper
import app.LaunchActivity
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
}
