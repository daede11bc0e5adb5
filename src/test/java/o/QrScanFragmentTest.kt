/*
 * Exercises QrScanFragment in two hosts. One is FragmentHostActivity, which builds the fragment
 * from the class named in its intent extra. The other is a test activity that receives codes
 * through ScanResultCallback. Camera permission is granted or withheld through the shadow
 * application before a host is built. The fragment's presenter and recognizer bundle are driven by
 * hand to feed it recognition outcomes.
 */
package o

import android.Manifest
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Looper
import android.provider.Settings
import android.widget.FrameLayout
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.app.AlertDialog
import app.FragmentHostActivity
import hr.telleza.android.jimba.mUCI.si.R
import org.junit.Assert.assertEquals
import com.microblink.entities.recognizers.blinkbarcode.barcode.BarcodeRecognizer
import com.microblink.recognition.RecognitionSuccessType
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/**
 * The app's QR scan screen opened in the app's fragment host: it shows its texts and sets up the
 * scanner's camera view, which the scanner refuses without a licence (no camera: the torch stays
 * off); a refused camera permission leads to the settings or back.
 */
@RunWith(RobolectricTestRunner::class)
class QrScanFragmentTest {

    private val app = RuntimeEnvironment.getApplication()

    /**
     * Minimal host for the callback test: it supplies the container the fragment is put into and
     * records the last code delivered.
     */
    class CallbackActivity : AppCompatActivity(), QrScanFragment.ScanResultCallback {
        var scanned: String? = null
        override fun onCreate(savedInstanceState: android.os.Bundle?) {
            // AppCompat needs one of its themes in place before super.onCreate runs.
            setTheme(androidx.appcompat.R.style.Theme_AppCompat_Light_NoActionBar)
            super.onCreate(savedInstanceState)
            setContentView(FrameLayout(this).apply { id = R.id.container })
        }
        override fun onBarcodeScanned(barcode: String) {
            scanned = barcode
        }
    }

    /**
     * Runs the host through its lifecycle and drains the main looper, so the fragment transaction
     * has completed before the fragment is looked up in the container.
     */
    private fun open(): Pair<FragmentHostActivity, QrScanFragment> {
        val intent = Intent(app, FragmentHostActivity::class.java)
            .putExtra(FragmentHostActivity.EXTRA_FRAGMENT_CLASS, QrScanFragment::class.java)
        val activity = Robolectric.buildActivity(FragmentHostActivity::class.java, intent).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        return activity to activity.supportFragmentManager.findFragmentById(R.id.container) as QrScanFragment
    }

    @Test
    fun opensAndItsCameraIsRefusedWithoutALicence() {
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA)
        val (_, fragment) = open()

        val view = fragment.requireView()
        assertEquals(app.getString(R.string.qr_scan_title), view.findViewById<TextView>(R.id.titleView).text.toString())
        assertEquals(app.getString(R.string.local_mvp_please_align), view.findViewById<TextView>(R.id.subtitleView).text.toString())
        assertEquals(app.getString(R.string.local_mvp_received_hub_number_hint), view.findViewById<TextView>(R.id.hintView).text.toString())
        var torch: Boolean? = null
        // The torch callback reports false because the camera view never starts without a licence.
        fragment.setTorch(true) { torch = it }
        assertEquals(false, torch)
    }

    @Test
    fun refusedCameraLeadsToSettingsOrBack() {
        val (activity, fragment) = open()
        // With no permission granted, opening the screen makes the fragment ask for the camera
        // permission and nothing else.
        assertEquals(Manifest.permission.CAMERA, shadowOf(activity).lastRequestedPermission.requestedPermissions.single())

        // A denial delivered under request code 1 brings up an alert dialog, and its positive
        // button starts the app details settings screen for a result.
        fragment.onRequestPermissionsResult(1, arrayOf(Manifest.permission.CAMERA), intArrayOf(PackageManager.PERMISSION_DENIED))
        val dialog = ShadowDialog.getLatestDialog() as AlertDialog
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, shadowOf(activity).nextStartedActivityForResult.intent.action)

        // Coming back from the settings under request code 2, with the permission still not
        // granted, finishes the host activity.
        fragment.onActivityResult(2, 0, null)
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(activity.isFinishing)
    }

    @Test
    fun aReadCodeGoesToTheCallbackAndPausesScanning() {
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA)
        val activity = Robolectric.buildActivity(CallbackActivity::class.java).setup().get()
        val fragment = QrScanFragment()
        activity.supportFragmentManager.beginTransaction().replace(R.id.container, fragment).commitNow()
        // The presenter is taken from the fragment's binding so that recognition outcomes can be
        // fed in without a camera.
        val presenter = fragment.binding().presenter!!

        // An unsuccessful pass neither calls back nor pauses scanning.
        presenter.onScanningDone(RecognitionSuccessType.UNSUCCESSFUL)
        assertNull(activity.scanned)
        assertFalse(fragment.cameraView!!.isScanningPaused)

        (fragment.recognizerBundle.recognizers.single().result as BarcodeRecognizer.Result).deserialize("SEPA-QR".toByteArray())
        presenter.onScanningDone(RecognitionSuccessType.SUCCESSFUL)
        assertEquals("SEPA-QR", activity.scanned)
        assertTrue(fragment.cameraView!!.isScanningPaused)
    }
}
