/*
 * Holds a parcelable response made of a key id, an encrypted data string and an integer code. Both
 * constructors first fill encryptedDataValue with a string built by decodeString and set the code
 * to 128. The parcel constructor then overwrites the key id, the data and the code, reading them
 * in the same order that writeToParcel writes them. validate rejects an instance whose key id was
 * never set. All instances share the companion's counters. decodeString reaches its per-character
 * helpers through reflection and caches each Method in ClassKey.methodCache.
 */
package core

import android.graphics.ImageFormat
import android.graphics.PointF
import android.graphics.drawable.Drawable
import android.os.Parcel
import android.os.Parcelable
import android.text.TextUtils
import android.util.TypedValue
import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration
import java.lang.reflect.Method

open class AEBarcodeEncrypted : BaseResponse {
    private val typeNameValue: String = "AEBarcodeEncrypted"

    /**
     * lateinit lets validate detect a key id that never arrived. The parcel constructor always
     * sets it, using an empty string when the parcel holds null.
     */
    private lateinit var keyIdValue: String
    private var encryptedDataValue: String

    /**
     * Starts at 128 in both constructors until a parcel or setCode replaces it.
     */
    private var codeValue: Int

    final override fun typeName(): String {
        callState = (callCount + 65) % 128
        val name = typeNameValue
        callCount = (callState + 17) % 128
        return name
    }

    // Throws UninitializedPropertyAccessException while no key id has been set.
    fun keyId(): String {
        callCount = (callState + 9) % 128
        val key = keyIdValue
        val step = callCount + 29
        callState = step % 128
        if (step % 2 == 0) {
            throw NullPointerException()
        }
        return key
    }

    fun keyId(s: String) {
        val step = callState + 39
        callCount = step % 128
        if (step % 2 != 0) {
            keyIdValue = s
            throw ArithmeticException("/ by zero")
        } else {
            keyIdValue = s
        }
        callState = (callCount + 59) % 128
    }

    fun encryptedData(): String {
        val step = callState + 95
        callCount = step % 128
        if (step % 2 != 0) {
            throw ArithmeticException("/ by zero")
        }
        return encryptedDataValue
    }

    fun setEncryptedData(s: String) {
        callCount = (callState + 111) % 128
        encryptedDataValue = s
        callCount = (callState + 109) % 128
    }

    fun code(): Int {
        val step = callState + 115
        callCount = step % 128
        if (step % 2 == 0) {
            return codeValue
        }
        throw NullPointerException()
    }

    fun setCode(value: Int) {
        val step = callCount + 23
        callState = step % 128
        if (step % 2 != 0) {
            codeValue = value
        } else {
            codeValue = value
            throw NullPointerException()
        }
    }

    /**
     * PointF.length(0, 0) is 0, so the sign term is 0 and decodeString receives a key offset of
     * 275.
     */
    constructor() : super() {
        val shift = (ViewConfiguration.getMaximumFlingVelocity() shr 16) + 15
        val length = PointF.length(0.0f, 0.0f)
        val value = arrayOfNulls<Any>(1)
        decodeString(
            shift,
            true,
            275 - (if (length > 0.0f) 1 else if (length == 0.0f) 0 else -1),
            17 - View.resolveSizeAndState(0, 0, 0),
            charArrayOf(),
            value
        )
        // The cast relies on decodeString storing its result in slot 0. intern makes equal decoded
        // strings share one instance.
        encryptedDataValue = (value[0] as String).intern()
        codeValue = 128
    }

    /**
     * The reads must follow writeToParcel's order: the superclass fields, then the key id string,
     * the data string and the int code.
     */
    constructor(parcel: Parcel) : super(parcel) {
        val scrollFriction = ViewConfiguration.getScrollFriction()
        val length = PointF.length(0.0f, 0.0f)
        val value = arrayOfNulls<Any>(1)
        decodeString(
            16 - (if (scrollFriction > 0.0f) 1 else if (scrollFriction == 0.0f) 0 else -1),
            true,
            (if (length > 0.0f) 1 else if (length == 0.0f) 0 else -1) + 275,
            (ViewConfiguration.getKeyRepeatDelay() shr 16) + 17,
            charArrayOf(),
            value
        )
        encryptedDataValue = (value[0] as String).intern()
        codeValue = 128

        // A null key id is stored as an empty string, so a key-less parcel still passes validate's
        // isInitialized check.
        val storedKeyId = parcel.readString()
        if (storedKeyId != null) {
            callState = (callCount + 33) % 128
        }
        keyId(storedKeyId ?: "")

        // A null data entry leaves an empty string, which replaces the decoded default.
        var storedData = ""
        val readData = parcel.readString()
        if (readData != null) {
            val step = callCount + 49
            callState = step % 128
            if (step % 2 == 0) {
                throw ArithmeticException("/ by zero")
            }
            callCount = (callState + 117) % 128
            storedData = readData
        }
        encryptedDataValue = storedData
        // The code is read last to match the final writeInt in writeToParcel.
        codeValue = parcel.readInt()
        callState = (callCount + 97) % 128
    }

    /**
     * The superclass checks run before the key id check. Only the key id is required, because the
     * data and the code always hold a value.
     */
    final override fun validate() {
        callCount = (callState + 17) % 128
        super.validate()
        if (!::keyIdValue.isInitialized) {
            throw RuntimeException("Required response field keyId of type AEBarcodeEncrypted is missing")
        }
        callCount = (callState + 77) % 128
    }

    override fun toString(): String {
        callState = (callCount + 83) % 128
        val step = callState + 45
        callCount = step % 128
        if (step % 2 != 0) {
            throw NullPointerException()
        }
        return "AEBarcodeEncrypted"
    }

    /**
     * The write order must match the parcel constructor. keyId() throws if no key was ever set,
     * and by then super has already written its part of the parcel.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        callState = (callCount + 59) % 128
        super.writeToParcel(parcel, flags)
        parcel.writeString(keyId())
        parcel.writeString(encryptedDataValue)
        parcel.writeInt(codeValue)
        callCount = (callState + 123) % 128
    }

    companion object {
        @JvmField
        val decodeKeyBytes: ByteArray = byteArrayOf()
        @JvmField
        val decodeKeyLength: Int = 230
        private var stateIndexB: Int = 0
        private var stateIndexA: Int = 1

        // Counters stepped by every accessor; some parities make the call throw.
        private var callCount: Int = 0
        private var callState: Int = 1
        private var decodeSeed: Int = 0

        /**
         * Companion init blocks run in declaration order: this sets the seed, then CREATOR is
         * built, then the later block steps callState.
         */
        init {
            initDecodeSeed()
        }

        @JvmField
        val CREATOR: Parcelable.Creator<AEBarcodeEncrypted> =
            object : Parcelable.Creator<AEBarcodeEncrypted> {
                override fun newArray(size: Int): Array<AEBarcodeEncrypted?> {
                    return arrayOfNulls<AEBarcodeEncrypted>(size)
                }

                override fun createFromParcel(parcel: Parcel): AEBarcodeEncrypted {
                    return AEBarcodeEncrypted(parcel)
                }
            }

        init {
            callState = (callCount + 9) % 128
        }

        @JvmStatic
        internal fun initDecodeSeed() {
            decodeSeed = -231747432
        }

        // Rebuilds a string from the encoded chars through reflective helpers, then rotates and reverses it.
        private fun decodeString(
            alertFrequencySeconds: Int,
            decodeText: Boolean,
            decodeKeyOffset: Int,
            decodeKeyLength: Int,
            decodeName: CharArray,
            objArrDecodeKey: Array<Any?>
        ) {
            val decoder = DecodeState()
            // The buffer holds decodeKeyLength chars, and each index reads decodeName at the same
            // position, so decodeName needs at least that many chars.
            var chars = CharArray(decodeKeyLength)
            decoder.index = 0
            stateIndexA = (stateIndexB + 43) % 128
            while (decoder.index < decodeKeyLength) {
                decoder.current = decodeName[decoder.index]
                // Each source char is shifted by decodeKeyOffset before the reflective transform.
                // For example, offset 275 on a char with code 10 gives 285.
                chars[decoder.index] = (decodeKeyOffset + decoder.current.code).toChar()
                val position = decoder.index
                val encoded = chars[position]
                val seed = decodeSeed
                // The transform takes the shifted char code and decodeSeed and returns a Char. The
                // Method is resolved once and then reused from methodCache under a fixed key.
                val decoded = try {
                    val args = arrayOfNulls<Any>(2)
                    args[1] = seed
                    args[0] = encoded.code
                    var method: Any? = ClassKey.methodCache.get(-245343624)
                    if (method == null) {
                        val classIndex = ImageFormat.getBitsPerPixel(0) + 54
                        val classKey = (34498 - KeyEvent.normalizeMetaState(0)).toChar()
                        // complexToFraction(0, 0, 0) returns 0, so the sign term is 0 and
                        // loadClass gets 2621 as its third argument.
                        val fraction = TypedValue.complexToFraction(0, 0.0f, 0.0f)
                        method = (ClassKey.loadClass(
                            classIndex,
                            classKey,
                            2621 - (if (fraction > 0.0f) 1 else if (fraction == 0.0f) 0 else -1)
                        ) as Class<*>).getMethod("", Int::class.javaPrimitiveType, Int::class.javaPrimitiveType)
                        ClassKey.methodCache.put(-245343624, method)
                    }
                    (method as Method).invoke(null, *args) as Char
                } catch (e: Throwable) {
                    // Method.invoke wraps a helper's exception in InvocationTargetException.
                    // Rethrowing the cause gives callers the helper's own exception, and a
                    // throwable without a cause propagates unchanged.
                    val cause = e.cause
                    if (cause != null) {
                        throw cause
                    }
                    throw e
                }
                chars[position] = decoded
                // The second helper receives the same DecodeState in both argument slots. Nothing
                // else in this loop changes decoder.index, so the loop ends only if this call
                // advances it.
                try {
                    val args = arrayOfNulls<Any>(2)
                    args[1] = decoder
                    args[0] = decoder
                    var method: Any? = ClassKey.methodCache.get(912154812)
                    if (method == null) {
                        val classIndex = 3 - (ViewConfiguration.getEdgeSlop() shr 16)
                        val classKey = (ViewConfiguration.getLongPressTimeout() shr 16).toChar()
                        val cpuTime = android.os.Process.getElapsedCpuTime()
                        val owner = ClassKey.loadClass(
                            classIndex,
                            classKey,
                            837 - (if (cpuTime < 0L) -1 else if (cpuTime == 0L) 0 else 1)
                        ) as Class<*>
                        val nameByte: Byte = 0
                        val name = arrayOfNulls<Any>(1)
                        // The method name comes from decodeMethodName called with all-zero
                        // arguments and is returned through a one-slot array.
                        decodeMethodName(nameByte, nameByte, nameByte.toInt(), name)
                        method = owner.getMethod(name[0] as String, Any::class.java, Any::class.java)
                        ClassKey.methodCache.put(912154812, method)
                    }
                    (method as Method).invoke(null, *args)
                } catch (e: Throwable) {
                    val cause = e.cause
                    if (cause != null) {
                        throw cause
                    }
                    throw e
                }
            }
            // This rotates the buffer left by the shift. With five chars abcde and a shift of 2,
            // chars2[0..2) goes to the tail and chars2[2..5) to the front, giving cdeab. The shift
            // must not exceed decodeKeyLength, or arraycopy throws IndexOutOfBoundsException.
            if (alertFrequencySeconds > 0) {
                stateIndexB = (stateIndexA + 31) % 128
                decoder.shift = alertFrequencySeconds
                val chars2 = CharArray(decodeKeyLength)
                System.arraycopy(chars, 0, chars2, 0, decodeKeyLength)
                System.arraycopy(chars2, 0, chars, decodeKeyLength - decoder.shift, decoder.shift)
                System.arraycopy(chars2, decoder.shift, chars, 0, decodeKeyLength - decoder.shift)
            }
            // This fills chars3 from the end of chars, so cdeab becomes baedc. The same reflective
            // helper is called each pass, and its cached Method is shared with the first loop.
            if (decodeText) {
                val chars3 = CharArray(decodeKeyLength)
                decoder.index = 0
                while (decoder.index < decodeKeyLength) {
                    chars3[decoder.index] = chars[decodeKeyLength - decoder.index - 1]
                    try {
                        val args = arrayOfNulls<Any>(2)
                        args[1] = decoder
                        args[0] = decoder
                        var method: Any? = ClassKey.methodCache.get(912154812)
                        if (method == null) {
                            val owner = ClassKey.loadClass(
                                2 - TextUtils.lastIndexOf("", '0', 0),
                                Drawable.resolveOpacity(0, 0).toChar(),
                                836 - TextUtils.getOffsetAfter("", 0)
                            ) as Class<*>
                            val nameByte: Byte = 0
                            val name = arrayOfNulls<Any>(1)
                            decodeMethodName(nameByte, nameByte, nameByte.toInt(), name)
                            method = owner.getMethod(name[0] as String, Any::class.java, Any::class.java)
                            ClassKey.methodCache.put(912154812, method)
                        }
                        (method as Method).invoke(null, *args)
                    } catch (e: Throwable) {
                        val cause = e.cause
                        if (cause != null) {
                            throw cause
                        }
                        throw e
                    }
                }
                // The reversed copy replaces the buffer only when decodeText is true. Otherwise
                // the rotated order is kept.
                chars = chars3
            }
            // The result goes back through slot 0 of the caller's array rather than as a return
            // value.
            objArrDecodeKey[0] = String(chars)
        }

        // Builds a method name from the key bytes.
        private fun decodeMethodName(keyStream: Byte, actionIndex: Byte, keyOffset: Int, decodeNamePrefix: Array<Any?>) {
            // With the all-zero arguments used here, the length is 1, the first byte is 114 and
            // the index starts at 4. The loop stores that byte, reaches the limit on the first
            // pass and never reads decodeKeyBytes.
            val keyStreamLength = 1 - actionIndex * 2
            var keyStream2 = keyStream * 3 + 114
            var keyStreamIndex = keyOffset * 2 + 4
            val keyStreams: ByteArray? = decodeKeyBytes
            val bytes = ByteArray(keyStreamLength)
            var bytesIndex = -1
            val bytesIndexLimit = keyStreamLength - 1
            if (keyStreams == null) {
                keyStream2 = -bytesIndexLimit + keyStreamIndex
                keyStreamIndex++
                bytesIndex = -1
            }
            while (true) {
                bytesIndex++
                bytes[bytesIndex] = keyStream2.toByte()
                if (bytesIndex == bytesIndexLimit) {
                    // The String(bytes, hibyte) constructor sets each char's high byte to 0, so
                    // each char equals the unsigned byte value.
                    decodeNamePrefix[0] = java.lang.String(bytes, 0).toString()
                    return
                }
                val next = keyStreams!![keyStreamIndex]
                keyStreamIndex++
                keyStream2 = -next + keyStream2
            }
        }
    }
}
