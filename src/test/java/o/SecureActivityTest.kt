package o

import android.content.Intent
import android.view.WindowManager
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** The secure token area: started for the launcher's m-token shortcut, and when its token is gone. */
@RunWith(RobolectricTestRunner::class)
class SecureActivityTest {

    private val app get() = RuntimeEnvironment.getApplication() as MainApplication

    @Test
    fun mTokenShortcutOpensTheTokenScreen() {
        val shortcut = Intent("prelogin_mobile_token").setClassName(app, "o.SecureActivity")
        val secure = Robolectric.buildActivity(SecureActivity::class.java, shortcut).setup().get()

        assertTrue(secure.window.attributes.flags and WindowManager.LayoutParams.FLAG_SECURE != 0)
        val opened = shadowOf(secure).nextStartedActivity
        assertEquals(TokenActivity::class.java.name, opened.component?.className)
        assertEquals("prelogin:smartkey+menu", opened.getStringExtra("KEY_MTOKEN"))
    }

    @Test
    fun tokenGoneWhileAwayReopensTheTokenScreenAndChangePinOpensItsScreen() {
        app.sessionToken = "session-1"
        val controller = Robolectric.buildActivity(SecureActivity::class.java).setup()
        val secure = controller.get()
        assertEquals(null, shadowOf(secure).nextStartedActivity)

        controller.pause()
        app.sessionToken = null
        controller.resume()
        assertEquals(TokenActivity::class.java.name, shadowOf(secure).nextStartedActivity.component?.className)

        controller.newIntent(Intent("changePinToken"))
        assertEquals(ChangePinActivity::class.java.name, shadowOf(secure).nextStartedActivity.component?.className)
    }
}
