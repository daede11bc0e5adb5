package o

import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.view.View
import com.microblink.directApi.RecognizerRunner
import com.microblink.entities.recognizers.Recognizer
import com.microblink.entities.recognizers.RecognizerBundle
import com.microblink.util.CameraPermissionManager
import com.microblink.view.recognition.RecognizerRunnerView

/**
 * The screen a camera scan runs on (QrScanFragment): what its presenter (CameraPresenter,
 * RecognizerPresenter) needs from it: the camera view and the recognizers, the camera permission,
 * the gallery and settings screens, dialogs, and the pages and buttons it reports.
 */
interface ScannerHost {
    /** Page reported when the scan starts, in the section [transitionName]. */
    val screenToken: String
    val transitionName: String

    /** Page reported when the camera permission is refused, in the section [enableTransitionName]. */
    val cameraToken: String
    val enableTransitionName: String

    /** Button reported when the user goes to the settings to allow the camera. */
    val enableCtaToken: String

    /** Section reported with the way back. */
    val backTransitionName: String

    val isEnabled: Boolean

    val recognizerBundle: RecognizerBundle
    val cameraView: RecognizerRunnerView?
    val overlayView: View?
    val cameraPermissionManager: CameraPermissionManager

    /** Initializes a runner for still images with this screen's recognizers. */
    fun initRecognizer(recognizerRunner: RecognizerRunner)

    /** Sets up and creates the camera view with this screen's recognizers. */
    fun setUpRecognizerView()

    fun onRecognizerResult(recognizerResult: Recognizer.Result)

    fun onScanError(errorRes: Int)

    fun runOnUiThread(action: () -> Unit)

    fun setTorch(isEnabled: Boolean, onTorchState: (Boolean) -> Unit)

    /** Opens the image picker; its result comes back under request code 3. */
    fun openGallery()

    fun loadBitmap(intent: Intent?): Bitmap

    fun prepareBitmap(latestBitmap: Bitmap, imageUri: Uri?): Bitmap

    fun onImageLoaded(imageBitmap: Bitmap, imageUri: Uri?)

    fun showDialog(titleRes: Int, messageRes: Int, positiveAction: () -> Unit, negativeAction: () -> Unit)

    /** Opens the app's settings; the return comes back under request code 2. */
    fun openSettings()

    fun navigateBack()

    fun trackState(name: String, section: String?)

    fun trackAction(name: String, section: String?)
}
