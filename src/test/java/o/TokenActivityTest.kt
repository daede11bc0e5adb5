/*
 * Opens TokenActivity the way the application does: openTokenScreen starts it from a plain
 * activity, and the test then builds it from the intent that was started. Scanning is simulated by
 * filling the single barcode recognizer's result with bytes and telling the presenter that
 * scanning succeeded, so no camera frame is needed. A scanned order shows the review bottom sheet
 * under the tag "review". Confirming stores the order in confirmedContent, while rejecting through
 * the dialog leads back to the QR fragment.
 */
package o

import android.Manifest
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import app.ReviewOrdersBottomSheet
import com.microblink.entities.recognizers.blinkbarcode.barcode.BarcodeRecognizer
import com.microblink.recognition.RecognitionSuccessType
import hr.telleza.android.jimba.mUCI.si.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

/**
 * The m-token's screen as the application opens it: its QR screen's button opens the scanner, a scanned
 * order message is shown for review, and Confirm or Reject come back to the screen.
 */
@RunWith(RobolectricTestRunner::class)
class TokenActivityTest {

    /**
     * Pipe-separated order message that the scanner accepts; the test only passes it through and
     * compares it, without checking its fields.
     */
    private val order = "SOrder1|PAY|SL|Payment 7|7|01.03.2024|12.50|EUR|05.03.2024|Ana Novak|N"

    private fun openToken(): TokenActivity {
        // Granted before any activity is built, so the scanning path does not stop at a permission
        // request.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA)
        val from = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        MainApplication.get(from).openTokenScreen(from)
        // nextStartedActivity is the intent that openTokenScreen started from the plain activity.
        return Robolectric.buildActivity(TokenActivity::class.java, shadowOf(from).nextStartedActivity).setup().get()
    }

    private fun scan(token: TokenActivity, code: String): QrScanFragment {
        val scanner = token.supportFragmentManager.findFragmentById(R.id.container) as QrScanFragment
        (scanner.recognizerBundle.recognizers.single().result as BarcodeRecognizer.Result).deserialize(code.toByteArray())
        // The deserialize call above fills the recognizer's result with the code; reporting
        // SUCCESSFUL then makes the fragment read it as if the camera had scanned it.
        scanner.binding().presenter!!.onScanningDone(RecognitionSuccessType.SUCCESSFUL)
        shadowOf(Looper.getMainLooper()).idle()
        return scanner
    }

    private fun pressScan(token: TokenActivity) {
        token.findViewById<View>(R.id.ctaButton).performClick()
        shadowOf(Looper.getMainLooper()).idle()
    }

    /**
     * Null when the sheet is not shown, which the tests use to see that it was dismissed.
     */
    private fun review(token: TokenActivity) = token.supportFragmentManager.findFragmentByTag("review") as ReviewOrdersBottomSheet?

    @Test
    fun scannedOrderIsReviewedAndConfirmed() {
        val token = openToken()
        assertEquals(token.getString(R.string.token_qr_title), token.findViewById<TextView>(R.id.titleView).text.toString())
        pressScan(token)
        scan(token, order)

        review(token)!!.requireView().findViewById<View>(R.id.confirmButton).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        // Confirm stores the scanned text, paired with null as the second value.
        assertEquals(order to null, token.confirmedContent)
        assertNull(review(token))
    }

    @Test
    fun codeWithoutOrderKeepsScanningAndRejectLeadsBack() {
        val token = openToken()
        pressScan(token)
        // A code that is not an order gives no review and a toast, and the camera keeps scanning.
        val scanner = scan(token, "SEPA-QR")
        assertNull(review(token))
        assertEquals(token.getString(R.string.token_qr_unrecognized), ShadowToast.getTextOfLatestToast())
        assertFalse(scanner.cameraView!!.isScanningPaused)

        scan(token, order)
        // Reject asks for confirmation in an alert dialog; clicking its positive button completes
        // the rejection.
        review(token)!!.onRejectClick()
        val dialog = org.robolectric.shadows.ShadowAlertDialog.getLatestAlertDialog()
        dialog.getButton(android.app.AlertDialog.BUTTON_POSITIVE).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertNull(review(token))
        assertTrue(token.supportFragmentManager.findFragmentById(R.id.container) is QrTokenFragment)
        assertNull(token.confirmedContent)
    }
}
