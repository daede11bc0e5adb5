/*
 * Runs recognition for a scanner host, from the live camera view or from a single bitmap. start
 * prepares the host's view and, after the overlay is laid out, adjusts the scan region. Both paths
 * report to onScanningDone, which passes the first valid result to the host or, after a bitmap
 * scan, reports one error. release tears down the camera view and any runner from scanBitmap.
 */
package o

import android.graphics.Bitmap
import android.graphics.Rect
import com.microblink.directApi.RecognizerRunner
import com.microblink.entities.recognizers.Recognizer
import com.microblink.hardware.orientation.Orientation
import com.microblink.recognition.FeatureNotSupportedException
import com.microblink.recognition.RecognitionSuccessType
import com.microblink.view.CameraEventsListener
import com.microblink.view.recognition.ScanResultListener

class RecognizerPresenter(val hostFragment: ScannerHost, scanTitle: String?, scanSubtitle: String?, val portraitScale: PortraitScale?,
                          val engineOptions: EngineOptions?) : CameraPresenter<ScannerHost>(hostFragment, scanTitle, scanSubtitle), CameraEventsListener, ScanResultListener {

    /**
     * This is assigned only by scanBitmap, so release has a runner to terminate only after a
     * bitmap scan.
     */
    private var recognizerRunner: RecognizerRunner? = null
    /**
     * This is set when a bitmap recognition starts and cleared only when a failure is reported, so
     * a failure during a pure camera session stays silent.
     */
    private var isScanning = false

    /**
     * Camera, autofocus and error events are accepted but ignored.
     */
    override fun onAutofocusFailed() {
    }

    override fun onAutofocusStarted(arg0: Array<Rect>?) {
    }

    override fun onAutofocusStopped(arg0: Array<Rect>?) {
    }

    override fun onCameraPermissionDenied() {
    }

    override fun onCameraPreviewStarted() {
    }

    override fun onCameraPreviewStopped() {
    }

    override fun onError(error: Throwable) {
    }

    override fun onUnrecoverableError(error: Throwable) {
    }

    override fun start() {
        super.start()
        host.setUpRecognizerView()
        // The listener is added only when an overlay exists, because the scan region depends on
        // the overlay's laid-out position.
        host.overlayView?.also {
            val runnerView = host.cameraView
            it.viewTreeObserver.addOnGlobalLayoutListener(ScanRegionListener(it, runnerView))
        }
    }

    override fun onScanningDone(recognitionSuccessType: RecognitionSuccessType) {
        // The first recognizer in bundle order with a Valid result wins, and later ones are
        // ignored.
        val successful = host.recognizerBundle.recognizers.find {
            it.result.resultState == Recognizer.Result.State.Valid
        }
        when {
            successful != null -> {
                host.cameraView?.pauseScanning()
                host.onRecognizerResult(successful.result)
            }
            // The flag is cleared before reporting, so a failed bitmap scan produces exactly one
            // error.
            isScanning -> {
                isScanning = false
                host.onScanError(2131887273)
            }
        }
    }

    fun scanBitmap(bitmap: Bitmap?) {
        // A null bitmap, an unsupported feature or a null runner each end the call without
        // scanning or reporting anything.
        bitmap ?: return
        val runner = try {
            RecognizerRunner.getSingletonInstance()
        } catch (e: FeatureNotSupportedException) {
            return
        }
        recognizerRunner = runner
        if (runner == null) {
            return
        }
        try {
            // An IllegalStateException from initRecognizer is ignored, and recognition still goes
            // ahead.
            host.initRecognizer(runner)
        } catch (e: IllegalStateException) {
        }
        isScanning = true
        // This presenter is the result listener, so the outcome returns through onScanningDone.
        runner.recognizeBitmap(bitmap, Orientation.ORIENTATION_LANDSCAPE_RIGHT, this)
    }

    fun release() {
        host.cameraView?.destroy()
        recognizerRunner?.terminate()
    }

}
