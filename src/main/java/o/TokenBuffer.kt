/*
 * Combines a text span that fills in letter spacing only when a paint has none with an object of
 * static helpers. The helpers write values into a Parcel as a header word (type in the top byte, a
 * small payload or length below it) plus any payload, and read them back in the same order, so
 * writeValue and readValue must agree on every type code and on the length escape. Other helpers
 * read text or dates at the current XmlPullParser position, search a byte prefix for a pattern,
 * and zero buffers. They also build a SecureRandom and an RSA cipher through reflective calls
 * whose class and method names come from decodeString over the shared byte table.
 */
package o

import android.os.Parcel
import android.os.Parcelable
import android.text.TextPaint
import android.text.style.MetricAffectingSpan
import app.TokenException
import org.w3c.dom.Element
import org.xmlpull.v1.XmlPullParser
import org.xmlpull.v1.XmlPullParserException
import java.io.IOException
import java.io.Serializable
import java.io.UnsupportedEncodingException
import java.lang.reflect.Array as ReflectArray
import java.math.BigInteger
import java.nio.ByteBuffer
import java.nio.charset.Charset
import java.security.InvalidKeyException
import java.security.Key
import java.security.KeyFactory
import java.security.NoSuchAlgorithmException
import java.security.SecureRandom
import java.security.spec.InvalidKeySpecException
import java.security.spec.RSAPublicKeySpec
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Arrays
import java.util.Date
import java.util.GregorianCalendar
import java.util.Objects
import javax.crypto.Cipher
import javax.crypto.NoSuchPaddingException
import javax.xml.datatype.DatatypeConfigurationException
import javax.xml.datatype.DatatypeFactory
import javax.xml.datatype.XMLGregorianCalendar

class TokenBuffer(private var spacing: Float, private var textSizeSp: Int) : MetricAffectingSpan() {
    override fun updateDrawState(tp: TextPaint) {
        applySpacingIfMissing(tp)
    }

    /**
     * Measuring applies the same spacing as drawing, so measured widths match the drawn text.
     */
    override fun updateMeasureState(p: TextPaint) {
        applySpacingIfMissing(p)
    }

    /**
     * Paints that already carry letter spacing are left alone, so an earlier style wins. With
     * spacing 2 and textSizeSp 16 the paint gets 0.125 em; with textSizeSp -1 it gets 2 as is.
     * Spacing of zero or less changes nothing.
     */
    private fun applySpacingIfMissing(tp: TextPaint) {
        if (tp.letterSpacing == 0f && spacing > 0f)
            tp.letterSpacing = if (textSizeSp == -1) spacing else spacing / textSizeSp
    }


    /**
     * Holds no per-call state; the only data shared between members is the byte table that
     * decodeString reads for the reflective lookups in createRandom and createRsaCipher.
     */
    object Parser : ValueChecker {
        /**
         * Only its low three bits are used, as the seed passed to decodeString for the factory
         * method name.
         */
        const val SEED = 0xAB
        /**
         * Source bytes for decodeString; every reflective class and method name in this object is
         * derived from indexes into it.
         */
        private val table = ByteArray(0)

        /**
         * Gets a SecureRandom by reflectively calling a static factory named through decodeString.
         * With both key and bytes present it wraps the random in Field.Nullability together with
         * bytes; otherwise it returns a BlinkCardEditActivity holding only the random. key is only
         * tested for null and never used. A NoSuchAlgorithmException surfaces as
         * TokenException(21).
         */
        @JvmStatic
        fun createRandom(key: Cipher?, bytes: Int?): DocumentScanActivity {
            try {
                if (key != null && bytes != null) {
                    val random = try {
                        val className = decodeString(table[12].toShort(), table[12].toShort(), table[12])
                        val methodName = decodeString((table[25] - 1).toByte().toShort(), 28, (SEED and 7).toByte())
                        Class.forName(className).getMethod(methodName, String::class.java)
                            .invoke(null, "") as SecureRandom
                    } catch (e: Throwable) {
                        // Reflective calls wrap failures in InvocationTargetException; rethrowing
                        // the cause lets the outer catch see the NoSuchAlgorithmException itself.
                        throw e.cause ?: e
                    }
                    return Field.Nullability(random, bytes)
                }
                val random = try {
                    val className = decodeString(table[12].toShort(), table[12].toShort(), table[12])
                    val methodName = decodeString((table[25] - 1).toByte().toShort(), 28, (SEED and 7).toByte())
                    Class.forName(className).getMethod(methodName, String::class.java)
                        .invoke(null, "") as SecureRandom
                } catch (e: Throwable) {
                    // Same unwrapping as above, so the path without key and bytes reports a
                    // missing algorithm in the same way.
                    throw e.cause ?: e
                }
                return BlinkCardEditActivity(random)
            } catch (e: NoSuchAlgorithmException) {
                throw TokenException(21)
            }
        }


        /**
         * Builds a DOM Element from the parser's current position into a fresh document. XML and
         * I/O errors are swallowed and give null, so callers cannot tell a failure from an absent
         * element.
         */
        @JvmStatic
        fun parseElement(parser: XmlPullParser): Any? {
            XmlHelper()
            var element: Element? = null
            try {
                val document = XmlHelper.createDocument()
                element = XmlHelper.ElementReader().parse(parser, document)
            } catch (ignore: XmlPullParserException) {
            } catch (ignore: IOException) {
            }
            return element
        }

        // Each value starts with a header: the type in the top byte, a small payload or the length
        // in the low 24 bits; lengths too large for that are written as a separate int.
        @JvmStatic
        fun writeValue(out: Parcel, value: Any?) {
            // Null is a bare zero header; readValue has no case for type 0 and returns null for
            // it.
            if (value == null) {
                out.writeInt(0)
            } else if (value::class.java.isArray) {
                val array = value as Array<*>
                // Counts below 15 shl 20 (15,728,640) fit in the low 24 bits, e.g. 3 elements give
                // header 0x01000003. Larger counts write the escape word first and then the raw
                // count as a second int.
                val header = if (array.count() < (15 shl 20)) {
                    (1 shl 24) or (array.count() and 0x00FFFFFF)
                } else {
                    out.writeInt((1 shl 24) or (15 shl 20))
                    array.count()
                }
                out.writeInt(header)
                // The runtime array class name lets readValue create an array with the same
                // component type before the elements, which are written recursively in order.
                out.writeString((value::class.java).name)
                for (item in array) writeValue(out, item)
            } else if (value is String) {
                val bytes = try {
                    // The length is the UTF-8 byte count, not the character count: "é" is 2 bytes,
                    // giving header 0x02000002.
                    value.toByteArray(Charsets.UTF_8)
                } catch (ignore: UnsupportedEncodingException) {
                    value.toByteArray()
                }
                val header = if (bytes.count() < (15 shl 20)) {
                    (2 shl 24) or (bytes.count() and 0x00FFFFFF)
                } else {
                    out.writeInt((2 shl 24) or (15 shl 20))
                    bytes.count()
                }
                out.writeInt(header)
                out.writeByteArray(bytes)
            } else if (value is Int) {
                // Fixed-size numbers put their byte size (4 or 8) in the low bits only as a
                // marker; readValue ignores it and reads the value from the next word.
                out.writeInt((3 shl 24) or 4)
                out.writeInt(value)
            } else if (value is Long) {
                out.writeInt((4 shl 24) or 8)
                out.writeLong(value)
            } else if (value is Double) {
                out.writeInt((5 shl 24) or 8)
                out.writeDouble(value)
            } else if (value is Float) {
                out.writeInt((6 shl 24) or 4)
                out.writeFloat(value)
            } else if (value is Boolean) {
                // Booleans, bytes, chars and shorts need no payload because the value sits in the
                // low 24 bits; true is stored as 1 and readValue treats only 1 as true.
                out.writeInt((7 shl 24) or ((if (value) 1 else 0) and 0x00FFFFFF))
            } else if (value is Byte) {
                // Masking keeps a negative value out of the type byte. Byte -1 becomes 0xFFFFFF
                // and comes back as -1 through toByte; a negative Short round-trips the same way
                // because its low 16 bits survive.
                out.writeInt((8 shl 24) or (value.toInt() and 0x00FFFFFF))
            } else if (value is Char) {
                out.writeInt(
                    (9 shl 24) or (value.code and
                    0x00FFFFFF)
                )
            } else if (value is Short) {
                out.writeInt((10 shl 24) or (value.toInt() and 0x00FFFFFF))
            } else if (value is Date) {
                val dateFormat = SimpleDateFormat("")
                // The date is written as text, so the format pattern here and the one readValue
                // parses with must match. The 8 in the header is never read back.
                out.writeInt((11 shl 24) or 8)
                out.writeString(dateFormat.format(value as Date))
            } else if (value is Parcelable) {
                // The class name goes first so that readValue can get a class loader before
                // unparcelling.
                out.writeInt(12 shl 24)
                out.writeString((value::class.java).getName())
                out.writeParcelable(value as Parcelable, 0)
            } else if (value is Serializable) {
                // String, the boxed numbers and Date are all Serializable, so they must be tested
                // before this branch. A value that is both Parcelable and Serializable takes the
                // Parcelable path. A value of any other type writes nothing.
                out.writeInt(13 shl 24)
                out.writeSerializable(value as Serializable?)
            }
        }

        @JvmStatic
        fun readValue(parcel: Parcel): Any? {
            // The top byte selects the branch, and the low 24 bits are either an inline value or a
            // length. The escape 15 shl 20 means the real length follows as a separate int,
            // mirroring writeValue.
            val type = parcel.readInt()
            var length = type and 0x00FFFFFF
            if (length == 15 shl 20)
                length = parcel.readInt()
            return when (type shr 24) {
                1 -> {
                    val className = parcel.readString()
                    var arrayClass: Class<*>? = null
                    try {
                        // The array class stored by writeValue supplies the component type;
                        // elements are read recursively in order, so nested arrays come back
                        // nested.
                        arrayClass = Class.forName(className)
                    } catch (ignore: ClassNotFoundException) {
                    }
                    (ReflectArray.newInstance(arrayClass!!.componentType, length) as Array<Any?>).also {
                        repeat(length) { i ->
                            it[i] = readValue(parcel)
                        }
                    }
                }
                // Reads exactly the UTF-8 byte count given by the header and decodes it back into
                // a string.
                2 -> with(ByteArray(length)) {
                    parcel.readByteArray(this)
                    try {
                        String(this, Charsets.UTF_8)
                    } catch (ignore: UnsupportedEncodingException) {
                        String(this)
                    }
                }
                3 -> parcel.readInt()
                4 -> parcel.readLong()
                5 -> parcel.readDouble()
                6 -> parcel.readFloat()
                // Inline types rebuild their value from the low 24 bits, truncating back to the
                // original width.
                7 -> length == 1
                8 -> length.toByte()
                9 -> length.toChar()
                10 -> length.toShort()
                // Date text that cannot be parsed gives null instead of an exception.
                11 -> try {
                    SimpleDateFormat("").parse(parcel.readString())
                } catch (e: ParseException) {
                    null
                }
                12 -> {
                    val className = parcel.readString()
                    var parcelableClass: Class<*>? = null
                    try {
                        parcelableClass = Class.forName(className)
                    } catch (ignore: ClassNotFoundException) {
                    }
                    // The named class's loader is passed so that the Parcelable's creator can be
                    // resolved.
                    parcel.readParcelable<Parcelable>(parcelableClass!!.classLoader)
                }
                13 -> parcel.readSerializable()
                else -> null
            }
        }


        @JvmStatic
        fun isNotEmpty(list: Collection<*>?): Boolean {
            return list != null && !list.isEmpty()
        }

        /**
         * On a TEXT event it returns that text. Otherwise, only when the parser is on the named
         * element, it advances one event and returns the text there, leaving the parser advanced.
         * An element whose first child is not text gives null.
         */
        @JvmStatic
        @Throws(IOException::class, XmlPullParserException::class)
        fun readText(elementName: String?, parser: XmlPullParser): String? {
            return if (parser.eventType == XmlPullParser.TEXT) {
                parser.text

            } else {
                if (elementName != null && elementName == parser.name) {
                    if (parser.next() == XmlPullParser.TEXT) parser.text else null
                } else null
            }
        }

        @JvmStatic
        fun isNull(`object`: Any?): Boolean {
            return `object` == null
        }

        @JvmStatic
        fun isNotNull(`object`: Any?): Boolean {
            return `object` != null
        }

        /**
         * Copies only the characters between position and limit, then zeroes the decoder's buffer
         * and the input, so no decoded copy stays behind. Because wrap shares src, the caller's
         * array is cleared too.
         */
        @JvmStatic
        fun decodeUtf8Chars(src: ByteArray): CharArray {
            val encoded = ByteBuffer.wrap(src)
            val decoded = Charset.forName("UTF-8").decode(encoded)
            val chars = Arrays.copyOfRange(decoded.array(), decoded.position(), decoded.limit())
            Arrays.fill(decoded.array(), '\u0000')
            Arrays.fill(encoded.array(), 0.toByte())
            return chars
        }

        /**
         * Follows the same positioning rules as readText, but parses the text into a calendar and
         * converts it to an XMLGregorianCalendar; a parse or factory failure gives null.
         */
        @JvmStatic
        @Throws(IOException::class, XmlPullParserException::class)
        fun readDate(elementName: String?, parser: XmlPullParser): XMLGregorianCalendar? {
            return if (parser.eventType == XmlPullParser.TEXT) {
                try {
                    val calendar = GregorianCalendar().apply {
                        time = SimpleDateFormat("").parse(parser.text)
                    }
                    DatatypeFactory.newInstance().newXMLGregorianCalendar(calendar)
                } catch (ignore: DatatypeConfigurationException) {
                    null
                } catch (ignore: ParseException) {
                    null
                }

            } else {
                if (elementName != null && elementName == parser.name) {
                    if (parser.next() == XmlPullParser.TEXT) {
                        try {
                            val calendar =
                                GregorianCalendar().apply {
                                    time = SimpleDateFormat("").parse(parser.text)
                                }
                            DatatypeFactory.newInstance().newXMLGregorianCalendar(calendar)
                        } catch (ignore: DatatypeConfigurationException) {
                            null
                        } catch (ignore: ParseException) {
                            null
                        }
                    } else null
                } else null
            }
        }

        /**
         * Zeroes the array in place and returns that same array; null fails at once with a
         * NullPointerException naming the argument.
         */
        @JvmStatic
        fun wipe(array: ByteArray): ByteArray {
            Objects.requireNonNull(array, "array == null")
            Arrays.fill(array, 0.toByte())
            return array
        }

        /**
         * Builds an RSA public key from hex modulus and exponent strings; for example, exponent
         * "10001" is 65537. It then gets an RSA/None/PKCS1Padding cipher and initialises it in
         * mode 1, which is Cipher.ENCRYPT_MODE, through reflective calls. The listed security
         * exceptions give null, but malformed hex throws NumberFormatException to the caller.
         */
        @JvmStatic
        fun createRsaCipher(modulus: HexNumber, exponent: HexNumber): Cipher? {
            try {
                val publicKey = KeyFactory.getInstance("RSA").generatePublic(
                    RSAPublicKeySpec(
                        BigInteger(
                            modulus.toString(), 16),
                        BigInteger(
                            exponent.toString(), 16)))
                val cipher = try {
                    val className = decodeString(table[51].toShort(), 38, table[12])
                    val methodName = decodeString((table[25] - 1).toByte().toShort(), 28, (SEED and 7).toByte())
                    Class.forName(className).getMethod(methodName, String::class.java)
                        .invoke(null, "RSA/None/PKCS1Padding") as Cipher
                } catch (e: Throwable) {
                    // Unwrapping lets NoSuchAlgorithmException and NoSuchPaddingException reach
                    // the catches below.
                    throw e.cause ?: e
                }
                try {
                    val className = decodeString(table[51].toShort(), 38, table[12])
                    val methodKey = (table[11] + 1).toByte()
                    val methodName = decodeString(methodKey.toShort(), (methodKey + 3).toByte().toShort(), table[10])
                    Class.forName(className).getMethod(methodName, Int::class.javaPrimitiveType, Key::class.java)
                        .invoke(cipher, 1, publicKey)
                    return cipher
                } catch (e: Throwable) {
                    // Unwrapping here turns an InvalidKeyException thrown by init into the null
                    // result below.
                    throw e.cause ?: e
                }
            } catch (ignore: NoSuchAlgorithmException) {
            } catch (ignore: InvalidKeyException) {
            } catch (ignore: InvalidKeySpecException) {
            } catch (ignore: NoSuchPaddingException) {
            }

            return null
        }

        // Knuth-Morris-Pratt search for the pattern within the first 512 bytes of data.
        @JvmStatic
        fun indexOfPattern(data: ByteArray, pattern: ByteArray): Int {
            // nex[i] is the length of the longest proper prefix of pattern that is also a suffix
            // of pattern[0..i]; for ABAB it is 0, 0, 1, 2.
            val nex = IntArray(pattern.size)
            var cnt = 0
            for (idx in 1 until pattern.size) {
                while (cnt > 0 && pattern[cnt] != pattern[idx])
                    cnt = nex.get(cnt - 1)

                if (pattern[cnt] == pattern[idx])
                    cnt++

                nex[idx] = cnt
            }
            cnt = 0
            // On a mismatch cnt falls back through nex instead of rescanning data, so each data
            // byte is visited once.
            for (idx in 0 until 512) {
                while (cnt > 0 && pattern[cnt] != data[idx])
                    cnt = nex[cnt - 1]

                if (pattern[cnt] == data[idx])
                    cnt++

                if (cnt == pattern.size) {
                    // cnt equals the pattern size at the last matched byte, so a 4-byte match
                    // ending at idx 9 starts at 6.
                    return idx - cnt + 1
                }
            }
            return -1
        }

        // Rebuilds an obfuscated string from the byte table.
        private fun decodeString(lengthKey: Short, start: Short, seed: Byte): String {
            // The output length is 26 minus lengthKey. The first char is 106 minus seed, and each
            // later char adds the next table byte minus 3 to the previous value, reading from
            // start + 4 onward. Each byte maps to a char from 0 to 255.
            var index = start + 4
            var value = 106 - seed
            val source: ByteArray? = table
            val length = 26 - lengthKey
            val decoded = ByteArray(length)
            val last = length - 1
            var position = 0
            if (source == null) {
                value = index + last - 3
                index++
            }
            while (true) {
                decoded[position] = value.toByte()
                if (position == last) {
                    return String(CharArray(decoded.size) { (decoded[it].toInt() and 0xFF).toChar() })
                }
                position++
                value = value + source!![index] - 3
                index++
            }
        }

    }
}
