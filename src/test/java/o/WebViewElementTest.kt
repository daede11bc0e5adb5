package o

import android.content.ClipboardManager
import android.content.Context
import android.os.Looper
import app.ActionNavigatePublic
import app.AdaptiveActivity
import common.ScrollObservingWebView
import hr.telleza.android.jimba.mUCI.si.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import server.BankServer
import server.waitUntil
import java.net.URI

/** The server's web view element loads its page from the server; a URL its handlers take runs their action. */
@RunWith(RobolectricTestRunner::class)
class WebViewElementTest {

    class ScreenActivity : AdaptiveActivity()

    @get:Rule
    val screens = TemporaryFolder()

    private lateinit var server: BankServer
    private val address = RuntimeEnvironment.getApplication().getString(R.string.server_address)

    @Before
    fun setUp() {
        server = BankServer(URI(address).port, screens = screens.root).start()
        server.documents["terms.html"] = "<html><body><a href='/terms/accept'>Accept</a></body></html>".toByteArray()
    }

    @After
    fun tearDown() = server.close()

    @Test
    fun theWebViewLoadsItsPageAndAnInterceptedUrlRunsItsAction() {
        screens.newFile("terms.json").writeText(
            """
            {"data#type": "AEScreenPanel",
             "left": {"data#type": "AEGroupVertical", "text": "terms", "children": [
                {"data#type": "AEWebView", "flagEnabled": true,
                 "data": {"data#type": "RemoteDocument", "mimeType": "text/html", "content": "${address}documents/terms.html"},
                 "deepLinks": [{"data#type": "DeepLinkHandler", "code": ".*/terms/accept", "flag": false,
                                "value": {"data#type": "ActionCopyText", "payload": "TERMS ACCEPTED"}}]}]}}
            """
        )
        val activity = Robolectric.buildActivity(ScreenActivity::class.java).setup().get()
        activity.handleAction(ActionNavigatePublic().apply { tag = "terms" })
        waitUntil { activity.currentActionFragment() != null || ShadowToast.getLatestToast() != null }

        val webView = activity.findViewById<ScrollObservingWebView>(R.id.webView)
        assertEquals("${address}documents/terms.html", shadowOf(webView).lastLoadedUrl)
        val client = shadowOf(webView).webViewClient
        assertFalse(client.shouldOverrideUrlLoading(webView, "${address}documents/other.html"))
        assertTrue(client.shouldOverrideUrlLoading(webView, "${address}terms/accept"))
        shadowOf(Looper.getMainLooper()).idle()
        val clipboard = activity.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        assertEquals("TERMS ACCEPTED", clipboard.primaryClip!!.getItemAt(0).text)
    }
}
