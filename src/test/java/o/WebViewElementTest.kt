package o

import android.content.ClipboardManager
import android.content.Context
import android.os.Looper
import common.ScrollObservingWebView
import hr.telleza.android.jimba.mUCI.si.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import server.ServerScreens
import server.waitUntil

/** The server's web view element loads its page from the server; a URL its handlers take runs their action. */
@RunWith(RobolectricTestRunner::class)
class WebViewElementTest {

    @get:Rule
    val screens = ServerScreens()

    private val address = RuntimeEnvironment.getApplication().getString(R.string.server_address)

    @Before
    fun setUp() {
        screens.server.documents["terms.html"] = "<html><body><a href='/terms/accept'>Accept</a></body></html>".toByteArray()
    }

    @Test
    fun theWebViewLoadsItsPageAndAnInterceptedUrlRunsItsAction() {
        // In the assertions below, the handler with flag false makes shouldOverrideUrlLoading
        // return true and consumes the URL. The one with flag true returns false, so the page
        // still loads. The second handler's note, page, is the key under which the server receives
        // the URL.
        screens.screen("terms",
            """
            {"data#type": "AEScreenPanel",
             "left": {"data#type": "AEGroupVertical", "text": "terms", "children": [
                {"data#type": "AEWebView", "flagEnabled": true,
                 "data": {"data#type": "RemoteDocument", "mimeType": "text/html", "content": "${address}documents/terms.html"},
                 "deepLinks": [{"data#type": "DeepLinkHandler", "code": ".*/terms/accept", "flag": false,
                                "value": {"data#type": "ActionCopyText", "payload": "TERMS ACCEPTED"}},
                               {"data#type": "DeepLinkHandler", "code": ".*/terms/read", "note": "page", "flag": true,
                                "value": {"data#type": "ActionSilentPublic", "tag": "terms/read"}}]}]}}
            """
        )
        val activity = screens.open("terms")

        val webView = activity.findViewById<ScrollObservingWebView>(R.id.webView)
        assertEquals("${address}documents/terms.html", shadowOf(webView).lastLoadedUrl)
        val client = shadowOf(webView).webViewClient
        // A URL that matches no handler's pattern returns false, leaving the web view to load it
        // itself.
        assertFalse(client.shouldOverrideUrlLoading(webView, "${address}documents/other.html"))
        assertTrue(client.shouldOverrideUrlLoading(webView, "${address}terms/accept"))
        // The copy action runs through the main looper, so the looper must be idled before the
        // clipboard holds the text.
        shadowOf(Looper.getMainLooper()).idle()
        val clipboard = activity.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        assertEquals("TERMS ACCEPTED", clipboard.primaryClip!!.getItemAt(0).text)
        // a request's handler sends the URL under its name (this one lets the page load too); a phone link opens the dialer
        assertFalse(client.shouldOverrideUrlLoading(webView, "${address}terms/read"))
        waitUntil { screens.server.silentActions.isNotEmpty() }
        assertEquals("${address}terms/read", screens.server.silentActions.single().second["page"])
        // The tel: URL is consumed, and Robolectric records the dialer intent as the next started
        // activity instead of launching it.
        assertTrue(client.shouldOverrideUrlLoading(webView, "tel:+38512345678"))
        assertEquals("tel:+38512345678", shadowOf(activity).nextStartedActivity.data.toString())
    }
}
