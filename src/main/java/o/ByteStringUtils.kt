/*
 * Byte helpers on okio types: copying a byte string into a buffer, checking a UTF-8 prefix as
 * printable text while measuring its UTF-16 length, and parsing one hex digit.
 */
package o

import okio.Buffer as WritableBuffer
import okio.ByteString as ByteHolder

private val charTable = charArrayOf()

fun getCharTable(): CharArray {
    return charTable
}

fun write(source: ByteHolder, buffer: WritableBuffer, offset: Int, byteCount: Int) {
    buffer.write(source.toByteArray(), 0, byteCount)
}

// Returns the UTF-16 length of at most the first 64 code points of the UTF-8 bytes,
// or -1 when those contain malformed input or a control character other than \n and \r.
fun prefixCharCount(bytes: ByteArray): Int {
    val length = bytes.size
    var i = 0
    var codePointCount = 0
    var charCount = 0
    while (i < length) {
        // The limit is checked before decoding, so at most 64 code points are examined and the
        // count so far is returned.
        if (codePointCount == 64) {
            return charCount
        }
        val b0 = bytes[i].toInt()
        val codePoint: Int
        val byteCount: Int
        if (b0 >= 0) {
            codePoint = b0
            byteCount = 1
        } else if (b0 shr 5 == -2) {
            if (length <= i + 1) {
                return -1
            }
            val b1 = bytes[i + 1].toInt()
            if (b1 and 0xc0 != 128) {
                return -1
            }
            // The xor constant strips the lead and continuation marker bits, so bytes C3 A9 yield
            // U+00E9.
            codePoint = b1 xor 0xf80 xor (b0 shl 6)
            // Values under 128 are overlong encodings of ASCII.
            if (codePoint < 128) {
                return -1
            }
            byteCount = 2
        } else if (b0 shr 4 == -2) {
            if (length <= i + 2) {
                return -1
            }
            val b1 = bytes[i + 1].toInt()
            if (b1 and 0xc0 != 128) {
                return -1
            }
            val b2 = bytes[i + 2].toInt()
            if (b2 and 0xc0 != 128) {
                return -1
            }
            codePoint = b2 xor 0xfffe1f80.toInt() xor (b1 shl 6) xor (b0 shl 12)
            if (codePoint < 2048) {
                return -1
            }
            // UTF-16 surrogate code points are not valid in UTF-8.
            if (55296 <= codePoint && 57343 >= codePoint) {
                return -1
            }
            byteCount = 3
        } else if (b0 shr 3 == -2) {
            if (length <= i + 3) {
                return -1
            }
            val b1 = bytes[i + 1].toInt()
            if (b1 and 0xc0 != 128) {
                return -1
            }
            val b2 = bytes[i + 2].toInt()
            if (b2 and 0xc0 != 128) {
                return -1
            }
            val b3 = bytes[i + 3].toInt()
            if (b3 and 0xc0 != 128) {
                return -1
            }
            codePoint = b3 xor 0x381f80 xor (b2 shl 6) xor (b1 shl 12) xor (b0 shl 18)
            if (codePoint > 1114111) {
                return -1
            }
            if (55296 <= codePoint && 57343 >= codePoint) {
                return -1
            }
            // Four-byte forms must encode U+10000 or above; smaller values are overlong.
            if (codePoint < 65536) {
                return -1
            }
            byteCount = 4
        } else {
            return -1
        }
        // Rejects both control ranges, except newline and carriage return, and the U+FFFD
        // replacement character.
        if (codePoint != 10 && codePoint != 13 && ((0 <= codePoint && codePoint <= 31) || (127 <= codePoint && codePoint <= 159))
            || codePoint == 65533
        ) {
            return -1
        }
        // Supplementary code points need a surrogate pair, so F0 9F 98 80 (U+1F600) adds 2.
        charCount += if (codePoint < 65536) 1 else 2
        codePointCount++
        i += byteCount
    }
    return charCount
}

/**
 * Maps 0-9, a-f and A-F to 0 through 15, so 'c' gives 12; any other character throws.
 */
fun hexDigitValue(c: Char): Int {
    return if (c <= '9' && '0' <= c) {
        c.code - '0'.code
    } else if (c <= 'f' && 'a' <= c) {
        (c.code - 'a'.code) + 10
    } else if (c <= 'F' && 'A' <= c) {
        (c.code - 'A'.code) + 10
    } else {
        val stringBuilder = java.lang.StringBuilder()
        stringBuilder.append("Unexpected hex digit: ")
        stringBuilder.append(c)
        throw IllegalArgumentException(stringBuilder.toString())
    }
}
