/*
 * Builds a recognizer bundle with one barcode recognizer that reads QR codes but not inverted
 * ones.
 */
package o

import com.microblink.entities.recognizers.RecognizerBundle
import com.microblink.entities.recognizers.blinkbarcode.barcode.BarcodeRecognizer

/**
 * Recognizer factory for Qr recognizer bundle.
 */
internal object QrRecognizerFactory : () -> RecognizerBundle {
    /**
     * Because the object is a function type, it can initialize a lazy property; each call returns
     * a new bundle.
     */
    override fun invoke(): RecognizerBundle {
        return create()
    }

    fun create(): RecognizerBundle {
        val barcodeRecognizer = BarcodeRecognizer().apply {
            setScanQrCode(true)
            setScanInverse(false)
        }

        return RecognizerBundle(barcodeRecognizer)
    }
}
