/*
 * Calls the configure extension on a RecognizerRunnerView subclass that records the legacy-camera
 * flag and the scan region instead of passing them on. It also runs a ScanRegionListener over
 * views laid out by hand. Camera errors are collected through the events listener, and scan
 * results are ignored.
 */
package o

import android.content.Context
import android.graphics.Rect
import android.view.View
import com.microblink.entities.recognizers.RecognizerBundle
import com.microblink.geometry.Rectangle
import com.microblink.licence.exception.InvalidLicenceKeyException
import com.microblink.recognition.RecognitionSuccessType
import com.microblink.view.CameraEventsListener
import com.microblink.view.recognition.RecognizerRunnerView
import com.microblink.view.recognition.ScanResultListener
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowBuild

/**
 * The app's scan view set-up: it creates the scanner's camera view (which the scanner refuses to
 * start without a licence) and forces the legacy camera on a OnePlus 6; the scan region starts at
 * the top of the view it is laid out for.
 */
@RunWith(RobolectricTestRunner::class)
class ScanViewConfiguratorTest {

    private val context: Context = RuntimeEnvironment.getApplication()
    /**
     * Every Throwable reported through onError lands here, so a test can check how many errors
     * arrived and of what type.
     */
    private val errors = ArrayList<Throwable>()
    private val events = object : CameraEventsListener {
        override fun onError(error: Throwable) { errors.add(error) }
        override fun onCameraPreviewStarted() {}
        override fun onCameraPreviewStopped() {}
        override fun onCameraPermissionDenied() {}
        override fun onAutofocusFailed() {}
        override fun onAutofocusStarted(focusAreas: Array<Rect>?) {}
        override fun onAutofocusStopped(focusAreas: Array<Rect>?) {}
    }
    private val results = object : ScanResultListener {
        override fun onScanningDone(recognitionSuccessType: RecognitionSuccessType) {}
        override fun onUnrecoverableError(error: Throwable) {}
    }

    /**
     * Both setters are overridden without calling super, so the values chosen by the configuration
     * are only recorded.
     */
    private class RecordingView(context: Context) : RecognizerRunnerView(context) {
        var legacyCamera: Boolean? = null
        var region: Rectangle? = null
        override fun setForceUseLegacyCamera(forceLegacy: Boolean) { legacyCamera = forceLegacy }
        override fun setScanningRegion(region: Rectangle, rotateWithOrientation: Boolean) { this.region = region }
    }

    @Test
    fun configuredViewReportsTheLicenceRefusal() {
        val view = RecordingView(context)

        view.configure(RecognizerBundle(), events, results, context)

        assertTrue(errors.single() is InvalidLicenceKeyException)
        // On the default device model nothing sets the legacy-camera flag, so it stays null.
        assertNull(view.legacyCamera)
    }

    @Test
    fun onePlus6UsesTheLegacyCamera() {
        // ShadowBuild changes Build.MODEL for this test only, giving the configuration the model
        // it forces the legacy camera for.
        ShadowBuild.setModel("OnePlus 6")
        val view = RecordingView(context)

        view.configure(RecognizerBundle(), events, results, context)

        assertEquals(true, view.legacyCamera)
    }

    @Test
    fun scanRegionStartsAtTheTopOfTheView() {
        val runnerView = RecordingView(context).apply { layout(0, 0, 100, 1500) }
        val view = View(context).apply { layout(0, 300, 100, 400) }

        // Worked through: the runner view is 1500 high and the other view's top is at 300, so the
        // region starts at 300 / 1500 = 0.2. It runs to the bottom, which makes it 1 − 0.2 = 0.8
        // high, and it spans the full width.
        ScanRegionListener(view, runnerView).onGlobalLayout()

        val region = runnerView.region!!
        assertEquals(0.2f, region.y, 1e-6f)
        assertEquals(0.8f, region.height, 1e-6f)
        assertEquals(1.0f, region.width, 1e-6f)
    }
}
