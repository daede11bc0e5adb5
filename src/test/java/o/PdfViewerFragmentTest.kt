/*
 * Opens PdfViewerFragment in a host activity against an in-process BankServer that serves
 * documents by name. The success test waits for the downloaded bytes to appear in the cache file,
 * then taps the confirm button, which reaches the host's ConfirmListener. The failure test asks
 * for a name the server does not have and expects an error dialog mentioning 404 whose positive
 * button finishes the host.
 */
package o

import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import android.content.DialogInterface
import android.os.Looper
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import hr.telleza.android.jimba.mUCI.si.R
import org.junit.After
import org.junit.Assert.assertEquals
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

/** The PDF screen downloads a document from the server; a failed download shows the error and leaves; its confirm button tells the host. */
@RunWith(RobolectricTestRunner::class)
class PdfViewerFragmentTest {

    class Host : AppCompatActivity(), PdfViewerFragment.ConfirmListener {
        /**
         * Counting, rather than a flag, lets the test check that one tap confirms exactly once.
         */
        var confirmed = 0
        override fun onPdfConfirmed() { confirmed++ }
    }

    private lateinit var server: BankServer

    @Before
    fun setUp() {
        // The port is taken from the configured server address, so the fragment's request reaches
        // this server.
        server = BankServer(URI(RuntimeEnvironment.getApplication().getString(R.string.server_address)).port).start()
    }

    @After
    fun tearDown() = server.close()

    private fun open(name: String, confirm: Boolean): Pair<Host, PdfViewerFragment> {
        val host = Robolectric.buildActivity(Host::class.java).setup().get()
        // The second argument is true only in the test that expects the confirm button to be
        // visible.
        val fragment = PdfViewerFragment.newInstance(server.address + "documents/$name", confirm)
        // commitNow attaches the fragment synchronously, so its view exists when this returns.
        host.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        return host to fragment
    }

    @Test
    fun documentIsDownloadedAndTheConfirmButtonConfirmsToTheHost() {
        val bytes = "%PDF-1.4 terms".toByteArray()
        server.documents["terms.pdf"] = bytes
        val (host, fragment) = open("terms.pdf", confirm = true)
        // the pages are drawn by Android's PdfRenderer (pdfium), which Robolectric does not run: the download is what shows here
        // the screen names its attachment "" (".pdf" once the type adds its suffix)
        val file = File(host.cacheDir, "docs/.pdf")
        // The test polls for matching content as well as existence, because the file can exist
        // before all bytes are written.
        waitUntil { file.exists() && file.readBytes().contentEquals(bytes) }
        assertTrue(file.readBytes().contentEquals(bytes))

        val button = fragment.requireBinding().confirmButton
        assertEquals(View.VISIBLE, button.visibility)
        button.performClick()
        assertEquals(1, host.confirmed)
    }

    @Test
    fun missingDocumentShowsTheErrorAndLeaves() {
        val (host, _) = open("missing.pdf", confirm = false)
        // The safe cast keeps the test polling while there is no dialog yet or the latest one is
        // not an AlertDialog.
        waitUntil { (ShadowDialog.getLatestDialog() as? AlertDialog)?.isShowing == true }
        val dialog = ShadowDialog.getLatestDialog() as AlertDialog
        // The unknown name makes the server answer 404, and the dialog's message is expected to
        // include that code.
        assertTrue(dialog.findViewById<TextView>(android.R.id.message)!!.text.contains("404"))
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        // Idling runs the work posted by the click, so the host's finishing state can be seen.
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(host.isFinishing)
    }
}
