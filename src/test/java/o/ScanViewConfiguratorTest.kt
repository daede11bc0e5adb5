package o

import android.graphics.Rect
import com.microblink.entities.recognizers.RecognizerBundle
import com.microblink.licence.exception.InvalidLicenceKeyException
import com.microblink.recognition.RecognitionSuccessType
import com.microblink.view.CameraEventsListener
import com.microblink.view.recognition.RecognizerRunnerView
import com.microblink.view.recognition.ScanResultListener
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/**
 * The app's scan view set-up creates the scanner's camera view, which the scanner refuses to
 * start without a licence: the refusal reaches the app's camera events listener.
 */
@RunWith(RobolectricTestRunner::class)
class ScanViewConfiguratorTest {

    @Test
    fun configuredViewReportsTheLicenceRefusal() {
        val context = RuntimeEnvironment.getApplication()
        val errors = ArrayList<Throwable>()
        val events = object : CameraEventsListener {
            override fun onError(error: Throwable) { errors.add(error) }
            override fun onCameraPreviewStarted() {}
            override fun onCameraPreviewStopped() {}
            override fun onCameraPermissionDenied() {}
            override fun onAutofocusFailed() {}
            override fun onAutofocusStarted(focusAreas: Array<Rect>?) {}
            override fun onAutofocusStopped(focusAreas: Array<Rect>?) {}
        }
        val results = object : ScanResultListener {
            override fun onScanningDone(recognitionSuccessType: RecognitionSuccessType) {}
            override fun onUnrecoverableError(error: Throwable) {}
        }

        RecognizerRunnerView(context).configure(RecognizerBundle(), events, results, context)

        assertTrue(errors.single() is InvalidLicenceKeyException)
    }
}
