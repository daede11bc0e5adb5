package o;

/**
 * Decodes zigzag-encoded integers back to signed values.
 */
public class ZigZag {
    public static final int DEFAULT_VALUE = 0;
    ZigZag(Decoder decoder) {
    }
    public static int decode(final int n) {
        // For example, 3 >>> 1 is 1, and 1 XOR -1 gives -2, while 4 decodes to 2.
        return n >>> 1 ^ -(n & 0x1);
    }
    public static long decode(final long n) {
        return n >>> 1 ^ -(n & 0x1L);
    }
}
