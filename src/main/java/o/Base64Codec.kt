/*
 * Converts between raw bytes and standard Base64 text. decode maps each character to a 6-bit value
 * and packs four values into three bytes in a small buffer, writing the buffer out after each full
 * group. The first '=' stops the loop, and the group position reached then decides how many
 * buffered bytes are kept. encode turns each three bytes into four alphabet characters, breaks
 * lines after every 19 groups, and pads a final partial group with '='.
 */
package o

import java.io.ByteArrayOutputStream
import java.io.IOException

object Base64Codec {
    private const val ALPHABET = "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789+/"

    /** Decodes standard Base64, skipping CR and LF; returns null for malformed input. */
    @JvmStatic
    @Throws(IOException::class)
    fun decode(ns: String): ByteArray? {
        val data = ByteArray(3)
        val bytes = ByteArrayOutputStream(ns.length)
        var index = 0
        // Position (1..4) of the next character within the current 4-character group
        var state = 1
        while (index < ns.length) {
            val code = ns[index].code
            val value: Int
            // Character codes map to the alphabet index: A-Z give 0..25, a-z give 26..51, digits
            // give 52..61. For example, 'b' (98) gives 98 - 97 + 26 = 27.
            if (code in 65..90) {
                value = code - 65
            } else if (code in 97..122) {
                value = code - 97 + 26
            } else if (code in 48..57) {
                value = code - 48 + 52
            } else if (code == 43) {
                value = 62
            } else if (code == 47) {
                value = 63
            } else if (code == 61) {
                break
            } else if (code == 13 || code == 10) {
                index++
                continue
            } else {
                return null
            }
            // Each value adds 6 bits. State 1 fills the top 6 bits of data[0]. State 2 completes
            // data[0] and puts its low 4 bits into data[1]. State 3 completes data[1] and starts
            // data[2]. At state 4 all 24 bits are present, so three bytes are written.
            when (state) {
                1 -> data[0] = (value shl 2).toByte()
                2 -> {
                    data[0] = (data[0].toInt() or (value ushr 4)).toByte()
                    data[1] = ((value and 0xf) shl 4).toByte()
                }
                3 -> {
                    data[1] = (data[1].toInt() or (value ushr 2)).toByte()
                    data[2] = ((value and 3) shl 6).toByte()
                }
                4 -> {
                    data[2] = (value or data[2].toInt()).toByte()
                    bytes.write(data, 0, 3)
                }
            }
            if (state < 4) {
                state++
            } else {
                state = 1
            }
            index++
        }
        // Stopped at '=': only valid after two or three characters of a group
        if (index < ns.length) {
            // State 3 means two characters were read (12 bits), so one byte is kept and "==" is
            // required. State 4 means three characters were read (18 bits), so two bytes are kept.
            // State 1 or 2 here gives null.
            if (state != 3) {
                if (state != 4) {
                    return null
                }
                bytes.write(data, 0, 2)
                return if (ns[index] == '=') bytes.toByteArray() else null
            }
            bytes.write(data, 0, 1)
            return if (ns[index] == '=' && index + 1 < ns.length && ns[index + 1] == '=') bytes.toByteArray() else null
        }
        // Without '=', the input must end on a full four-character group. Three characters with no
        // padding end at state 4 and yield null.
        return if (state == 1) bytes.toByteArray() else null
    }

    /** Encodes to standard Base64, adding CRLF after every 76 output characters. */
    @JvmStatic
    fun encode(stack: ByteArray): String {
        val chars = CharArray(4)
        // The capacity of 1.4 times the input size is only an initial size hint covering the 4/3
        // growth plus line breaks.
        val result = StringBuffer((stack.size * 1.4).toInt())
        // Position (1..3) of the next byte within the current 3-byte group
        var state = 1
        var rest = 0
        var groups = 0
        for (b in stack) {
            // Turns a signed byte into 0..255. For example, -1 gives (-1 and 0x7f) + 128 = 127 +
            // 128 = 255.
            val value = if (b >= 0) b.toInt() else (b.toInt() and 0x7f) + 128
            when (state) {
                1 -> {
                    chars[0] = ALPHABET[value ushr 2]
                    rest = value and 3
                }
                2 -> {
                    chars[1] = ALPHABET[(rest shl 4) or (value ushr 4)]
                    rest = value and 0xf
                }
                3 -> {
                    chars[2] = ALPHABET[(rest shl 2) or (value ushr 6)]
                    chars[3] = ALPHABET[value and 0x3f]
                    result.append(chars)
                    groups++
                    if (groups % 19 == 0) {
                        result.append("\r\n")
                    }
                }
            }
            if (state < 3) {
                state++
            } else {
                state = 1
            }
        }
        // State 2 means one byte is left over: its low 2 bits become the top of a 6-bit index, and
        // "==" follows. State 3 means two bytes are left over: one '=' follows. A 4-byte input
        // ends in state 2 and gives 8 characters ending in "==".
        when (state) {
            2 -> {
                chars[1] = ALPHABET[rest shl 4]
                chars[3] = '='
                chars[2] = '='
                result.append(chars)
            }
            3 -> {
                chars[2] = ALPHABET[rest shl 2]
                chars[3] = '='
                result.append(chars)
            }
        }
        return result.toString()
    }
}
