package o

import android.content.Context
import android.view.View
import android.view.ViewTreeObserver
import com.microblink.entities.recognizers.RecognizerBundle
import com.microblink.fragment.overlay.components.settings.OverlayCameraSettings
import com.microblink.geometry.Rectangle
import com.microblink.hardware.orientation.Orientation
import com.microblink.view.CameraAspectMode
import com.microblink.view.CameraEventsListener
import com.microblink.view.recognition.RecognizerRunnerView
import com.microblink.view.recognition.ScanResultListener
import java.util.Locale

class ScanRegionListener(
        private val view: View, private val runnerView: RecognizerRunnerView?) : ViewTreeObserver.OnGlobalLayoutListener {

    override fun onGlobalLayout() {
        // Removed first so the region is computed once and not on every later layout pass.
        view.viewTreeObserver.removeOnGlobalLayoutListener(this)

        // now update the Recognizer view scan area so that it starts at the top of the view
        if (runnerView != null) {
            val viewH = view.top

            // Worked example: a view top of 300 px in a 1500 px runner view gives a top of 0.2 and
            // a height of 0.8, so the region reaches the bottom edge.
            val topAsFraction = viewH / runnerView.height.toFloat()
            val bottomAsFraction = 1.0f - topAsFraction
            // The fourth argument of Rectangle is a height, which is why it is 1 minus the top
            // fraction.
            val region = Rectangle(0.0f, topAsFraction, 1.0f, bottomAsFraction)
            runnerView.setScanningRegion(region, true)
        }
    }
}

/**
 * Sets up the listeners, aspect mode and recognizer bundle of this view and creates it.
 * @param bundle          An instance of {@link RecognizerBundle} used for scan
 * @param eventsListener  An instance of {@link CameraEventsListener}
 * @param resultsListener An instance of {@link ScanResultListener} serving as scan result listener
 * @param viewContext     Context used to read the device model
 * @param aspectMode      Camera aspect mode of the view
 */
fun RecognizerRunnerView.configure(bundle: RecognizerBundle? = null, eventsListener: CameraEventsListener,
                                   resultsListener: ScanResultListener, viewContext: Context,
                                   aspectMode: CameraAspectMode = CameraAspectMode.ASPECT_FILL,
                                   geteleImages: Boolean = false) {
    // set initial orientation to portrait
    setInitialOrientation(Orientation.ORIENTATION_PORTRAIT)

    // set aspect mode - important to do it before view is created
    setAspectMode(aspectMode)

    // set listeners - can be done anytime, even once view is already started
    setCameraEventsListener(eventsListener)
    setScanResultListener(resultsListener)
    setOptimizeCameraForNearScan(false)
    // set the recognizer bundle to use - can be done anytime, even
    // while scanning is active
    setRecognizerBundle(bundle)

    // The model name is lowercased and stripped of spaces so that any form of "OnePlus 6" matches.
    val name = DeviceModelProvider
            .forContext(viewContext)
            .deviceInfo
            .modelName.lowercase(Locale.getDefault())
    // force the legacy camera API on OnePlus 6 devices
    if (name.replace(
                    " ", ""
            ).contains("oneplus6")) {
        // Camera settings have to be applied before create(), since create() builds the camera
        // session.
        OverlayCameraSettings.Builder()
                .setForceLegacyApi(true)
                .build()
                .apply(this)
    }

    // Call create() last; the aspect mode and camera settings above must already be in place.
    create()
}
