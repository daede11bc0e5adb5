/*
 * Checks what the deep-link proxy activity does with each kind of start intent. A viewed link is
 * passed on to the launch activity. A verification action is refused unless Play Services is the
 * caller; when it is, the proxy forwards the action for a result and hands that result back. In
 * every case the proxy finishes itself.
 */
package hr.telleza.android.muci.ae.deeplink

import android.content.Intent
import android.net.Uri
import app.LaunchActivity
import core.IntentActions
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
class DeepLinkProxyActivityTest {

    @Test
    fun deepLinkIsForwardedToTheMainScreenInAFreshTask() {
        val link = Uri.parse("muci://wallet/cards")
        val proxy = Robolectric.buildActivity(
            DeepLinkProxyActivity::class.java,
            Intent(Intent.ACTION_VIEW, link)
        ).setup().get()

        // The link is expected both as the intent's data and as the deepLinkUri extra, with
        // CLEAR_TASK set so the main screen starts in a fresh task.
        val next = shadowOf(proxy).nextStartedActivity
        assertEquals(LaunchActivity::class.java.name, next.component!!.className)
        assertEquals(link, next.getParcelableExtra<Uri>("deepLinkUri"))
        assertEquals(link, next.data)
        assertTrue(next.flags and Intent.FLAG_ACTIVITY_CLEAR_TASK != 0)
        assertTrue(proxy.isFinishing)
    }

    @Test
    fun verificationActionFromAnotherCallerIsRefused() {
        val proxy = Robolectric.buildActivity(
            DeepLinkProxyActivity::class.java,
            Intent(IntentActions.newIntentAction()).putExtra(Intent.EXTRA_TEXT, "data")
        ).setup().get()

        // No calling package is set here, so the action is refused: nothing starts, and the proxy
        // still finishes.
        assertNull(shadowOf(proxy).nextStartedActivity)
        assertTrue(proxy.isFinishing)
    }

    @Test
    fun verificationFromPlayServicesReturnsTheMainScreensResult() {
        val controller = Robolectric.buildActivity(
            DeepLinkProxyActivity::class.java,
            Intent(IntentActions.newIntentAction()).putExtra("ExtraKey", "value")
        )
        // The calling package is set before setup, so the proxy already sees it when it starts.
        shadowOf(controller.get()).setCallingPackage("com.google.android.gms")
        val proxy = controller.setup().get()

        val forwarded = shadowOf(proxy).nextStartedActivityForResult
        assertEquals(LaunchActivity::class.java.name, forwarded.intent.component!!.className)
        assertEquals(IntentActions.newIntentAction(), forwarded.intent.action)
        assertEquals("value", forwarded.intent.getStringExtra("ExtraKey"))

        // Delivering the launch activity's result to the proxy must pass its code and extras
        // straight through as the proxy's own result.
        shadowOf(proxy).receiveResult(forwarded.intent, android.app.Activity.RESULT_OK, Intent().putExtra("result", "ok"))
        assertEquals(android.app.Activity.RESULT_OK, shadowOf(proxy).resultCode)
        assertEquals("ok", shadowOf(proxy).resultIntent.getStringExtra("result"))
        assertTrue(proxy.isFinishing)
    }
}
