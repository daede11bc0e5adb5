/*
 * Encodes bytes to text and decodes them back in the Base64 layout, three bytes to four characters
 * with '=' padding. It uses a 64-character alphabet built when the class loads. DECODE_TABLE
 * inverts that alphabet, so decode can map each character straight to its 6-bit value.
 */
package o;

import java.util.Arrays;

public final class getShortBuilder {
    private static final char[] ALPHABET;
    /**
     * Indexed by character code; -1 marks characters outside the alphabet, which decode skips.
     */
    private static final int[] DECODE_TABLE;

    static {
        byte[] encoded = ArrayBuilders$1.RemoteActionCompatParcelizer("712A0E3D027672201906780C787D0B603F750717271634130D1250574D454447465F5B5B223E02141B11230202441D3B0E3F494F58617E007400057308570C7B");
        ALPHABET = new String(ArrayBuilders$1.RemoteActionCompatParcelizer(encoded)).toCharArray();
        int[] table = new int[256];
        DECODE_TABLE = table;
        Arrays.fill(table, -1);
        char[] alphabet = ALPHABET;
        int length = alphabet.length;
        for (int i = 0; i < length; i++) {
            DECODE_TABLE[alphabet[i]] = i;
        }
        // Index 61 is '=', so padding decodes as zero bits and counts as a valid character.
        DECODE_TABLE[61] = 0;
    }

    public static final String encodeToString(byte[] data) {
        return new String(encode(data, false));
    }

    private static char[] encode(byte[] data, boolean lineSeparator) {
        int pos = 0;
        int length = data != null ? data.length : 0;
        if (length == 0) {
            return new char[0];
        }
        int groups = length / 3;
        // Rounds up to whole 4-character blocks: 4 input bytes give 2 blocks, so 8 output
        // characters.
        int blocks = ((length - 1) / 3) + 1;
        int outLength = blocks << 2;
        char[] out = new char[outLength];
        int outPos = 0;
        while (pos < groups * 3) {
            int second = pos + 1;
            byte b = data[pos];
            int third = second + 1;
            int high = ((b & 255) << 16) | ((data[second] & 255) << 8);
            pos = third + 1;
            // Packs three bytes into 24 bits, then splits them into four 6-bit indices: bytes 01
            // 02 03 give 0x010203, which yields indices 0, 16, 8, 3.
            int bits = (data[third] & 255) | high;
            int next1 = outPos + 1;
            char[] alphabet = ALPHABET;
            out[outPos] = alphabet[(bits >>> 18) & 63];
            int next2 = next1 + 1;
            out[next1] = alphabet[(bits >>> 12) & 63];
            int next3 = next2 + 1;
            out[next2] = alphabet[(bits >>> 6) & 63];
            outPos = next3 + 1;
            out[next3] = alphabet[bits & 63];
        }
        int remainder = length - (groups * 3);
        if (remainder > 0) {
            // One or two leftover bytes are shifted into an 18-bit value; a single byte 0xFF gives
            // indices 63 and 48, followed by two '='.
            int tail = ((data[groups * 3] & 255) << 10) | (remainder == 2 ? (data[length - 1] & 255) << 2 : 0);
            char[] alphabet = ALPHABET;
            out[outLength - 4] = alphabet[tail >> 12];
            out[outLength - 3] = alphabet[(tail >>> 6) & 63];
            out[outLength - 2] = remainder == 2 ? alphabet[tail & 63] : '=';
            out[outLength - 1] = '=';
        }
        return out;
    }

    public static final byte[] decode(String str) {
        int length = str != null ? str.length() : 0;
        if (length == 0) {
            return new byte[0];
        }
        int invalid = 0;
        for (int index = 0; index < length; index++) {
            if (DECODE_TABLE[str.charAt(index)] < 0) {
                invalid++;
            }
        }
        int validLength = length - invalid;
        // Input whose valid characters don't form whole 4-character groups returns null, not an
        // empty array.
        if (validLength % 4 != 0) {
            return null;
        }
        int padding = 0;
        // Walks back from the end, counting '=' until it reaches a character with a positive
        // value. That padding trims bytes from the computed length: 8 characters ending in '=='
        // give 6 - 2 = 4 bytes.
        while (length > 1) {
            int[] table = DECODE_TABLE;
            length--;
            if (table[str.charAt(length)] > 0) {
                break;
            } else if (str.charAt(length) == '=') {
                padding++;
            }
        }
        int outLength = ((validLength * 6) >> 3) - padding;
        byte[] out = new byte[outLength];
        int inPos = 0;
        int outPos = 0;
        while (outPos < outLength) {
            int count = 0;
            int bits = 0;
            // Collects four valid sextets into 24 bits; an invalid character undoes the count
            // increment, so it takes no slot.
            while (count < 4) {
                int value = DECODE_TABLE[str.charAt(inPos)];
                if (value >= 0) {
                    bits |= value << (18 - (count * 6));
                } else {
                    count--;
                }
                count++;
                inPos++;
            }
            out[outPos] = (byte) (bits >> 16);
            int next = outPos + 1;
            // The final group may yield fewer than three bytes; the outLength checks stop writes
            // past the trimmed length.
            if (next < outLength) {
                int last = next + 1;
                out[next] = (byte) (bits >> 8);
                if (last < outLength) {
                    next = last + 1;
                    out[last] = (byte) bits;
                } else {
                    next = last;
                }
            }
            outPos = next;
        }
        return out;
    }
}
