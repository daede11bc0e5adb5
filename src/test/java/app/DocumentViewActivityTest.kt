package app

import android.os.Looper
import hr.telleza.android.jimba.mUCI.si.R
import o.ModelReader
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
import server.BankServer
import java.io.File
import java.net.URI

/** A server's view-document action opens the document screen, which shows its label and fetches the document. */
@RunWith(RobolectricTestRunner::class)
class DocumentViewActivityTest {

    private lateinit var server: BankServer

    @Before
    fun setUp() {
        server = BankServer(URI(RuntimeEnvironment.getApplication().getString(R.string.server_address)).port).start()
    }

    @After
    fun tearDown() = server.close()

    @Test
    fun viewDocumentActionShowsTheDocumentScreen() {
        val bytes = "%PDF-1.4 terms".toByteArray()
        server.documents["terms.pdf"] = bytes
        val action = ModelReader.read(mapOf(
            "data#type" to "ActionViewDocument", "label" to "Terms",
            "model" to mapOf("data#type" to "RemoteDocument", "fileName" to "terms", "mimeType" to "application/pdf",
                "content" to server.address + "documents/terms.pdf")
        )) as o.Action
        val host = Robolectric.buildActivity(AdaptiveActivity::class.java).setup().get()
        host.handleAction(action)

        val started = shadowOf(host).nextStartedActivityForResult
        assertEquals(DocumentViewActivity::class.java.name, started.intent.component!!.className)
        assertEquals(1000, started.requestCode)
        val screen = Robolectric.buildActivity(DocumentViewActivity::class.java, started.intent).setup().get()
        assertEquals("Terms", screen.binding().titleView.text.toString())
        // a PDF named without its suffix gets ".pdf"; the pages are Android's PdfRenderer, which Robolectric doesn't run
        val file = File(screen.cacheDir, "docs/terms.pdf")
        val deadline = System.currentTimeMillis() + 5000
        while (!(file.exists() && file.readBytes().contentEquals(bytes)) && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        assertTrue(file.readBytes().contentEquals(bytes))
    }
}
