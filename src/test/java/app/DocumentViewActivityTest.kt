/*
 * Each test starts a local BankServer on the port taken from the app's configured server address.
 * FileProvider's cached roots are cleared first, so shared-file URIs resolve into this test's own
 * cache folder. A document reaches the screen in one of two ways: as a server URL, which the
 * screen downloads into cacheDir/docs, or as inline Base64 data. Sharing writes into
 * cacheDir/shared and passes a fileprovider content URI to a chooser. Robolectric does not run
 * PdfRenderer, so the tests call onLoaded themselves to reach the loaded state.
 */
package app

import android.content.ClipboardManager
import android.content.DialogInterface
import android.content.Intent
import android.os.Looper
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import hr.telleza.android.jimba.mUCI.si.R
import o.ModelReader
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import server.BankServer
import server.waitUntil
import java.io.File
import java.net.URI

/** A server's view-document action opens the document screen, which shows its label and fetches the document; a failed fetch is shown; the action the screen hands back runs on its opener. */
@RunWith(RobolectricTestRunner::class)
class DocumentViewActivityTest {

    /**
     * A new server is started in setUp and closed in tearDown, so documents and recorded requests
     * never carry from one test to the next.
     */
    private lateinit var server: BankServer

    @Before
    fun setUp() {
        // This has to run before anything is shared. Otherwise the provider keeps roots that point
        // into an earlier test's data folder, and URIs would not resolve here.
        forgetFileProviderRoots()
        // Only the port is taken from the configured address, so the app's own requests land on
        // this local server.
        server = BankServer(URI(RuntimeEnvironment.getApplication().getString(R.string.server_address)).port).start()
    }

    @After
    fun tearDown() = server.close()

    @Test
    fun viewDocumentActionShowsTheDocumentScreen() {
        val bytes = "%PDF-1.4 terms".toByteArray()
        server.documents["terms.pdf"] = bytes
        // The action is read from a map the way a server reply would be. Each "data#type" key
        // picks the model class, and content is an absolute URL on the test server.
        val action = ModelReader.read(mapOf(
            "data#type" to "ActionViewDocument", "label" to "Terms",
            "model" to mapOf("data#type" to "RemoteDocument", "fileName" to "terms", "mimeType" to "application/pdf",
                "content" to server.address + "documents/terms.pdf")
        )) as o.Action
        val host = Robolectric.buildActivity(AdaptiveActivity::class.java).setup().get()
        // The host starts the document screen for a result and does not open it in place.
        host.handleAction(action)

        val started = shadowOf(host).nextStartedActivityForResult
        assertEquals(DocumentViewActivity::class.java.name, started.intent.component!!.className)
        assertEquals(1000, started.requestCode)
        // Robolectric only records a start, so the recorded intent is replayed to build the real
        // screen.
        val screen = Robolectric.buildActivity(DocumentViewActivity::class.java, started.intent).setup().get()
        assertEquals("Terms", screen.binding().titleView.text.toString())
        // a PDF named without its suffix gets ".pdf"; the pages are Android's PdfRenderer, which Robolectric doesn't run
        val file = File(screen.cacheDir, "docs/terms.pdf")
        // The download runs off the main thread, so the test polls until the whole file has been
        // written with the served bytes.
        waitUntil { file.exists() && file.readBytes().contentEquals(bytes) }
        assertTrue(file.readBytes().contentEquals(bytes))
    }

    @Test
    fun missingDocumentShowsTheErrorAndConfirmingCloses() {
        // Nothing is registered under gone.pdf, so the server answers with a 404, and that status
        // is what the dialog's message is checked for.
        val action = ActionViewDocument().apply { model = RemoteDocument("gone.pdf", "application/pdf", server.address + "documents/gone.pdf") }
        val screen = Robolectric.buildActivity(DocumentViewActivity::class.java,
            Intent(RuntimeEnvironment.getApplication(), DocumentViewActivity::class.java).putExtra("action", action)).setup().get()
        // The error dialog appears only after the failed fetch returns, hence the polling.
        waitUntil { (ShadowDialog.getLatestDialog() as? AlertDialog)?.isShowing == true }
        val dialog = ShadowDialog.getLatestDialog() as AlertDialog
        assertTrue(dialog.findViewById<TextView>(android.R.id.message)!!.text.contains("404"))
        // Confirming the error is what closes the screen; the looper is idled so the click's
        // effect runs before the check.
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(screen.isFinishing)
    }

    @Test
    fun actionHandedBackRunsOnTheOpener() {
        val host = Robolectric.buildActivity(AdaptiveScreenActivity::class.java).setup().get()
        // The action has a clickAction but no model, so nothing is downloaded. The action is only
        // to be handed back.
        host.handleAction(ActionViewDocument().apply { clickAction = common.ActionCopyText().apply { payload = "HR12 3456" } })
        val started = shadowOf(host).nextStartedActivityForResult
        // the loaded document's button closes its screen and hands its action back
        val screen = Robolectric.buildActivity(DocumentViewActivity::class.java, started.intent).setup().get()
        // Calling onLoaded directly puts the screen into its loaded state without any page
        // rendering.
        screen.onLoaded()
        assertNull(screen.binding().actionView.parent) // its loading spinner is gone
        assertTrue(screen.binding().actionButton.run { isShown && isEnabled })
        screen.binding().actionButton.performClick()
        assertTrue(screen.isFinishing)
        // Robolectric does not route results between activities, so the screen's result code and
        // intent are delivered to the host by hand. The host then runs the copy action, which
        // fills the clipboard.
        shadowOf(host).receiveResult(started.intent, shadowOf(screen).resultCode, shadowOf(screen).resultIntent)
        val clipboard = host.getSystemService(ClipboardManager::class.java)
        assertEquals("HR12 3456", clipboard.primaryClip!!.getItemAt(0).text.toString())
    }

    @Test
    fun shareOffersTheDocumentsThroughAChooser() {
        val bytes = "%PDF-1.4 statement".toByteArray()
        // Inline Base64 data means the document needs no server and is written straight from the
        // decoded bytes.
        val statement = Base64Document().apply {
            fileName = "statement.pdf"; mimeType = "application/pdf"
            base64Data = android.util.Base64.encodeToString(bytes, android.util.Base64.DEFAULT)
        }
        val action = ActionViewDocument().apply { model = statement; files = listOf(statement) }
        val screen = Robolectric.buildActivity(DocumentViewActivity::class.java,
            Intent(RuntimeEnvironment.getApplication(), DocumentViewActivity::class.java).putExtra("action", action)).setup().get()
        // the pages are Android's PdfRenderer, which Robolectric doesn't run: the load is reported as done
        screen.onLoaded()
        // The share item is looked up by its menu id, 12, and the same id is clicked below.
        assertEquals("Send", screen.binding().toolbar.menu.findItem(12)?.title?.toString()) // the share option is in the toolbar
        shadowOf(screen).clickMenuItem(12)
        // The file is written in the background before the chooser starts, so the test waits for
        // the start.
        waitUntil { shadowOf(screen).peekNextStartedActivity() != null }

        val chooser = shadowOf(screen).nextStartedActivity
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        // The chooser wraps the actual SEND intent, which carries the MIME type and the stream
        // URI.
        val send = chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals(Intent.ACTION_SEND, send.action)
        assertEquals("application/pdf", send.type)
        val uri = send.getParcelableExtra<android.net.Uri>(Intent.EXTRA_STREAM)!!
        assertEquals("content", uri.scheme)
        // The authority is the package name plus ".fileprovider", the same provider whose cached
        // roots setUp clears.
        assertEquals(screen.packageName + ".fileprovider", uri.authority)
        assertTrue(File(screen.cacheDir, "shared/statement.pdf").readBytes().contentEquals(bytes))
        // the app that takes it reads the file through the app's provider
        assertTrue(screen.contentResolver.openInputStream(uri)!!.readBytes().contentEquals(bytes))

        // a document with a search text asks first; confirming shares it
        action.search = "Share your statement?"
        // A new screen is built from the same action, which now carries a search text, so its
        // share asks before starting anything.
        val asking = Robolectric.buildActivity(DocumentViewActivity::class.java,
            Intent(RuntimeEnvironment.getApplication(), DocumentViewActivity::class.java).putExtra("action", action)).setup().get()
        asking.onLoaded()
        shadowOf(asking).clickMenuItem(12)
        val dialog = ShadowDialog.getShownDialogs().filterIsInstance<AlertDialog>()
            .single { it.findViewById<TextView>(android.R.id.message)?.text.toString() == "Share your statement?" }
        // While the question is open, no activity has been started.
        assertNull(shadowOf(asking).peekNextStartedActivity())
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        waitUntil { shadowOf(asking).peekNextStartedActivity() != null }
        assertEquals(Intent.ACTION_CHOOSER, shadowOf(asking).nextStartedActivity.action)
    }

    @Test
    fun aDocumentNamedOutsideTheSharedFolderIsNotShared() {
        val context = RuntimeEnvironment.getApplication()
        val escaping = Base64Document().apply {
            fileName = "../statement.pdf"; mimeType = "application/pdf"
            base64Data = android.util.Base64.encodeToString("%PDF-1.4".toByteArray(), android.util.Base64.DEFAULT)
        }
        val shared = mutableListOf<android.net.Uri>()
        // The writer is called directly, and its callback collects each URI it shares. A name
        // containing ".." would resolve outside the shared folder, so no URI comes back and no
        // file appears one level up in cacheDir.
        kotlinx.coroutines.runBlocking { o.SharedFileWriter.write(context, escaping) { shared += it } }
        assertTrue(shared.isEmpty())
        assertTrue(!File(context.cacheDir, "statement.pdf").exists())
    }
}
