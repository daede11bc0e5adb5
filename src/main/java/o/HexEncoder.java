/*
 * Converts bytes to uppercase hex, two characters per byte with the high nibble first; null input
 * gives null.
 */
package o;

public final class HexEncoder {
    private static final char[] HEX_DIGITS = "0123456789ABCDEF".toCharArray();

    public static String encode(byte[] bytes) {
        if (bytes == null) {
            return null;
        }
        int length = bytes.length;
        char[] chars = new char[(length << 1)];
        for (int i = 0; i < length; i++) {
            int index = i << 1;
            char[] digits = HEX_DIGITS;
            // Masking before the shift removes sign extension: byte -1 gives 240>>>4 = 15 here and
            // 15 below, so the output is "FF".
            chars[index] = digits[(bytes[i] & 240) >>> 4];
            chars[index + 1] = digits[bytes[i] & 15];
        }
        return new String(chars);
    }
}
