package app

import android.app.AlertDialog
import android.content.ContentResolver
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.widget.TextView
import androidx.appcompat.app.AppCompatDelegate
import com.microblink.entities.recognizers.RecognizerBundle
import com.microblink.view.CameraEventsListener
import com.microblink.view.recognition.RecognizerRunnerView
import com.microblink.view.recognition.ScanResultListener
import core.AppComponentHolder
import hr.telleza.android.jimba.mUCI.si.R
import model.StyledString
import o.InactivityTimer
import o.MainApplication
import o.RecognizerFactory
import o.SloveniaQrFactory
import o.applyExifOrientation
import o.configure

// The classes the scan-code screen (ScanCodeFragment) names, under the names it calls them by.
typealias AdaptiveScreenFragment = o.AdaptiveScreenFragment
typealias AdaptiveScreenHost = o.ScreenListener
typealias EventBusListener = common.EventListener
typealias ScreenAction = model.Action
typealias Analytics = o.AnalyticsTracker

/** Sets up and creates a camera scan view with the screen's recognizers and listeners. */
fun setupRecognizerView(
    view: RecognizerRunnerView,
    bundle: RecognizerBundle,
    eventsListener: CameraEventsListener,
    resultListener: ScanResultListener,
    context: Context
) = view.configure(bundle, eventsListener, resultListener, context)

/** A picked image turned upright (by its EXIF orientation) for scanning. */
fun BitmapUtils.prepare(resolver: ContentResolver?, bitmap: Bitmap, uri: Uri?): Bitmap =
    applyExifOrientation(resolver, bitmap, uri)

/** The session's inactivity timer. */
fun MainApplication.sessionTracker(): InactivityTimer = InactivityTimer.getInstance(this)

/** A screen of the session opened: the inactivity timer counts (unless it already does). */
@Suppress("UNUSED_PARAMETER")
fun InactivityTimer.onScreenResumed(context: Context) = start()

/** The recognizers of a scan type: the app's (Slovenian) factory, the flavour's remote recognizer factory. */
fun AppComponentHolder.AppComponent.recognizerFactory(scannerType: Int): RecognizerFactory =
    SloveniaQrFactory(scannerType)

/** Shows a server text, its markup formatted. */
fun TextView.setFormattedText(text: String?) {
    this.text = text?.let { o.MarkupParser.create().parse(StyledString().apply { this.text = it }) }
}

/** The app's display settings: the dark overlay of the scan screens goes with the dark theme. */
object DisplaySettings {
    fun isDarkOverlayEnabled(): Boolean =
        AppCompatDelegate.getDefaultNightMode() == AppCompatDelegate.MODE_NIGHT_YES
}

object ScanHelper {
    /** Shows a scan error; [onDismiss] runs when the message goes away. */
    fun showError(context: Context?, message: String?, title: String?, onDismiss: () -> Unit) {
        context ?: return
        AlertDialog.Builder(context)
            .setTitle(title)
            .setMessage(message)
            .setPositiveButton(R.string.btn_ok, null)
            .setOnDismissListener { onDismiss() }
            .show()
    }

    /** The app's settings (where the camera permission can be given). */
    fun appSettingsIntent(context: Context): Intent = appDetailsIntent(context)
}
