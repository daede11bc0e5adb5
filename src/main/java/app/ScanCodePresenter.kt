package app

import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.Rect
import android.net.Uri
import android.view.View
import com.microblink.directApi.RecognizerRunner
import com.microblink.entities.recognizers.Recognizer
import com.microblink.entities.recognizers.RecognizerBundle
import com.microblink.hardware.orientation.Orientation
import com.microblink.recognition.RecognitionSuccessType
import com.microblink.util.CameraPermissionManager
import com.microblink.view.CameraEventsListener
import com.microblink.view.recognition.RecognizerRunnerView
import com.microblink.view.recognition.ScanResultListener
import hr.telleza.android.jimba.mUCI.si.R
import o.Details
import o.ExtraValue
import o.TrackItem

/** The scan-code screen (ScanCodeFragment) as its presenter drives it. */
interface CodeScannerView {
    /** Shows a scan error; true when it is handled (scanning resumes when it is dismissed). */
    fun onScanError(error: Exception): Boolean
    fun recognizerView(): RecognizerRunnerView?
    fun overlayView(): View?
    fun runOnUi(action: () -> Unit)
    fun setTorch(on: Boolean, callback: (Boolean) -> Unit)
    fun cameraPermissionManager(): CameraPermissionManager

    /** Sets up and creates the camera view with the screen's recognizers. */
    fun startCamera()
    fun onScanResult(data: Recognizer.Result)
    fun onCameraError(event: Int)

    /** Opens the image picker; its result comes back under request code 3. */
    fun pickImage()
    fun onImagePicked(data: Bitmap, uri: Uri?)
    fun loadBitmap(data: Intent?): Bitmap
    fun prepareBitmap(data: Bitmap, title: Uri?): Bitmap?
    fun trackAction(additionInfo: String, sponsorInfo: String?)
    fun trackState(additionInfo: String, sponsorInfo: String?)
    fun close()

    /** Initializes a runner for still images with the screen's recognizers. */
    fun initializeRunner(runner: RecognizerRunner)
    fun recognizerBundle(): RecognizerBundle
    fun showPermissionDialog(requestCode: Int, stringResId: Int, onConfirm: () -> Unit, negativeAction: () -> Unit)

    /** Opens the app's settings; the return comes back under request code 2. */
    fun openAppSettings()
}

/** The scan-code screen's state: the gallery results it waits for and the value of the account picked. */
class ScanCodeViewModel : BaseViewModel() {
    val pendingResults: MutableList<TrackItem> = ArrayList()
    var selectedValue: String? = null
}

/**
 * Presenter of the scan-code screen: the texts over the camera ([title], [subtitle]), the camera
 * permission (asked for on [start]; once refused, a dialog leads to the app's settings or back),
 * the camera's errors, a scan's valid result (scanning pauses and the screen gets it), the torch,
 * and images picked from the gallery (scanned by a runner for still images).
 */
class ScanCodePresenter(
    private val view: CodeScannerView,
    val title: ExtraValue?,
    val subtitle: ExtraValue?,
    val nextAction: ScreenAction?,
    val resultOptions: Details?
) : CameraEventsListener, ScanResultListener {

    /** The camera view the screen's start, resume, pause and stop reach. */
    val cameraHolder = CameraHolder()

    inner class CameraHolder {
        fun cameraView(): RecognizerRunnerView? = view.recognizerView()
    }

    private var runner: RecognizerRunner? = null
    private var torchOn = false

    /** Starts the camera once it may be used; without the permission asks for it first. */
    fun start() {
        val permissions = view.cameraPermissionManager()
        if (permissions.hasCameraPermission()) view.startCamera() else permissions.askForCameraPermission()
    }

    fun onRequestPermissionsResult(requestCode: Int, grantResults: IntArray) {
        if (grantResults.isNotEmpty() && grantResults.all { it == PackageManager.PERMISSION_GRANTED }) {
            view.startCamera()
        } else {
            view.showPermissionDialog(requestCode, R.string.camera_permission_message, { view.openAppSettings() }, { view.close() })
        }
    }

    fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        when (requestCode) {
            REQUEST_SETTINGS -> if (view.cameraPermissionManager().hasCameraPermission()) view.startCamera() else view.close()
            REQUEST_GALLERY -> if (resultCode == Activity.RESULT_OK) {
                val uri = data?.data
                view.prepareBitmap(view.loadBitmap(data), uri)?.let { view.onImagePicked(it, uri) }
            }
        }
    }

    /** Scans a still image; a runner that cannot start (no licence) is reported as a scan error. */
    fun scanBitmap(bitmap: Bitmap) {
        val runner = RecognizerRunner.getSingletonInstance().also { runner = it }
        view.initializeRunner(runner)
        runner.recognizeBitmap(bitmap, Orientation.ORIENTATION_LANDSCAPE_RIGHT, this)
    }

    fun onGalleryClick() = view.pickImage()

    fun onTorchClick() = view.setTorch(!torchOn) { torchOn = it }

    fun release() {
        view.recognizerView()?.destroy()
        runner?.terminate()
    }

    override fun onScanningDone(recognitionSuccessType: RecognitionSuccessType) {
        // The first recognizer holding a valid result wins; scanning pauses so no second result comes.
        val result = view.recognizerBundle().recognizers
            .firstOrNull { it.result.resultState == Recognizer.Result.State.Valid }?.result ?: return
        view.recognizerView()?.pauseScanning()
        view.runOnUi { view.onScanResult(result) }
    }

    // A camera that fails (no licence, no camera) is shown as a scan error.
    override fun onError(error: Throwable) {
        view.runOnUi { if (error !is Exception || !view.onScanError(error)) view.onCameraError(CAMERA_ERROR) }
    }

    override fun onUnrecoverableError(error: Throwable) = onError(error)

    override fun onCameraPermissionDenied() = view.cameraPermissionManager().askForCameraPermission()

    override fun onCameraPreviewStarted() {
    }

    override fun onCameraPreviewStopped() {
    }

    override fun onAutofocusFailed() {
    }

    override fun onAutofocusStarted(focusAreas: Array<Rect>?) {
    }

    override fun onAutofocusStopped(focusAreas: Array<Rect>?) {
    }

    companion object {
        const val REQUEST_SETTINGS = 2
        const val REQUEST_GALLERY = 3
        const val CAMERA_ERROR = 1
    }
}
