/*
 * Runs ScanCodeFragment inside AdaptiveActivity against screens that the ServerScreens rule serves
 * by tag, so each test navigates exactly as a server action would. Texts, the recognizers in the
 * bundle, the toolbar and the camera permission flow are read from the fragment and its dialogs. A
 * scan is simulated by filling the barcode recognizer's result and calling the presenter's
 * scanning-done callback. Navigation finishes later, so navigate waits for the current fragment to
 * change before returning it.
 */
package app

import android.Manifest
import android.content.pm.PackageManager
import android.os.Looper
import android.provider.Settings
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import com.microblink.entities.recognizers.blinkbarcode.barcode.BarcodeRecognizer
import com.microblink.entities.recognizers.photopay.slovenia.SloveniaQrCodePaymentRecognizer
import com.microblink.recognition.RecognitionSuccessType
import common.EventListener
import hr.telleza.android.jimba.mUCI.si.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import server.waitUntil
import server.ServerScreens

/**
 * The server's scan-code screen (AEScreenScanCode) opens from its tag and shows its texts; its
 * camera is refused without the scanner's licence; a code read goes back to the screen before it,
 * into the element of its key. A Slovenian payment code screen (scanner type 0) runs the UPN QR
 * recognizer beside the QR reader (here in the expanded camera layout, mode 2). An image picked from
 * the gallery gets the same refusal.
 */
@RunWith(RobolectricTestRunner::class)
class ScanCodeFragmentTest {

    @get:Rule
    val screens = ServerScreens()

    private val app = RuntimeEnvironment.getApplication()

    @Before
    fun setUp() {
        // Its postScanAction quits back with a result, which is how a read code returns to the
        // screen below.
        screens.screen("payments/scanQR",
            """
            {"data#type": "AEScreenScanCode", "accountKey": "account", "descTriple": 1, "mode": 1,
             "hint": "Scan the payment's QR code", "desc": "The payment fills in from the code",
             "imageCacheKey": {"text": "Align the code in the frame"},
             "postScanAction": {"data#type": "ActionQuitResult", "resultCode": 0}}
            """
        )
        // A plain panel gives the permission and scan tests a screen to return to.
        screens.screen("payments/new", """{"data#type": "AEScreenPanel"}""")
    }

    /**
     * Returns null when the new screen is not a scan screen, as for payments/new.
     */
    private fun navigate(activity: AdaptiveActivity, tag: String): ScanCodeFragment? {
        val before = activity.currentActionFragment()
        activity.handleAction(ActionNavigatePublic().apply { this.tag = tag })
        // Compared by identity: only a different fragment object shows that the navigation has
        // finished.
        waitUntil { activity.currentActionFragment() !== before }
        return activity.currentActionFragment() as? ScanCodeFragment
    }

    @Test
    fun opensWithItsTextsAndItsCameraIsRefusedWithoutALicence() {
        // The camera is granted in advance, so opening asks for nothing and the latest dialog is
        // the licence refusal.
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA)
        val activity = Robolectric.buildActivity(AdaptiveActivity::class.java).setup().get()
        val scan = navigate(activity, "payments/scanQR")!!
        val view = scan.requireView()
        // any scanner type but 0 runs the QR reader alone
        assertEquals(listOf(BarcodeRecognizer::class.java), scan.recognizerBundle().recognizers.map { it.javaClass })

        assertEquals("Scan the payment's QR code", view.findViewById<TextView>(R.id.title).text.toString())
        assertEquals("The payment fills in from the code", view.findViewById<TextView>(R.id.description).text.toString())
        // The scan title comes from the text inside imageCacheKey, not from a key of its own.
        assertEquals("Align the code in the frame", view.findViewById<TextView>(R.id.scanTitle).text.toString())
        val error = ShadowDialog.getLatestDialog() as android.app.AlertDialog
        assertTrue(shadowOf(error).message.toString().contains("licence"))
    }

    @Test
    fun aSlovenianPaymentCodeScreenRunsTheUpnRecognizerBesideTheQrReaderAndIsRefused() {
        screens.screen("payments/scanUpn",
            """
            {"data#type": "AEScreenScanCode", "accountKey": "account", "descTriple": 0, "mode": 2,
             "postScanAction": {"data#type": "ActionQuitResult", "resultCode": 0}}
            """
        )
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA)
        val activity = Robolectric.buildActivity(AdaptiveActivity::class.java).setup().get()
        val scan = navigate(activity, "payments/scanUpn")!!

        // The order is checked too: the UPN recognizer comes first in the bundle.
        assertEquals(listOf(SloveniaQrCodePaymentRecognizer::class.java, BarcodeRecognizer::class.java),
            scan.recognizerBundle().recognizers.map { it.javaClass })
        assertTrue(shadowOf(ShadowDialog.getLatestDialog() as android.app.AlertDialog).message.toString().contains("licence"))
    }

    @Test
    fun anImageFromTheGalleryIsRefusedWithoutALicenceAndTheRefusalShows() {
        // The camera is not granted here; the picked image alone leads to the licence refusal.
        val activity = Robolectric.buildActivity(AdaptiveActivity::class.java).setup().get()
        val scan = navigate(activity, "payments/scanQR")!!
        val image = android.net.Uri.parse("content://media/external/images/media/1")
        // A real 4 by 4 PNG, so the content behind the URI is a decodable image.
        val png = java.io.ByteArrayOutputStream().also {
            android.graphics.Bitmap.createBitmap(4, 4, android.graphics.Bitmap.Config.ARGB_8888)
                .compress(android.graphics.Bitmap.CompressFormat.PNG, 100, it)
        }.toByteArray()
        // The shadow resolver serves these bytes whenever the URI is opened.
        shadowOf(app.contentResolver).registerInputStreamSupplier(image) { png.inputStream() }

        // The image comes back as an OK result under request code 3, carrying its URI as the
        // Intent's data.
        scan.onActivityResult(3, android.app.Activity.RESULT_OK, android.content.Intent().setData(image))
        shadowOf(Looper.getMainLooper()).idle()

        assertTrue(shadowOf(ShadowDialog.getLatestDialog() as android.app.AlertDialog).message.toString().contains("licence"))
    }

    @Test
    fun itsToolbarShowsTheServersActionsAndRunsThem() {
        // Left unclosed: each item's "title" lands inside this action object, closed by the first
        // brace after it, so an item reads {"label": {action…, "title": "Help"}}.
        val next = "{\"data#type\": \"ActionNavigatePublic\", \"tag\": \"payments/new\""
        screens.screen("payments/scanWithToolbar",
            """
            {"data#type": "AEScreenScanCode", "accountKey": "account", "descTriple": 1, "mode": 1,
             "toolbar": {"firstItems": [{"label": $next, "title": "x"}}],
                         "secondItems": [{"label": $next, "title": "Help"}}]},
             "postScanAction": {"data#type": "ActionQuitResult", "resultCode": 0}}
            """
        )
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA)
        val activity = Robolectric.buildActivity(AdaptiveActivity::class.java).setup().get()
        val scan = navigate(activity, "payments/scanWithToolbar")!!
        val toolbar = scan.requireView().findViewById<ScreenToolbar>(R.id.toolbar)

        // Menu item 0 is the second list's entry with its title in capitals, and a navigation icon
        // is set.
        assertEquals("HELP", toolbar.menu.getItem(0).title.toString())
        assertTrue(toolbar.navigationIcon != null)
        toolbar.menu.performIdentifierAction(toolbar.menu.getItem(0).itemId, 0)
        waitUntil { activity.currentActionFragment() !is ScanCodeFragment }
        assertTrue(activity.currentActionFragment() !is ScanCodeFragment)
        // the scan screen under the new one stops scanning
        assertTrue(scan.recognizerView()!!.isScanningPaused)
    }

    @Test
    fun aRefusedCameraLeadsToTheSettingsAndWithoutItBack() {
        // No camera grant, so opening the scan screen requests the permission.
        val activity = Robolectric.buildActivity(AdaptiveActivity::class.java).setup().get()
        // Opened first so that leaving the scan screen has somewhere to go.
        navigate(activity, "payments/new")
        val scan = navigate(activity, "payments/scanQR")!!
        assertEquals(Manifest.permission.CAMERA, shadowOf(activity).lastRequestedPermission.requestedPermissions.single())

        // The denial is delivered under request code 1, and the positive button of the dialog it
        // raises leads to the settings.
        scan.onRequestPermissionsResult(1, arrayOf(Manifest.permission.CAMERA), intArrayOf(PackageManager.PERMISSION_DENIED))
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        // Started for a result, so coming back from the settings reaches the fragment's
        // onActivityResult.
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, shadowOf(activity).nextStartedActivityForResult.intent.action)

        // Coming back under request code 2 with result 0, which is RESULT_CANCELED, and still
        // without a grant closes the scan screen.
        scan.onActivityResult(2, 0, null)
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(activity.currentActionFragment() !is ScanCodeFragment)
    }

    @Test
    fun aCodeReadGoesBackIntoTheElementOfItsKey() {
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA)
        val activity = Robolectric.buildActivity(AdaptiveActivity::class.java).setup().get()
        navigate(activity, "payments/new")
        // The screen below the scan; its event bus is where the read code must arrive.
        val form = activity.currentActionFragment()!!
        val received = mutableListOf<String?>()
        val element = object : EventListener {
            override fun onEvent(channel: String, key: String, value: String?) {
                received += value
            }
        }
        // Subscribed before the scan screen opens, while this form is still the current fragment.
        form.eventBus().channel("SET").subscribe(element, "common/qrContent")
        val scan = navigate(activity, "payments/scanQR")!!

        (scan.recognizerBundle().recognizers.single().result as BarcodeRecognizer.Result).deserialize("UPNQR-1".toByteArray())
        (scan.binding as FragmentAdaptiveScreenScanCodeBinding).presenter!!.onScanningDone(RecognitionSuccessType.SUCCESSFUL)
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals(listOf("UPNQR-1"), received)
        // The postScanAction has closed the scan screen and left the same form current.
        assertEquals(form, activity.currentActionFragment())
        java.lang.ref.Reference.reachabilityFence(element) // the bus holds it weakly: kept alive to here
    }
}
