package o

import android.app.Dialog
import android.content.Context
import android.content.DialogInterface
import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.pdf.PdfRenderer
import android.os.ParcelFileDescriptor
import android.util.AttributeSet
import android.view.MotionEvent
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ScrollView
import okhttp3.OkHttpClient
import okhttp3.Request
import java.io.File
import java.io.IOException

/** The PDF screen's binding (layout fragment_pdf_viewer): the document view and the confirm button. */
typealias PdfViewerBinding = binding.FragmentPdfViewerBinding

/** The PDF screen's confirm button. */
interface ConfirmHandler {
    fun onConfirmClicked()
}

interface PdfLoadCompleteListener {
    fun onLoadComplete()
}

interface PdfErrorListener {
    fun onError(error: Throwable?)
}

/** A document to show: its file name (which the viewer may complete) and type. */
abstract class Attachment(var fileName: String, val mimeType: String)

/** A document at a web address. */
class UrlAttachment(fileName: String, mimeType: String, val url: String) : Attachment(fileName, mimeType)

/** Fetches an attachment into the app's cache (`docs/`), where the viewer opens it. */
class AttachmentDocumentSource(private val attachment: Attachment) {
    fun fetch(context: Context): File {
        val url = (attachment as UrlAttachment).url
        val dir = File(context.cacheDir, "docs").apply { mkdirs() }
        val file = File(dir, attachment.fileName.replace("/", "").ifEmpty { "document" })
        client.newCall(Request.Builder().url(url).build()).execute().use { response ->
            if (!response.isSuccessful) throw IOException("The document could not be loaded (${response.code})")
            file.outputStream().use { out -> response.body!!.byteStream().copyTo(out) }
        }
        return file
    }

    private companion object {
        val client = OkHttpClient()
    }
}

/** Shows a PDF document's pages one below the other; a [Configurator] loads it. */
class PdfView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : ScrollView(context, attrs) {
    private val pages = LinearLayout(context).apply { orientation = LinearLayout.VERTICAL }
    private var swipeEnabled = true

    /** The number of pages shown. */
    val pageCount: Int
        get() = pages.childCount

    init {
        addView(pages)
    }

    override fun onInterceptTouchEvent(ev: MotionEvent) = swipeEnabled && super.onInterceptTouchEvent(ev)

    override fun onTouchEvent(ev: MotionEvent) = swipeEnabled && super.onTouchEvent(ev)

    /** What to load and how: the document, swiping between pages, the first page shown and the listeners. */
    inner class Configurator(private val source: AttachmentDocumentSource) {
        var swipeEnabled = true
        var defaultPage = 0
        var onLoadCompleteListener: PdfLoadCompleteListener? = null
        var onErrorListener: PdfErrorListener? = null

        /** Fetches and renders the document off the main thread, then shows it and tells the listener. */
        fun load() {
            this@PdfView.swipeEnabled = swipeEnabled
            Thread {
                val result = runCatching { render(source.fetch(context)) }
                post {
                    result.onSuccess { bitmaps ->
                        pages.removeAllViews()
                        bitmaps.forEach { bitmap -> pages.addView(ImageView(context).apply { adjustViewBounds = true; setImageBitmap(bitmap) }) }
                        pages.getChildAt(defaultPage)?.let { page -> scrollTo(0, page.top) }
                        onLoadCompleteListener?.onLoadComplete()
                    }.onFailure { onErrorListener?.onError(it) }
                }
            }.start()
        }

        private fun render(file: File): List<Bitmap> =
            PdfRenderer(ParcelFileDescriptor.open(file, ParcelFileDescriptor.MODE_READ_ONLY)).use { renderer ->
                val width = resources.displayMetrics.widthPixels.coerceAtLeast(1)
                (0 until renderer.pageCount).map { index ->
                    renderer.openPage(index).use { page ->
                        val height = (width.toLong() * page.height / page.width.coerceAtLeast(1)).toInt().coerceAtLeast(1)
                        Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888).also {
                            it.eraseColor(Color.WHITE)
                            page.render(it, null, null, PdfRenderer.Page.RENDER_MODE_FOR_DISPLAY)
                        }
                    }
                }
            }
    }
}

/** The PDF screen's error dialog button: leaves the screen. */
class ErrorDialogClickListener(private val fragment: PdfViewerFragment) : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface?, which: Int) = PdfViewerFragment.navigateBack(fragment)
}

/** The loading dialogs of the app (its [DialogProvider]'s). */
class LoadingDialogs private constructor(private val provider: DialogProvider) {
    fun createLoadingDialog(context: Context, cancelable: Boolean): Dialog = provider.createDialog(context, cancelable)

    companion object {
        fun getInstance(context: Context) = LoadingDialogs(DialogProvider.from(context))
    }
}
