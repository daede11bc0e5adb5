/*
 * Builds a fixed-layout card request from two buffers filled by a method found at runtime, and
 * recovers a card number from an encrypted field list. Every engine class, helper class and method
 * is reached by reflection. The request writer and the combining method are cached in
 * ReflectionHelper.methodCache under fixed keys, so each lookup runs only while its slot is empty.
 * decodeName rebuilds the engine class and method names from the companion's byte table. In
 * decryptCardNumber an engine is created, given mode 2 and the key, then run on the data, and an
 * exception anywhere in that chain leaves the card number empty.
 */
package o

import android.graphics.Color
import android.media.AudioTrack
import android.os.Process
import android.text.TextUtils
import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import java.lang.reflect.Method
import java.security.Key
import javax.crypto.spec.SecretKeySpec

class CardCryptoProvider: BaseCryptoProvider() {

    /**
     * The result is a DER SEQUENCE (0x30, length 0x1C = 28) holding two OCTET STRINGs (0x04) of 16
     * and 8 bytes, since 2+16 + 2+8 = 28.
     */
    override fun encodeCardRequest(): ByteArray {
        val byteArrayClass = ByteArray::class.java
        // both buffers are passed to a method that is resolved at runtime and cached
        val first = ByteArray(16)
        try {
            var writer = ReflectionHelper.methodCache[-2114008155]
            if (writer == null) {
                writer = (ReflectionHelper.loadClass(21 - TextUtils.getCapsMode("", 0, 0),
                        (7673 - KeyEvent.normalizeMetaState(0)).toChar(),
                        ExpandableListView.getPackedPositionGroup(0L) + 1035) as Class<*>).getMethod("write", byteArrayClass)
                ReflectionHelper.methodCache[-2114008155] = writer
            }
            (writer as Method).invoke(null, first)
        } catch (e: Throwable) {
            // Reflection wraps the target's exception, so the underlying cause is rethrown when
            // there is one and callers see the real error.
            throw e.cause ?: e
        }
        val second = ByteArray(8)
        try {
            // This block reads the same cache slot as the first, so it normally reuses the method
            // stored there and skips its own lookup.
            var writer = ReflectionHelper.methodCache[-2114008155]
            if (writer == null) {
                val classKey = 20 - TextUtils.indexOf("", '0', 0)
                val classChar = (7673 - Color.alpha(0)).toChar()
                val timeout = ViewConfiguration.getGlobalActionKeyTimeout()
                writer = (ReflectionHelper.loadClass(classKey, classChar,
                        (if (timeout < 0L) -1 else if (timeout == 0L) 0 else 1) + 1034) as Class<*>).getMethod("write", byteArrayClass)
                ReflectionHelper.methodCache[-2114008155] = writer
            }
            (writer as Method).invoke(null, second)
        } catch (e: Throwable) {
            throw e.cause ?: e
        }
        // Each buffer becomes hex text between its tag and length bytes, and the whole string is
        // decoded back into 30 bytes.
        return HexUtils.decode("301C0410${HexUtils.encode(first)}0408${HexUtils.encode(second)}")
    }

    override fun decryptCardNumber(data: String, encryptionKey: ByteArray, fields: List<FieldEntry>): String {
        val byteArrayClass = ByteArray::class.java
        var cardNumber = ""
        // Only the first entry keyed "wallet/cardNumber" is used, and the loop stops there even
        // when that entry's value is null.
        for (entry in fields) {
            if (entry.key == "wallet/cardNumber") {
                entry.value?.let {
                    val decrypted: String? = try {
                        // Bytes 4 to 19 of the key material form a 16-byte DESede key, and a key
                        // array shorter than 20 bytes throws here, which the catch below turns
                        // into null.
                        val key = SecretKeySpec(encryptionKey.copyOfRange(4, 20), "DESede")
                        val engine = try {
                            // The class and method names are rebuilt from the table on every call,
                            // and this result is not cached.
                            val classSeed = (encoded[15] - 1).toByte()
                            val classStart = (encoded[15] - 1).toByte()
                            val className = arrayOfNulls<Any>(1)
                            decodeName(classSeed.toInt(), (classSeed.toInt() or 0x12).toByte().toInt(), classStart, className)
                            val engineClass = Class.forName(className[0] as String)
                            val methodSeed = (-encoded[7]).toByte()
                            val methodStart = encoded[39]
                            val methodName = arrayOfNulls<Any>(1)
                            decodeName(methodSeed.toInt(), (methodSeed.toInt() or 0x14).toByte().toInt(), methodStart, methodName)
                            engineClass.getMethod(methodName[0] as String, String::class.java).invoke(null, "DESede/ECB/NoPadding")
                        } catch (e: Throwable) {
                            throw e.cause ?: e
                        }
                        val secretKey: Key = key
                        try {
                            val classSeed = (encoded[15] - 1).toByte()
                            val classStart = (encoded[15] - 1).toByte()
                            val className = arrayOfNulls<Any>(1)
                            decodeName(classSeed.toInt(), (classSeed.toInt() or 0x12).toByte().toInt(), classStart, className)
                            val engineClass = Class.forName(className[0] as String)
                            val methodSeed = (-encoded[4]).toByte()
                            val methodOffset = encoded[36]
                            val methodStart = encoded[15]
                            val methodName = arrayOfNulls<Any>(1)
                            decodeName(methodSeed.toInt(), methodOffset.toInt(), methodStart, methodName)
                            // The engine returned by the first call is set up here with mode 2 and
                            // the key before any data is processed.
                            engineClass.getMethod(methodName[0] as String, Int::class.java, Key::class.java).invoke(engine, 2, secretKey)
                        } catch (e: Throwable) {
                            throw e.cause ?: e
                        }
                        // The input is hex text, so an odd length or a non-hex character fails
                        // here and also ends in null.
                        val encrypted = HexUtils.decode(data)
                        val decryptedData = try {
                            val classSeed = (encoded[15] - 1).toByte()
                            val classStart = (encoded[15] - 1).toByte()
                            val className = arrayOfNulls<Any>(1)
                            decodeName(classSeed.toInt(), (classSeed.toInt() or 0x12).toByte().toInt(), classStart, className)
                            val engineClass = Class.forName(className[0] as String)
                            val methodSeed = (-encoded[16]).toByte()
                            val methodOffset = (encoded[15] - 1).toByte()
                            val methodName = arrayOfNulls<Any>(1)
                            decodeName(methodSeed.toInt(), methodOffset.toInt(), (methodOffset.toInt() or 6).toByte(), methodName)
                            engineClass.getMethod(methodName[0] as String, byteArrayClass).invoke(engine, encrypted) as ByteArray
                        } catch (e: Throwable) {
                            throw e.cause ?: e
                        }
                        // Characters 3 to 14 of the stored value give 12 hex digits, or 6 bytes,
                        // and with the two leading zero bytes that makes 8 bytes. A value shorter
                        // than 15 characters throws and yields null.
                        val padded = HexUtils.decode("0000${it.substring(3, 15)}")
                        // The INSTANCE field is read with a null receiver, so the loaded class
                        // must expose it statically. The result is the receiver for the cached
                        // combining method.
                        val helper = (ReflectionHelper.loadClass(49 - (Process.myTid() shr 22),
                                (40765 - (ViewConfiguration.getEdgeSlop() shr 16)).toChar(),
                                TextUtils.indexOf("", "", 0) + 6099) as Class<*>).getField("INSTANCE").get(null)
                        val combined = try {
                            var combine = ReflectionHelper.methodCache[856754410]
                            if (combine == null) {
                                val minVolume = AudioTrack.getMinVolume()
                                combine = (ReflectionHelper.loadClass((if (minVolume > 0.0f) 1 else if (minVolume == 0.0f) 0 else -1) + 49,
                                        (40765 - (Process.myPid() shr 22)).toChar(),
                                        View.MeasureSpec.makeMeasureSpec(0, 0) + 6099) as Class<*>)
                                        .getMethod("RemoteActionCompatParcelizer", byteArrayClass, byteArrayClass)
                                ReflectionHelper.methodCache[856754410] = combine
                            }
                            (combine as Method).invoke(helper, decryptedData, padded) as ByteArray
                        } catch (e: Throwable) {
                            throw e.cause ?: e
                        }
                        val hex = HexUtils.encode(combined)
                        // The first byte of the combined result is a count of hex digits after it.
                        // For example, 16 keeps hex characters 2 to 17. A negative or oversized
                        // count throws and yields null.
                        val length = combined[0]
                        hex.substring(2, length + 2)
                    } catch (e: Exception) {
                        // Only Exceptions are caught here, so Errors still propagate, while any
                        // ordinary failure leaves cardNumber unchanged.
                        null
                    }
                    if (decrypted != null) {
                        cardNumber = decrypted
                    }
                }
                break
            }
        }
        // The result is the empty string when no matching entry exists, its value is null, or
        // decryption fails.
        return cardNumber
    }

    /**
     * The keys returned here and below name the field paths that this provider supplies for PIN
     * state.
     */
    override fun pinSetPath(): String = "wallet/cardPinSet"

    override fun pinEncryptedPath(): String = "wallet/cardPinEncrypted"

    companion object {

        const val SEED = 206
        private val encoded = byteArrayOf(32, -105, 61, -116, -15, -5, -21, -8, -25, 33, -47, -15, -11, 9, -23, 1, -12, -1, -31, 11, -33, 64, -63, -25, -17, -1, -14, -5, 55, -31, -48, -17, -2, -7, -23, -21, 31, -45, -15, 3, -21)

        // Rebuilds a name from the table: the arguments select its length, its start in the table and its first character
        private fun decodeName(length: Int, offset: Int, start: Byte, receiver: Array<Any?>) {
            // Each character after the first is the previous one minus the table entry at the
            // current position, minus 10, with truncation to a byte wrapping the value. For
            // example, a length argument of 3 produces 16 characters.
            var position = 35 - offset
            val table = encoded
            var value = 106 - start
            val size = 19 - length
            val data = ByteArray(size)
            var index = -1
            val last = size - 1
            if (table == null) {
                value = position - value - 10
                position++
            }
            while (true) {
                index++
                data[index] = value.toByte()
                if (index == last) {
                    receiver[0] = String(data, Charsets.ISO_8859_1)
                    return
                }
                // The position starts at 35 - offset and must stay within the 41-entry table for
                // size - 1 steps, or this read throws.
                value = value - table[position] - 10
                position++
            }
        }
    }
}
