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
import java.io.File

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

/** A document to show (app.DocumentModel), one at a web address, and what fetches it into the cache. */
typealias Attachment = app.DocumentModel
typealias UrlAttachment = app.RemoteDocument
typealias AttachmentDocumentSource = app.DocumentSource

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

        fun load() {
            this@PdfView.swipeEnabled = swipeEnabled
            show(source, defaultPage, false, null, null, { onLoadCompleteListener?.onLoadComplete() }, { onErrorListener?.onError(it) })
        }
    }

    /**
     * A load that reports the page count ([onCountChanged]) and each page drawn ([onProgress], 1 when
     * done), then [progressListener], or the error to [cancelListener]; [progress] is the first page
     * shown. A [cancelable] load is dropped once the view has left its window.
     */
    inner class Request(private val source: app.DocumentSource) {
        var cancelable = false
        var progressListener: app.ProgressListener? = null
        var cancelListener: app.CancelListener? = null
        var progress = 0
        var onCountChanged: ((Int) -> Unit)? = null
        var onProgress: ((Int, Float) -> Unit)? = null

        fun start() = show(source, progress, cancelable, onCountChanged, onProgress,
            { progressListener?.onLoaded() }, { cancelListener?.onError(it) })
    }

    /** Fetches and renders the document off the main thread, then shows its pages and tells the listeners. */
    private fun show(
        source: AttachmentDocumentSource, firstPage: Int, cancelable: Boolean, onCount: ((Int) -> Unit)?,
        onPage: ((Int, Float) -> Unit)?, onLoaded: () -> Unit, onError: (Throwable) -> Unit
    ) {
        Thread {
            val result = runCatching { render(source.fetch(context)) }
            post {
                if (cancelable && !isAttachedToWindow) return@post
                result.onSuccess { bitmaps ->
                    pages.removeAllViews()
                    onCount?.invoke(bitmaps.size)
                    bitmaps.forEachIndexed { index, bitmap ->
                        pages.addView(ImageView(context).apply { adjustViewBounds = true; setImageBitmap(bitmap) })
                        onPage?.invoke(index, 1F)
                    }
                    pages.getChildAt(firstPage)?.let { page -> scrollTo(0, page.top) }
                    onLoaded()
                }.onFailure(onError)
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
