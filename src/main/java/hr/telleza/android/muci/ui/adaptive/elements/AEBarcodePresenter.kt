package hr.telleza.android.muci.ui.adaptive.elements

import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.FragmentActivity
import app.CacheStorage
import app.DataResult
import hr.telleza.android.ae.core.elements.AEAbstractPresenter
import hr.telleza.android.muci.ui.R
import kotlinx.coroutines.Deferred
import o.AeBarcode
import o.BarcodeBitmaps
import o.BarcodeLayoutBinding
import o.PresenterContext
import o.ShareIntents

// The share's two steps under the names o.BarcodeBinding creates them by.
typealias `AEBarcodePresenter$3` = AEBarcodePresenter.SaveImage
typealias `AEBarcodePresenter$2` = AEBarcodePresenter.ShareImage

/**
 * Presenter of a barcode (AEBarcode): its data drawn as a barcode of its format across the screen's
 * width, a PDF417 for "barcode/pdf417" and a QR code otherwise (the format names beside the model's
 * "barcode/qr" are a reading chosen here); its layout's share action (o.BarcodeBinding) offers the
 * drawn code as an image.
 */
class AEBarcodePresenter(context: PresenterContext, model: AeBarcode, parent: ViewGroup) :
    AEAbstractPresenter<AeBarcode>(context, model, parent) {

    override val binding: BarcodeLayoutBinding =
        DataBindingUtil.inflate(LayoutInflater.from(context.context), R.layout.element_ae_barcode, parent, false)

    // The presenter's screen under the name the binding reads it by.
    val fragment: PresenterContext get() = context

    override fun onUpdate() {
        val width = binding.root.resources.displayMetrics.widthPixels
        binding.imgBarcode.setImageBitmap(
            if (model.format == "barcode/pdf417") BarcodeBitmaps.pdf417(model.data, width, width / 3)
            else BarcodeBitmaps.qrCode(model.data, width, width)
        )
    }

    /** The drawn code saved as an image in the app's cache. */
    class SaveImage(private val activity: FragmentActivity, private val bitmap: Bitmap) : () -> Deferred<DataResult<Uri>> {
        override fun invoke() = CacheStorage.saveBitmapAsync(activity, bitmap, "barcode.png")
    }

    /** The saved image offered through the system's chooser. */
    class ShareImage(private val intentBuilder: ShareIntents.Builder, private val activity: FragmentActivity) : (Uri) -> Unit {
        override fun invoke(uri: Uri) = activity.startActivity(
            intentBuilder.type("image/png").stream(uri).intent().addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
        )
    }
}
