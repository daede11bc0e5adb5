/*
 * Drives the pre-login launcher screen under Robolectric and checks where its options lead. The
 * first test starts the package's launch activity, follows the activity it starts into
 * LaunchActivity, taps three explore options and checks each started intent, loading the web one
 * into WebViewActivity. The second test marks the token as activated in shared preferences and
 * checks that the new-payment option opens the payments screen with banking set. Both tests clear
 * CrmbSender.hits first and wait for button-interaction hits, which are sent off the main thread.
 */
package o

import android.os.Looper
import android.view.ViewGroup
import android.webkit.WebView
import app.AdaptiveScreenActivity
import app.CrmbSender
import app.LaunchActivity
import hr.telleza.android.jimba.mUCI.si.R
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import server.waitUntil
import java.time.Duration

/** The public screen's explore options, from the launcher: the bank's web page, the server's exchange rates, the map; each choice tracked. */
@RunWith(RobolectricTestRunner::class)
class PublicScreenOptionsTest {

    @Test
    fun exploreOptionsOpenTheWebPageTheExchangeRateScreenAndTheMap() {
        // hits is shared static state, so clearing it keeps hits from earlier tests out of the
        // count.
        CrmbSender.hits.clear()
        val app = RuntimeEnvironment.getApplication()
        // The launcher class is looked up through the package manager, so the test follows
        // whichever activity the manifest marks as the launcher.
        val splash = Robolectric.buildActivity(Class.forName(
            app.packageManager.getLaunchIntentForPackage(app.packageName)!!.component!!.className
        ).asSubclass(android.app.Activity::class.java)).setup().get()
        // One second of main-looper time lets the splash run its delayed start of the next
        // activity.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        val screen = Robolectric.buildActivity(LaunchActivity::class.java, shadowOf(splash).nextStartedActivity).setup().get()
        // Clicks the view, idles the main looper so the click's startActivity runs, then takes the
        // next started intent from the shadow's queue.
        fun open(id: Int) = screen.findViewById<android.view.View>(id).performClick()
            .also { ShadowLooper.idleMainLooper() }.let { shadowOf(screen).nextStartedActivity }

        val web = open(R.id.optionExploreApp)
        assertEquals(WebViewActivity::class.java.name, web.component?.className)
        val page = Robolectric.buildActivity(WebViewActivity::class.java, web).setup().get()
        val view = page.findViewById<ViewGroup>(android.R.id.content).getChildAt(0) as WebView
        // lastLoadedUrl shows that the WebView loaded the configured explore URL.
        assertEquals(app.getString(R.string.url_explore_app), shadowOf(view).lastLoadedUrl)

        val rates = open(R.id.optionCurrencyExchange)
        assertEquals(AdaptiveScreenActivity::class.java.name, rates.component?.className)
        // The exchange-rate option opens the generic screen activity and picks the screen through
        // its actionTag extra.
        assertEquals("action/exchangeRate", rates.getStringExtra("actionTag"))

        assertEquals(MapActivity::class.java.name, open(R.id.optionLBS).component?.className)

        // The tracker sends on a background thread.
        fun chosen() = CrmbSender.hits.filter { it.name == "button-interaction" }.map { it.data!!["crmb.uiElement.buttonName"] }.toSet()
        // The tracker is asynchronous, so the test polls until three distinct button names arrive;
        // toSet() stops repeated hits from counting twice.
        waitUntil { chosen().size == 3 }
        assertEquals(setOf("prelogin:home:cta+explore+app", "prelogin:home:cta+exchange+rates", "prelogin:home:cta+find+atm"), chosen())
    }

    @Test
    fun newPaymentOpensThePaymentsScreenInTheSession() {
        CrmbSender.hits.clear()
        val app = RuntimeEnvironment.getApplication()
        // This writes to the default preferences file name, packageName plus "_preferences";
        // commit() writes synchronously, so the flags are set before the activity is created.
        app.getSharedPreferences(app.packageName + "_preferences", 0).edit()
            .putBoolean("hr.telleza.android.TOKEN_ACTIVATED", true).putBoolean("hr.telleza.android.TOKEN_ACTIVATED2", true).commit()
        val screen = Robolectric.buildActivity(LaunchActivity::class.java,
            android.content.Intent(app, LaunchActivity::class.java).putExtra("IS_PUBLIC_SCREEN", true)).setup().get()

        screen.findViewById<android.view.View>(R.id.optionNewPayment).performClick()
        ShadowLooper.idleMainLooper()
        val payments = shadowOf(screen).nextStartedActivity
        assertEquals(AdaptiveScreenActivity::class.java.name, payments.component?.className)
        assertEquals("dash/payments", payments.getStringExtra("actionTag"))
        // The default false means this passes only if the intent actually carries banking set to
        // true.
        assertEquals(true, payments.getBooleanExtra("banking", false))
        // This only waits for a tracking hit to arrive; its content is not checked.
        waitUntil { CrmbSender.hits.any { it.name == "button-interaction" } }
    }
}
