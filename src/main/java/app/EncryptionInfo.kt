/*
 * Carries a set of key fields between Android components as a Parcel: a required key id and key
 * data, an optional IV and algorithm, a list of keys, a cipher string and a version number. The
 * Parcel constructor and writeToParcel must keep the same field order, with each optional string
 * preceded by an int flag (1 present, 0 null) and the list preceded by its size. Every instance
 * first runs the init block, which fills cipher from the companion's decodeString routine and sets
 * version to 128. When an instance is built from a Parcel, the parceled values then replace both.
 * validate checks the three lateinit fields, and writeToParcel needs them assigned, since reading
 * an unset lateinit property throws.
 */
package app

import android.graphics.PointF
import android.os.Parcel
import android.os.Parcelable
import android.os.Process
import android.os.SystemClock
import android.text.TextUtils
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import java.lang.reflect.Method

class EncryptionInfo() : ParcelableModel {
    /**
     * Returns 0 because no file descriptors are written into the parcel.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Required; the parcel constructor stores an empty string when the parcel yields null, and
     * validate throws if this was never assigned.
     */
    lateinit var keyId: String
    /**
     * Optional; it travels with a presence flag, so null survives a parcel round trip as null
     * rather than becoming an empty string.
     */
    var keyIv: String? = null
    var keyAlgorithm: String? = null
    lateinit var keyData: String
    /**
     * The parcel constructor assigns this only when the count it reads is zero or more;
     * writeToParcel reads its size, so an unassigned list throws there.
     */
    lateinit var keysToEnc: List<String>
    /**
     * Assigned in init from decodeString's output, then replaced by the parceled value when the
     * instance is built from a Parcel.
     */
    var cipher: String
    var version: Int

    @JvmField
    var typeName = "EncryptionInfo"

    init {
        // Single-slot holder, because decodeString returns its string through out[0] rather than
        // as a return value.
        val decoded = arrayOfNulls<Any>(1)
        decodeString(
            ((ViewConfiguration.getScrollDefaultDelay() shr 16) + 61).toByte(),
            charArrayOf(),
            17 - (ViewConfiguration.getScrollBarFadeDuration() shr 16),
            decoded,
        )
        // intern() returns the pooled canonical instance of the decoded string.
        cipher = (decoded[0] as String).intern()
        version = 128
    }

    /**
     * Calls this() first, so init sets cipher and version before the values read at the end of
     * this constructor replace them.
     */
    constructor(parcel: Parcel) : this() {
        keyId = parcel.readString() ?: ""
        // Reads the presence flag written by writeToParcel; any non-zero value counts as present.
        val flag = if (parcel.readInt() == 0) {
            false
        } else {
            true
        }
        keyIv = if (flag) {
            parcel.readString()
        } else {
            (null)
        }
        // Same flag scheme for keyAlgorithm: the inner if maps any non-zero int to 1, and the
        // string is read only when the flag is set.
        keyAlgorithm = if ((if (parcel.readInt() != 0) {
                1
            } else {
                0
            }) != 0) {
            parcel.readString()
        } else {
            null
        }
        keyData = parcel.readString() ?: ""
        // A negative count leaves keysToEnc unassigned; writeToParcel writes List.size, which is
        // never negative.
        val count = parcel.readInt()
        if (count >= 0) {
            keysToEnc = ArrayList()
            // A zero count yields an empty list; each null string read becomes an empty string.
            for (i in 0 until count) {
                (keysToEnc as MutableList<String>).add(parcel.readString() ?: "")
            }
        }

        // cipher and version come last, matching the order in which writeToParcel writes them.
        cipher = parcel.readString() ?: ""
        version = parcel.readInt()
    }

    // Throws when one of the required fields has not been set.
    fun validate() {
        // Fields are checked in declaration order, so only the first missing one is reported.
        if (!this::keyId.isInitialized) {
            throw RuntimeException("Required response field keyIdKey of type EncryptionInfo is missing")
        }
        if (!this::keyData.isInitialized) {
            throw RuntimeException("Required response field keyDataKey of type EncryptionInfo is missing")
        }
        if (!this::keysToEnc.isInitialized) {
            throw RuntimeException("Required response field keysToEnc of type EncryptionInfo is missing")
        }
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(keyId)
        val iv = keyIv
        if (!(iv == null)) {
            parcel.writeInt(1)
            parcel.writeString(iv)
        } else {
            parcel.writeInt(0)
        }
        // Writes 0 when keyAlgorithm is null; otherwise it writes 1 followed by the string, the
        // inverse of the constructor's check.
        if ((if (keyAlgorithm != null) 0 else 1) != 0) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeString(keyAlgorithm)
        }
        parcel.writeString(keyData)
        // The size goes before the entries so the reader knows how many strings to take; an empty
        // list writes only 0.
        parcel.writeInt(keysToEnc.size)
        val iterator = keysToEnc.iterator()
        while (iterator.hasNext()) {
            parcel.writeString(iterator.next())
        }
        parcel.writeString(cipher)
        parcel.writeInt(version)
    }

    override fun toString(): String {
        // Returns only the type name; no field values are included.
        return "EncryptionInfo"
    }

    companion object {
        /**
         * Character table that decodeString maps entry by entry; initEncoded sets it to an empty
         * array, so that mapping loop runs zero times.
         */
        private var encodedChars: CharArray? = null
        /**
         * Its mapped character code becomes the grid width used for the row and column arithmetic
         * in decodeString.
         */
        private var encodedKey = '\u0000'

        /**
         * Companion initialization happens before any instance exists, so the table and key are
         * set before the instance init block calls decodeString.
         */
        init {
            initEncoded()
        }

        /**
         * Used by Android to rebuild instances; createFromParcel delegates to the Parcel
         * constructor.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<EncryptionInfo> = object : Parcelable.Creator<EncryptionInfo> {
            override fun createFromParcel(parcel: Parcel): EncryptionInfo {
                return EncryptionInfo(parcel)
            }

            override fun newArray(size: Int): Array<EncryptionInfo?> {
                return arrayOfNulls(size)
            }
        }

        internal fun initEncoded() {
            encodedChars = charArrayOf()
            encodedKey = '\u1e50'
        }

        // Decodes an obfuscated string through a character table; the result is stored in out[0].
        private fun decodeString(
            offset: Byte,
            input: CharArray,
            length: Int,
            out: Array<Any?>,
        ) {
            // Holds the current pair index, the two characters and their rows and columns, and is
            // passed to the reflective helpers.
            val state = DecodeState()
            var table = encodedChars
            if (table != null) {
                val tableLength = table.size
                val decodedTable = CharArray(tableLength)
                var index = 0
                while (index < tableLength) {
                    val decodedChar: Char
                    try {
                        val args = arrayOf<Any?>(table[index].code)
                        // Looked-up methods are cached under an integer key, so the reflective
                        // lookup runs only when the cache has no entry; the width lookup below
                        // reuses this same key.
                        var method = ClassKey.methodCache[-637699428]
                        if (method == null) {
                            val elapsedRealtime = SystemClock.elapsedRealtime()
                            val pointLength = PointF.length(0.0f, 0.0f)
                            method = (ClassKey.loadClass(
                                51 - (if (elapsedRealtime < 0L) -1 else if (elapsedRealtime == 0L) 0 else 1),
                                ((if (pointLength > 0.0f) 1 else if (pointLength == 0.0f) 0 else -1) + 38497).toChar(),
                                4175 - KeyEvent.keyCodeFromString(""),
                            ) as Class<*>).getMethod("", Int::class.javaPrimitiveType)
                            ClassKey.methodCache[-637699428] = method
                        }
                        // Each table entry's code goes through the helper, and the returned Char
                        // is stored at the same position in a new array.
                        decodedChar = (method as Method).invoke(null, *args) as Char
                    } catch (e: Throwable) {
                        // When the reflective call wraps an exception with a cause, the cause is
                        // rethrown, so callers see the helper's own exception.
                        throw e.cause ?: e
                    }
                    decodedTable[index] = decodedChar
                    index++
                }
                table = decodedTable
            }

            val width: Int
            try {
                val args = arrayOf<Any?>(encodedKey.code)
                var method = ClassKey.methodCache[-637699428]
                if (method == null) {
                    method = (ClassKey.loadClass(
                        50 - (Process.myTid() shr 22),
                        (38497 - View.resolveSize(0, 0)).toChar(),
                        4174 - MotionEvent.axisFromString(""),
                    ) as Class<*>).getMethod("", Int::class.javaPrimitiveType)
                    ClassKey.methodCache[-637699428] = method
                }
                // Output positions below are computed as row * width + column, using this value as
                // the width.
                width = ((method as Method).invoke(null, *args) as Char).code
            } catch (e: Throwable) {
                throw e.cause ?: e
            }

            val result = CharArray(length)
            val pairLength: Int
            // An odd length leaves one unpaired last character, which is only shifted back by
            // offset; for length 5 the pairs cover 0 to 3 and result[4] is set here.
            if (length % 2 != 0) {
                pairLength = length - 1
                result[pairLength] = (input[pairLength].code - offset).toChar()
            } else {
                pairLength = length
            }
            if (pairLength > 1) {
                state.index = 0
                while (state.index < pairLength) {
                    state.first = input[state.index]
                    state.second = input[state.index + 1]
                    // Two equal characters skip the table entirely; each is just shifted back by
                    // offset.
                    if (state.first == state.second) {
                        result[state.index] = (state.first.code - offset).toChar()
                        result[state.index + 1] = (state.second.code - offset).toChar()
                    } else {
                        val column: Int
                        try {
                            val args = arrayOf<Any?>(
                                state, state, width, state, state, width, state,
                                state, width, state, state, width, state,
                            )
                            var method = ClassKey.methodCache[-2082707811]
                            if (method == null) {
                                method = (ClassKey.loadClass(
                                    View.resolveSizeAndState(0, 0, 0) + 15,
                                    ((ViewConfiguration.getFadingEdgeLength() shr 16) + 167).toChar(),
                                    7883 - View.getDefaultSize(0, 0),
                                ) as Class<*>).getMethod(
                                    "", Any::class.java, Any::class.java, Int::class.javaPrimitiveType,
                                    Any::class.java, Any::class.java, Int::class.javaPrimitiveType,
                                    Any::class.java, Any::class.java, Int::class.javaPrimitiveType,
                                    Any::class.java, Any::class.java, Int::class.javaPrimitiveType,
                                    Any::class.java,
                                )
                                ClassKey.methodCache[-2082707811] = method
                            }
                            column = (method as Method).invoke(null, *args) as Int
                        } catch (e: Throwable) {
                            throw e.cause ?: e
                        }
                        // The helper's result is compared with secondColumn to choose one of three
                        // cases; in this case the helper also supplies the first output index.
                        if (column == state.secondColumn) {
                            val shiftedIndex: Int
                            try {
                                val args = arrayOf<Any?>(
                                    state, state, width, width, state, state,
                                    width, width, state, width, state,
                                )
                                var method = ClassKey.methodCache[338852974]
                                if (method == null) {
                                    method = (ClassKey.loadClass(
                                        (ViewConfiguration.getWindowTouchSlop() shr 8) + 45,
                                        TextUtils.getTrimmedLength("").toChar(),
                                        7411 - (ViewConfiguration.getDoubleTapTimeout() shr 16),
                                    ) as Class<*>).getMethod(
                                        "", Any::class.java, Any::class.java, Int::class.javaPrimitiveType,
                                        Int::class.javaPrimitiveType, Any::class.java, Any::class.java,
                                        Int::class.javaPrimitiveType, Int::class.javaPrimitiveType,
                                        Any::class.java, Int::class.javaPrimitiveType, Any::class.java,
                                    )
                                    ClassKey.methodCache[338852974] = method
                                }
                                shiftedIndex = (method as Method).invoke(null, *args) as Int
                            } catch (e: Throwable) {
                                throw e.cause ?: e
                            }
                            val secondIndex = state.secondRow * width + state.secondColumn
                            result[state.index] = table!![shiftedIndex]
                            result[state.index + 1] = table[secondIndex]
                        } else if (state.firstRow == state.secondRow) {
                            // For a shared row, each column moves one step left and wraps; with
                            // width 5, column 0 becomes (0 + 5 - 1) % 5 = 4 and column 3 becomes
                            // 2.
                            state.firstColumn = (state.firstColumn + width - 1) % width
                            state.secondColumn = (state.secondColumn + width - 1) % width
                            val firstIndex = state.firstRow * width + state.firstColumn
                            val secondIndex = state.secondRow * width + state.secondColumn
                            result[state.index] = table!![firstIndex]
                            result[state.index + 1] = table[secondIndex]
                        } else {
                            // Otherwise the two characters swap columns but keep their rows; with
                            // width 5, rows 1 and 3 and columns 0 and 2 give indices 1*5+2 = 7 and
                            // 3*5+0 = 15.
                            val firstIndex = state.firstRow * width + state.secondColumn
                            val secondIndex = state.secondRow * width + state.firstColumn
                            result[state.index] = table!![firstIndex]
                            result[state.index + 1] = table[secondIndex]
                        }
                    }
                    // Moves to the next pair; the loop stops at pairLength, so the odd trailing
                    // character set earlier is not overwritten.
                    state.index += 2
                }
            }
            for (i in 0 until length) {
                // Every character, including the unpaired one and characters from equal pairs, is
                // XORed with the same constant as the last step.
                result[i] = (result[i].code xor 0x359a).toChar()
            }
            out[0] = String(result)
        }
    }
}
