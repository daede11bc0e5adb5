/*
 * Each test builds a plain AdaptiveActivity and hands it an Action that ModelReader reads from a
 * map, whose "data#type" names the kind. It then checks the intent the activity started. The
 * web-view case goes one step further: it starts WebViewActivity from that intent and reads the
 * URL its WebView loaded.
 */
package o

import android.content.Intent
import android.net.Uri
import android.view.ViewGroup
import android.webkit.WebView
import app.AdaptiveActivity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** Server actions that hand over to the device's apps: a number to call or write an SMS to, an e-mail, a place to show on the map, a page (the browser or the app's web view). */
@RunWith(RobolectricTestRunner::class)
class DeviceActionsTest {

    private fun run(vararg fields: Pair<String, Any?>): Intent {
        val activity = Robolectric.buildActivity(AdaptiveActivity::class.java).setup().get()
        // The pairs become the map ModelReader reads, and the cast fails if the map does not
        // describe an Action.
        activity.handleAction(ModelReader.read(mapOf(*fields)) as Action)
        return shadowOf(activity).nextStartedActivity
    }

    @Test
    fun anSmsActionOpensTheMessagingAppWithItsNumberAndText() {
        // The number comes from "read" and the message text from "customActionResult".
        val intent = run("data#type" to "ActionInitiateSMS", "read" to "+385 1 4800", "customActionResult" to "STOP 1")
        assertEquals(Intent.ACTION_SENDTO, intent.action)
        assertEquals("smsto", intent.data!!.scheme)
        // The number follows the "smsto" scheme unchanged, spaces included.
        assertEquals("+385 1 4800", intent.data!!.schemeSpecificPart)
        assertEquals("STOP 1", intent.getStringExtra("sms_body"))
    }

    @Test
    fun aPhoneActionOpensTheDialerAndAnEmailActionAChooserOfMailApps() {
        val dial = run("data#type" to "ActionInitiatePhone", "phone" to "+38514800")
        assertEquals(Intent.ACTION_DIAL, dial.action)
        assertEquals("tel:+38514800", dial.data.toString())

        val chooser = run("data#type" to "ActionInitiateEmail", "email" to "info@bank.hr", "subject" to "Card", "body" to "Card 1234 lost")
        // The mail intent is wrapped in a chooser and found under EXTRA_INTENT.
        val mail = chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals(Intent.ACTION_SENDTO, mail.action)
        // The "@" is percent-encoded in the mailto URI.
        assertEquals("mailto:info%40bank.hr", mail.data.toString())
        assertEquals("Card", mail.getStringExtra(Intent.EXTRA_SUBJECT))
        assertEquals("Card 1234 lost", mail.getStringExtra(Intent.EXTRA_TEXT))
    }

    @Test
    fun aUriActionOpensItsPageInTheBrowserAndAWebviewScreenActionInTheAppsWebView() {
        val browser = run("data#type" to "ActionURI", "uri" to "https://bank.example/terms")
        assertEquals(Intent.ACTION_VIEW, browser.action)
        assertEquals("https://bank.example/terms", browser.data.toString())

        val web = run("data#type" to "ActionShowWebviewScreen", "url" to "https://bank.example/faq")
        assertEquals(WebViewActivity::class.java.name, web.component?.className)
        val page = Robolectric.buildActivity(WebViewActivity::class.java, web).setup().get()
        // The screen's content holds the WebView as its first child.
        val view = page.findViewById<ViewGroup>(android.R.id.content).getChildAt(0) as WebView
        assertEquals("https://bank.example/faq", shadowOf(view).lastLoadedUrl)
    }

    @Test
    fun aMapsActionShowsItsPlaceLabelledWithItsAddress() {
        val intent = run("data#type" to "ActionMaps", "lat" to 45.8131, "lon" to 15.9775, "address" to "Ilica 1, Zagreb")
        assertEquals(Intent.ACTION_VIEW, intent.action)
        // Decoded before comparing. The coordinates appear twice, the second time in the query
        // with the address as the label in parentheses.
        assertEquals("geo:45.8131,15.9775?q=45.8131,15.9775(Ilica 1, Zagreb)", Uri.decode(intent.data.toString()))
    }
}
