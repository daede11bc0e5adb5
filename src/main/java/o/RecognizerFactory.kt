/*
 * Sets up a QR-only barcode recognizer and turns its result into field entries, with subclasses
 * free to override recognizer creation, holder creation and field extraction.
 */
package o

import com.microblink.entities.recognizers.Recognizer
import com.microblink.entities.recognizers.blinkbarcode.barcode.BarcodeRecognizer

open class RecognizerFactory(private val version: Int) {

    @JvmField
    val handlers: MutableMap<Class<out Recognizer.Result>, ResultHolder<out Recognizer.Result>> = LinkedHashMap()

    protected fun currentVersion(): Int = version

    open fun createRecognizers(): Array<Recognizer<out Recognizer.Result>> {
        val barCodeRecognizer = BarcodeRecognizer()
        barCodeRecognizer.setScanQrCode(true)
        // Only normal, non-inverted codes are scanned.
        barCodeRecognizer.setScanInverse(false)
        return arrayOf<Recognizer<out Recognizer.Result>>(barCodeRecognizer)
    }

    /**
     * Every result gets a new DefaultResultHolder, whatever its type.
     */
    open fun createHolder(result: Recognizer.Result): ResultHolder<out Recognizer.Result> = DefaultResultHolder()

    /**
     * A list is returned only for a barcode result paired with a DefaultResultHolder, and it holds
     * one "common/qrContent" entry with the string data. All other cases return null.
     */
    open fun extractFields(result: Recognizer.Result, holder: ResultHolder<out Recognizer.Result>): List<FieldEntry>? {
        var fields: List<FieldEntry>? = null
        if (result is BarcodeRecognizer.Result) {
            val defaultHolder = holder as? DefaultResultHolder
            defaultHolder?.let {
                fields = listOf(FieldEntry("common/qrContent", result.getStringData()))
            }
        }
        return fields
    }
}
