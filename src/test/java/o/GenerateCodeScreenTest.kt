/*
 * Drives the server-defined generate-code screen through the ServerScreens rule. A screen JSON is
 * registered under a tag and opened in ScreenActivity, and the binding of the resulting
 * DevelopmentPlatformProvider fragment is inspected. Time is advanced on the main looper to watch
 * the countdown and the expiry. ScreenActivity keeps ActionProxyPublic actions instead of handling
 * them, so the post-expiry action can be checked by its tag.
 */
package o

import android.graphics.drawable.ColorDrawable
import android.os.Looper
import app.ActionNavigatePublic
import app.AdaptiveActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import server.BankServer
import java.math.BigDecimal
import java.time.Duration
import server.ServerScreens

/** The generate-code screen from the server: its code, the seconds left, its action once the code expires. */
@RunWith(RobolectricTestRunner::class)
class GenerateCodeScreenTest {

    class ScreenActivity : AdaptiveActivity() {
        /**
         * Every ActionProxyPublic that reaches the activity, in arrival order; every other action
         * goes to the normal handling.
         */
        val proxied = mutableListOf<Action>()

        override fun handleAction(action: Action) {
            if (action is ActionProxyPublic) proxied += action else super.handleAction(action)
        }
    }

    @get:Rule
    val screens = ServerScreens()

    @Test
    fun aGenerateCodeScreenShowsItsCodeAndTheSecondsLeftAndRunsItsActionWhenTheCodeExpires() {
        // The expiry, 60 s from now, is written as the content template's text.
        val expiry = org.joda.time.DateTime.now().plusSeconds(60)
        screens.screen("qr",
            """
            {"data#type": "AEScreenGenerateCode",
             "contentTemplate": {"text": "$expiry", "details": {"data#type": "ImageColor", "hexValue": "#000000"}},
             "postExpiredAction": {"data#type": "ActionProxyPublic", "tag": "expired"}}
            """
        )
        val activity = screens.open("qr", ScreenActivity::class.java)
        val screen = activity.currentActionFragment() as DevelopmentPlatformProvider

        // The ImageColor detail gives the container a plain color background.
        assertTrue(screen.binding.container.background is ColorDrawable)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1500))
        // After 1.5 s of the 60, the timer reads about 58. The range 30..59 leaves room for real
        // time that passes while the test runs.
        assertTrue(screen.binding.timerText.text.toString().toInt() in 30..59)
        assertTrue(activity.proxied.isEmpty())

        // Running past the remaining seconds lets the code expire. That must dispatch the
        // postExpiredAction exactly once, which single() checks.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(60))
        assertEquals("expired", (activity.proxied.single() as ActionProxyPublic).tag)
    }

    @Test
    fun aGenerateCodeScreenWithoutACodeGetsOneFromTheServerAndShowsItsSecondsLeft() {
        // A logged-in session with one account, so the server has an account to issue a payment
        // code for.
        screens.startSession(BankServer.User("ana", "1234", mutableListOf(BankServer.Account("SI56 1910 0000 0123 438", "EUR", BigDecimal.ZERO))))
        screens.screen("qr",
            """{"data#type": "AEScreenGenerateCode", "postExpiredAction": {"data#type": "ActionProxyPublic", "tag": "expired"}}"""
        )
        val activity = Robolectric.buildActivity(ScreenActivity::class.java).setup().get()
        activity.handleAction(ActionNavigatePublic().apply { tag = "qr" })
        // The code arrives from the server off the main thread, so the loop sleeps and drains the
        // main looper. It stops when the timer shows text, a toast appears, or the deadline
        // passes.
        val deadline = System.currentTimeMillis() + 60_000 // generous: a loaded CI machine is slow
        var screen: DevelopmentPlatformProvider? = null
        while (screen?.binding?.timerText?.text.isNullOrEmpty() && ShadowToast.getLatestToast() == null && System.currentTimeMillis() < deadline) {
            Thread.sleep(20)
            shadowOf(Looper.getMainLooper()).idle()
            screen = activity.currentActionFragment() as? DevelopmentPlatformProvider
        }

        // Exactly one payment code was issued, and it is for the session's only account.
        assertEquals("SI56 1910 0000 0123 438", screens.server.paymentCodes.values.single().iban)
        // The newly issued code shows 290 to 299 seconds left.
        assertTrue(screen!!.binding.timerText.text.toString().toInt() in 290..299)
        // With a code from the server, the container background is a bitmap rather than a color.
        assertTrue(screen.binding.container.background is android.graphics.drawable.BitmapDrawable)
        assertTrue(activity.proxied.isEmpty())
    }
}
