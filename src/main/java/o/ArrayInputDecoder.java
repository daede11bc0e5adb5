/*
 * Wraps a byte array for decoding and tracks a read position, a size adjustment and a current
 * limit; pushLimit folds the position into the adjustment and returns the limit it replaces.
 */
package o;

final class ArrayInputDecoder extends InputDecoder {
    private final byte[] buffer;
    private int bufferPos;
    private int bufferSizeAdjust;
    private int currentLimit;

    ArrayInputDecoder(byte[] buffer, int offset, int length, boolean immutable, InputDecoderAccess access) {
        super(null);
        // The limit starts at Integer.MAX_VALUE and stays there until pushLimit changes it.
        this.currentLimit = Integer.MAX_VALUE;
        this.buffer = buffer;
        this.bufferPos = 0;
    }

    // Replaces the current limit, recomputes the buffer adjustment and returns the previous limit.
    public final int pushLimit(int limit) {
        int oldLimit = this.currentLimit;
        this.currentLimit = 0;
        int total = this.bufferPos + this.bufferSizeAdjust;
        this.bufferPos = total;
        // A positive combined position moves entirely into bufferSizeAdjust and bufferPos drops to
        // zero; for example, position 5 with adjustment 3 gives adjustment 8 and position 0.
        if (total > 0) {
            this.bufferSizeAdjust = total;
            this.bufferPos = total - total;
        } else {
            this.bufferSizeAdjust = 0;
        }
        return oldLimit;
    }
}
