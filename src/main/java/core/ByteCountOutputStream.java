/*
 * Counts bytes written to it without storing any of them.
 */
package core;

import java.io.OutputStream;

final class ByteCountOutputStream extends OutputStream {
    long count;

    ByteCountOutputStream() {
        this.count = 0;
    }

    @Override
    public final void write(int i) {
        this.count++;
    }

    @Override
    public final void write(byte[] bArr) {
        this.count += (long) bArr.length;
    }

    @Override
    public final void write(byte[] bArr, int i, int i2) {
        // The i + i2 < 0 test catches int overflow: i = 1 with i2 = Integer.MAX_VALUE wraps to a
        // negative sum, which would pass the length check.
        if (i < 0 || i > bArr.length || i2 < 0 || i + i2 > bArr.length || i + i2 < 0) {
            throw new IndexOutOfBoundsException();
        }
        this.count += (long) i2;
    }
}
