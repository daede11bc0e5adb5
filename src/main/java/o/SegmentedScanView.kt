/*
 * A camera scan view for one form field: it inflates its layout, sets up a recognizer view with
 * this view as its listener, and reports parsed text to a SegmentedScanListener. setSegmentedData
 * picks a parser from the subtype of the item's scan data, starts the recognizer, installs a
 * BlinkInputRecognizer wrapping that parser group and resumes scanning. onScanningDone then
 * forwards the single parser's valid result, tagged with the stored fieldName. A one-shot layout
 * listener turns the container's bounds into the recognizer's scanning region, and close pauses
 * scanning, notifies the listener and hides the view.
 */
package o

import android.content.Context
import android.graphics.Rect
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewTreeObserver
import android.widget.FrameLayout
import com.microblink.entities.parsers.Parser
import com.microblink.entities.parsers.email.EmailParser
import com.microblink.entities.parsers.iban.IbanParser
import com.microblink.entities.parsers.raw.RawParser
import com.microblink.entities.parsers.regex.RegexParser
import com.microblink.entities.processors.parserGroup.ParserGroupProcessor
import com.microblink.entities.recognizers.RecognizerBundle
import com.microblink.entities.recognizers.blinkinput.BlinkInputRecognizer
import com.microblink.geometry.Rectangle
import com.microblink.recognition.RecognitionSuccessType
import com.microblink.view.CameraAspectMode
import com.microblink.view.CameraEventsListener
import com.microblink.view.recognition.RecognizerRunnerView
import com.microblink.view.recognition.ScanResultListener

class SegmentedScanView @JvmOverloads constructor(
        ctx: Context, attrs: AttributeSet? = null, defStyle: Int = 0
) : FrameLayout(ctx, attrs, defStyle), CameraEventsListener, ScanResultListener {

    /**
     * If inflation throws, binding stays null; every later use goes through a safe call, so the
     * view shows nothing and scanning never starts.
     */
    private var binding: ViewSegmentedScanBinding? = try {
        BindingInflater.inflate(
            LayoutInflater.from(ctx), R.layout.view_segmented_scan, this, true)
    } catch (e: Exception) {
        null
    }

    var listener: SegmentedScanListener? = null

    var fieldName: String? = null

    val recognizerRunner: RecognizerRunnerView?
    private var  processor: ParserGroupProcessor? = null

    init {
        binding?.bind(this)

        // Configured once here with an empty RecognizerBundle, and with this view passed for both
        // listener arguments; the real recognizer is only installed later by setSegmentedData.
        recognizerRunner = binding?.recognizerView?.apply {
            ScanViewConfigurator.configure(this, RecognizerBundle(), this@SegmentedScanView, this@SegmentedScanView,
                ctx, CameraAspectMode.ASPECT_FILL)
        }
    }

    fun setSegmentedScanListener(lis: SegmentedScanListener?) {
        listener = lis
    }

    override fun onScanningDone(recognitionSuccessType: RecognitionSuccessType) {
        var result: Parser.Result? = null
        // Returns early when there is no processor yet. A result is reported only when the group
        // holds exactly one parser in the Valid state; anything else ends silently.
        processor?.parsers?.let { parsers ->
            if (parsers.size == 1 && parsers[0].result.resultState == Parser.Result.State.Valid) {
                result =  parsers[0].result
            }
        } ?: return

        result?.let {
            // The parser result is sent as its toString text; the key is null if no data has been
            // set.
            listener?.onResult(fieldName, it.toString())
        }
    }

    fun setSegmentedTitle(title: String?) {
        binding?.titleView?.text = title
    }

    fun setSegmentedData(data: ScanItem) {
        binding?.containerView?.let {
            // Each call registers a new listener, which removes itself after its first layout
            // pass.
            it.viewTreeObserver.addOnGlobalLayoutListener(
                ScanRegionListener(it, this)
            )
        }
        val value = data.scanData
        fieldName = value.key
        binding?.setDetail(value.detail)
        binding?.labelView?.text = value.label
        // Chosen by the runtime type of the scan data; any unmatched type falls back to RawParser.
        processor = when (value) {
            is ScanDataAccountNumber -> ParserGroupProcessor(*arrayOf((context.applicationContext as MainApplication).parserProvider().accountNumberParser()))
            is ReferenceNavigation ->  ParserGroupProcessor(*arrayOf((context.applicationContext as MainApplication).parserProvider().referenceParser()))
            is ScanDataEmail -> ParserGroupProcessor(*arrayOf(EmailParser()))
            is ScanDataIban -> ParserGroupProcessor(*arrayOf(IbanParser()))
            is ScanDataAmount -> ParserGroupProcessor(*arrayOf((context.applicationContext as MainApplication).parserProvider().amountParser()))
            is ScanDataRegex -> {
                try {
                    val regexParser = RegexParser(value.pattern)
                    regexParser.setUseSieve(true)
                    ParserGroupProcessor(*arrayOf(regexParser))
                } catch (e: IllegalArgumentException){
                    ParserGroupProcessor(*arrayOf(RawParser()))
                }
            }
            else -> ParserGroupProcessor(*arrayOf(RawParser()))
        }
        // start comes before reconfiguring; an IllegalStateException from a repeat start is caught
        // and logged, so calling this method again is tolerated.
        startScanning()
        // A fresh bundle replaces whatever recognizer an earlier call installed.
        binding?.recognizerView?.reconfigureRecognizers(RecognizerBundle(BlinkInputRecognizer(processor)))
        recognizerRunner?.resumeScanning(true)
    }

    fun close() {
        // Pausing comes before onClosed, so the listener is notified only after recognition has
        // been stopped.
        recognizerRunner?.pauseScanning()
        listener?.onClosed()
        this.visibility = View.GONE
    }

    fun startScanning() {
        try {
            binding?.recognizerView?.isScanningPaused
            binding?.recognizerView?.start()
        } catch (e: IllegalStateException) {
            AppLog.tag("SegmentedScanView").log("Recognizer already started: $e")
        }
    }

    interface SegmentedScanListener {
        fun onResult(key: String?, value: String)

        fun onValue(key: String, value: String)

        fun onClosed()
    }

    /**
     * Camera and error callbacks are accepted and ignored.
     */
    override fun onCameraPermissionDenied() {}

    override fun onAutofocusFailed() {}

    override fun onCameraPreviewStarted() {}

    override fun onError(throwable: Throwable) {}

    override fun onAutofocusStarted(rects: Array<out Rect>?) {}

    override fun onCameraPreviewStopped() {}

    override fun onAutofocusStopped(rects: Array<out Rect>?) {}

    override fun onUnrecoverableError(throwable: Throwable) {}

    class ScanRegionListener(
            private val view: View,
            private val appearance: SegmentedScanView
    ) : ViewTreeObserver.OnGlobalLayoutListener {
        override fun onGlobalLayout() {
            view.viewTreeObserver.removeOnGlobalLayoutListener(this)
            val sHeight = appearance.recognizerRunner?.height?.toFloat()
            val sWidth = appearance.recognizerRunner?.width?.toFloat()

            // Scanning region is relative to the recognizer view, inset by the finder margin
            val top = view.top / sHeight!!
            val left = view.left / sWidth!!
            val bottom = view.bottom / sHeight
            val right = view.right / sWidth

            // The same pixel margin is divided by width for the horizontal share and by height for
            // the vertical one.
            val leftMargin: Float = view.context.resources.getDimensionPixelSize(R.dimen.recognizer_view_finder_margin) / sWidth
            val topMargin = view.context.resources.getDimensionPixelSize(R.dimen.recognizer_view_finder_margin) / sHeight

            // For example, with a 1000x2000 recognizer, container bounds left 100, top 400, right
            // 900, bottom 1200 and a 50 px margin, the fractions are left 0.1, top 0.2, right 0.9,
            // bottom 0.6 and the margins are 0.05 and 0.025. That gives x 0.15, y 0.225, width
            // 0.75 and height 0.35, because the width subtracts one horizontal margin while the
            // height subtracts two vertical margins.
            appearance.recognizerRunner?.setScanningRegion(Rectangle(left + leftMargin, top + topMargin,
                    right - left - leftMargin, bottom - top - topMargin * 2), true
            )
        }
    }
}
