package o

/**
 * Throws an [ArrayIndexOutOfBoundsException] if the range `[offset..offset + byteCount)` is not
 * within bound `[0..size)`. This is designed so that arguments are easily validated without
 * overflow.
 */
internal fun checkOffsetAndCount(size: Long, offset: Long, byteCount: Long) {
    // `(offset or byteCount) < 0` is negative if either value is. `size - offset` avoids
    // overflowing `offset + byteCount`. For example, size=10, offset=4, byteCount=7 gives 6 < 7
    // and throws.
    if (offset or byteCount < 0L || offset > size || size - offset < byteCount) {
        throw ArrayIndexOutOfBoundsException(
                "size=$size offset=$offset byteCount=$byteCount".toString()
        )
    }
}

/**
 * Returns true if the [byteCount] bytes starting at [segmentPos] in [segment]
 * are equal to the bytes starting at [bytesOffset] in [bytes].
 */
internal fun rangeEquals(
        segment: ByteArray,
        segmentPos: Int,
        bytes: ByteArray,
        bytesOffset: Int,
        byteCount: Int
): Boolean {
    // The caller must keep both ranges in bounds, or indexing throws. A byteCount of 0 returns
    // true.
    for (i in 0 until byteCount) {
        if (segment[i + segmentPos] != bytes[i + bytesOffset]) return false
    }

    return true
}

internal fun Byte.toHexString(): String {
    val charArray = CharArray(2)
    // Masking after the shift drops sign extension. The byte -1 gives index 15 for both
    // characters, so the result is always two characters.
    charArray[0] = HexDigits.chars()[this.toInt() shr 4 and 0xf]
    charArray[1] = HexDigits.chars()[this.toInt() and 0xf]
    return charArray.concatToString()
}

internal fun Int.intToHex(): String {
    val charArray = CharArray(8)
    when (this) {
        // Zero is special-cased because trimming "00000000" would leave an empty string.
        0 -> {
            return "0"
        }
        else -> {
            charArray[0] = HexDigits.chars()[this shr 28 and 0xf]
            charArray[1] = HexDigits.chars()[this shr 24 and 0xf]
            charArray[2] = HexDigits.chars()[this shr 20 and 0xf]
            charArray[3] = HexDigits.chars()[this shr 16 and 0xf]
            charArray[4] = HexDigits.chars()[this shr 12 and 0xf]
            charArray[5] = HexDigits.chars()[this shr 8 and 0xf]
            charArray[6] = HexDigits.chars()[this shr 4 and 0xf]
            charArray[7] = HexDigits.chars()[this and 0xf]

            // Leading zero digits are trimmed: 255 gives nibbles 0,0,0,0,0,0,15,15 and keeps two
            // characters. A negative value keeps all eight.
            return String(charArray).trimStart { it == '0' }
        }
    }
}
