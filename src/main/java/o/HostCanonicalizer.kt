package o

import java.net.IDN
import java.net.InetAddress
import java.util.Arrays
import java.util.Locale

import kotlin.text.Charsets
import okhttp3.internal.and
import okhttp3.internal.parseHexDigit as decodeHexDigit
import okio.Buffer

public object HostCanonicalizer {
  /**
   * Performs IDN ToASCII encoding and canonicalizes the host name.
   * IPv6 literals are returned in their canonical form.
   *
   * @return the converted String, or null if the conversion was not
   * possible.
   */
  @JvmStatic
  public fun canonicalize(host: String): String? {
    // If the input contains a :, it’s an IPv6 address.
    if (":" in host) {
      // If the input is encased in square brackets ([ and ]), omit them.
      val address = (if (host.startsWith("[") && host.endsWith("]")) {
        // Brackets are stripped only when both are present; a lone bracket stays in and fails hex
        // decoding.
        decodeIpv6(host, 1, host.length - 1)
      } else {
        decodeIpv6(host, 0, host.length)
      }) ?: return null // Malformed IPv6 address.

      // getByAddress returns an Inet4Address for an IPv4-mapped ::ffff:a.b.c.d input, so this
      // array may hold 4 bytes.
      val byteArray = address.address
      if (byteArray.size == 16) {
        // IPv6 address must be canonized
        // Convert the address to canonical form, with its longest run
        // of zero groups compressed.

        // Find longest run of 0s.
        var longestRunOffset = -1
        var longestRunLength = 0
        run {
          var i = 0
          while (i < byteArray.size) {
            var currentRunOffset = i
            while (currentRunOffset < 16) {
              if (byteArray[currentRunOffset].toInt() != 0) break
              if (byteArray[currentRunOffset + 1].toInt() != 0) break
              currentRunOffset += 2
            }
            val currentRunLength = currentRunOffset - i
            // Only runs of two or more zero groups (4+ bytes) are compressed; on a tie the first
            // run wins because of the strict >.
            if (currentRunLength > longestRunLength && currentRunLength >= 4) {
              longestRunOffset = i
              longestRunLength = currentRunLength
            }
            // Skips the nonzero group that ended the run.
            i = currentRunOffset + 2
          }
        }
        val result = Buffer()
        var i = 0
        while (i < byteArray.size) {
          // This colon plus the separator before the next group gives "::", e.g. 0:0:0:0:0:0:0:1
          // becomes ::1.
          if (i == longestRunOffset) {
            result.writeByte(':'.toInt())
            i += longestRunLength
            // A run reaching the last group needs a second colon, e.g. 1:0:0:0:0:0:0:0 becomes
            // 1::.
            if (i == 16) {
              result.writeByte(':'.toInt())
            }
            continue
          }
          if (i > 0) {
            result.writeByte(':'.toInt())
          }
          // Each byte is between 0x00 and 0xFF, hence this “word” is
          // between 0x0000 and 0xFFFF.
          val word = (byteArray[i] and 0xff) shl 8 or (byteArray[i + 1] and 0xff)
          result.writeHexadecimalUnsignedLong(word.toLong())
          i += 2
        }
        return result.readString(result.size, Charsets.UTF_8)
      }
      if (byteArray.size == 4) {
        // address is IPv4 in disguise
        return address.getHostAddress()
      }
      // Not reachable: an InetAddress holds either 4 or 16 bytes.
      throw AssertionError("Invalid IPv6 address: '$host'")
    }
    try {
      var result = IDN.toASCII(host)
      // Locale.US keeps lowercasing independent of the device locale, so 'I' becomes 'i' and not a
      // dotless i as in Turkish.
      result = result.lowercase(Locale.US)
      if (result.isEmpty()) return null
      // Confirm that the IDN ToASCII result doesn't contain any illegal characters.
      return if ((result.any { it.toInt() <= 0x1f || it.toInt() >= 0x7f || " #%/:?@[\\]".indexOf(it) != -1 })) {
        null
      } else {
        result // Valid IDN.
      }
    } catch (e: IllegalArgumentException) {
      // IDN.toASCII throws IllegalArgumentException for input it cannot convert.
      return null
    }
  }

  private fun decodeIpv6(
    input: String,
    pos: Int,
    limit: Int,
  ): InetAddress? {
    // b is the next byte to fill; compress is the byte offset where the groups after "::" begin,
    // or -1 if there was no "::".
    val address = ByteArray(16)
    var b = 0
    var compress = -1
    var groupOffset = -1

    var i = pos
    while (true) {
      if (i >= limit) break
      if (b == address.size) return null // Too many groups.

      // Read a delimiter.
      if (i + 2 <= limit && input.startsWith("::", i)) {
        // Compression "::" delimiter, which is anywhere in the input, including its prefix.
        if (compress != -1) return null // Multiple "::" delimiters.
        // Reserving two bytes makes "::" stand for at least one zero group, so eight groups plus
        // "::" overflow and are rejected.
        b += 2
        compress = b
        i += 2
        if (i == limit) break
        groupOffset = i
      } else {
        // Single ":" delimiter. This character is mandatory after the first element.
        if (b != 0) {
          if (input.startsWith(":", i)) {
            i++
          } else if (input.startsWith(".", i)) {
            // Re-read the last group as the start of an IPv4 suffix.
            if (!decodeIpv4Suffix(input, groupOffset, limit, address, b - 2)) return null
            b += 2 // We've decoded an IPv4 address.
            // The suffix is read up to limit, so nothing can follow it.
            break
          } else {
            return null
          }
        }
      }

      // Read a group, one to four hex digits.
      var value = 0
      groupOffset = i
      while (i < limit) {
        val hexDigit = input[i].decodeHexDigit()
        if (hexDigit == -1) break
        value = (value shl 4) + hexDigit
        i++
      }

      val groupLength = i - groupOffset
      // No group digits, or too many.
      if (groupLength == 0 || groupLength > 4) return null

      // Group is a 16-bit quantity.
      address[b++] = (value ushr 8).toByte()
      address[b++] = value.toByte()
    }

    // All the bytes of the address have been read.
    if (b != address.size) {
      if (compress == -1) return null // Too few groups. We wanted exactly 16 bytes.

      // Expand the ::
      val compressLength = b - compress
      // For 1::2, b = 6 and compress = 4: bytes 4..5 move to 14..15, and bytes 4..13 are zeroed.
      System.arraycopy(address, compress, address, address.size - compressLength,
          compressLength)
      Arrays.fill(address, compress, compress + (address.size - b), 0.toByte())
    }

    // Given a 16-byte array, getByAddress does no DNS lookup; it only wraps the bytes.
    return InetAddress.getByAddress(address)
  }

  /**
   * Decodes an IPv4 address suffix of an IPv6 address, like 1.2.3.4 in ::ffff:1.2.3.4.
   *
   * @return true if the IPv4 address was decoded, false if the input was invalid.
   */
  private fun decodeIpv4Suffix(
    input: String,
    pos: Int,
    limit: Int,
    address: ByteArray,
    addressOffset: Int,
  ): Boolean {
    var b = addressOffset
    var i = pos
    while (i < limit) {
      if (b == address.size) return false // Too many groups.

      // Read a delimiter.
      if (b != addressOffset) {
        if (input[i] != '.') return false // Wrong delimiter.
        i++
      }

      // Read 1 or more decimal digits for a value in 0..255.
      var value = 0
      val groupOffset = i
      while (i < limit) {
        val c = input[i]
        if (c < '0' || c > '9') break
        // A digit after a leading 0 is rejected, so 0 is accepted and 01 is not.
        if (value == 0 && groupOffset != i) return false // Reject unnecessary leading '0's.
        value = value * 10 + c.toInt() - '0'.toInt()
        if (value > 255) return false // Value out of range.
        i++
      }
      val groupLength = i - groupOffset
      // No group digits.
      if (groupLength == 0) return false

      // Each group is an 8-bit quantity.
      address[b++] = value.toByte()
    }

    // Everything looks valid.
    return b == addressOffset + 4
  }
}
