/*
 * Shows barcode elements on a server screen, reads the drawn codes back, and follows the share
 * flow. The ServerScreens rule registers a JSON screen under "card" and opens it. The
 * StyledImageViews are decoded back with zxing readers: the first barcode has no format and reads
 * as QR, and the second asks for "barcode/pdf417". The share flow runs from a tap on the share
 * control through the share dialog to the started intent, which wraps a PNG served by the app's
 * FileProvider. `forgetFileProviderRoots` runs before each test.
 */
package hr.telleza.android.muci.ui.adaptive.elements

import android.content.Intent
import android.graphics.drawable.BitmapDrawable
import android.net.Uri
import android.view.ViewGroup
import androidx.appcompat.app.AlertDialog
import app.forgetFileProviderRoots
import com.google.zxing.BinaryBitmap
import com.google.zxing.DecodeHintType
import com.google.zxing.RGBLuminanceSource
import com.google.zxing.Reader
import com.google.zxing.common.HybridBinarizer
import com.google.zxing.pdf417.PDF417Reader
import com.google.zxing.qrcode.QRCodeReader
import o.ShareActionsDialog
import o.StyledImageView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import server.ServerScreens
import server.all
import server.waitUntil

/** Barcodes on a server screen: each draws its data in its format; its share offers the drawn code as an image. */
@RunWith(RobolectricTestRunner::class)
class BarcodeScreenTest {

    @get:Rule
    val server = ServerScreens()

    @Before
    fun setUp() = forgetFileProviderRoots()

    /**
     * The cast fails unless the image shows a BitmapDrawable. The pixels are read row by row with
     * the bitmap width as stride, so the whole bitmap is used. PURE_BARCODE tells zxing that the
     * image holds only the code.
     */
    private fun StyledImageView.decode(reader: Reader): String {
        val bitmap = (drawable as BitmapDrawable).bitmap
        val pixels = IntArray(bitmap.width * bitmap.height).also { bitmap.getPixels(it, 0, bitmap.width, 0, 0, bitmap.width, bitmap.height) }
        // The codes are read as drawn: whole and upright (zxing's own QR detector wants a wider quiet zone).
        val image = BinaryBitmap(HybridBinarizer(RGBLuminanceSource(bitmap.width, bitmap.height, pixels)))
        return reader.decode(image, mapOf(DecodeHintType.PURE_BARCODE to true)).text
    }

    @Test
    fun eachBarcodeDrawsItsDataInItsFormatAndItsShareOffersTheImage() {
        server.screen("card", """
            {"data#type": "AEScreenPanel", "left": {"data#type": "AEGroupVertical", "text": "card", "children": [
              {"data#type": "AEBarcode", "data": "HRVHUB30 EUR 12,30 Čakovec"},
              {"data#type": "AEBarcode", "format": "barcode/pdf417", "data": "HR1210010051863000160"}]}}""")
        val activity = server.open("card")
        // Destructuring takes the first two StyledImageViews in the order `all` returns them; the
        // screen must hold at least two.
        val (qr, pdf417) = activity.currentActionFragment()!!.requireView().all(StyledImageView::class.java)
        assertEquals("HRVHUB30 EUR 12,30 Čakovec", qr.decode(QRCodeReader()))
        assertEquals("HR1210010051863000160", pdf417.decode(PDF417Reader()))

        ((qr.parent.parent as ViewGroup).getChildAt(5)).performClick()
        // The dialog is shown as a fragment tagged "share" and may appear after the click returns,
        // so the test waits for the tag before casting.
        waitUntil { activity.supportFragmentManager.findFragmentByTag("share") != null }
        val dialog = (activity.supportFragmentManager.findFragmentByTag("share") as ShareActionsDialog).dialog as AlertDialog
        // Taps the first action offered in the share dialog.
        dialog.listView.performItemClick(null, 0, 0)
        waitUntil { shadowOf(activity).peekNextStartedActivity() != null }
        // The started intent carries the actual share intent in EXTRA_INTENT; the `!!` fails the
        // test when that extra is absent.
        val share = shadowOf(activity).nextStartedActivity.getParcelableExtra(Intent.EXTRA_INTENT, Intent::class.java)!!
        assertEquals("image/png", share.type)
        val image = share.getParcelableExtra(Intent.EXTRA_STREAM, Uri::class.java)!!
        assertEquals("${activity.packageName}.fileprovider", image.authority)
        // The URI must resolve through the content resolver to a non-empty stream.
        assertTrue(activity.contentResolver.openInputStream(image)!!.readBytes().isNotEmpty())
    }
}
