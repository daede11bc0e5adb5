/*
 * Builds the recognizers for Slovenian QR payment scanning, and the result holders and fields for
 * their results, passing non-Slovenian results to RecognizerFactory. createHolder makes the
 * SloveniaQrResultHolder that extractFields later expects.
 */
package o

import com.microblink.entities.recognizers.Recognizer
import com.microblink.entities.recognizers.blinkbarcode.barcode.BarcodeRecognizer
import com.microblink.entities.recognizers.photopay.slovenia.SloveniaQrCodePaymentRecognizer

class SloveniaQrFactory(num: Int) : RecognizerFactory(num) {

    override fun createRecognizers(): Array<Recognizer<out Recognizer.Result>> {
        // Only when currentVersion() returns 0 does it build its own pair; the barcode recognizer
        // then reads QR codes in normal contrast only.
        return if (currentVersion() == 0) {
            val barcodeRecognizer = BarcodeRecognizer().apply {
                setScanQrCode(true)
                setScanInverse(false)
            }

            arrayOf(SloveniaQrCodePaymentRecognizer(), barcodeRecognizer)
        } else {
            super.createRecognizers()
        }
    }

    override fun extractFields(
        result: Recognizer.Result,
        holder: ResultHolder<out Recognizer.Result>
    ): List<FieldEntry>? {
        // A Slovenian result yields its raw content only alongside the holder createHolder makes
        // for it; with any other holder it yields null instead of falling back to super.
        return if (result !is SloveniaQrCodePaymentRecognizer.Result) {
            super.extractFields(result, holder)
        } else if (holder is SloveniaQrResultHolder) {
            listOf(
                FieldEntry(
                    "common/qrContent",
                    result.rawResult
                )
            )
        } else {
            null
        }
    }

    override fun createHolder(result: Recognizer.Result): ResultHolder<out Recognizer.Result> {
        return if (result is SloveniaQrCodePaymentRecognizer.Result) {
            SloveniaQrResultHolder()
        } else {
            super.createHolder(result)
        }
    }
}
