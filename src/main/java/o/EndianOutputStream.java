/*
 * Wraps an output stream to write 16- and 32-bit values in a chosen byte order, while byte arrays
 * pass straight through to the wrapped stream. The order lives in a package-visible field, so it
 * can be changed between writes.
 */
package o;

import java.io.FilterOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.nio.ByteOrder;

final class EndianOutputStream extends FilterOutputStream {
    final OutputStream out;
    ByteOrder byteOrder;

    EndianOutputStream(OutputStream outputStream, ByteOrder byteOrder) {
        super(outputStream);
        this.out = outputStream;
        this.byteOrder = byteOrder;
    }

    /**
     * Forwarding directly skips FilterOutputStream's default of writing arrays one byte at a time.
     */
    @Override // java.io.FilterOutputStream, java.io.OutputStream
    public final void write(byte[] bArr) throws IOException {
        this.out.write(bArr);
    }

    @Override // java.io.OutputStream, java.io.FilterOutputStream
    public final void write(byte[] bArr, int i, int i2) throws IOException {
        this.out.write(bArr, i, i2);
    }

    public final void writeShort(short s) throws IOException {
        // If byteOrder is neither of the two known orders, including null, nothing is written.
        if (this.byteOrder == ByteOrder.LITTLE_ENDIAN) {
            this.out.write(s & 255);
            this.out.write((s >>> 8) & 255);
        } else if (this.byteOrder == ByteOrder.BIG_ENDIAN) {
            this.out.write((s >>> 8) & 255);
            this.out.write(s & 255);
        }
    }

    public final void writeInt(int i) throws IOException {
        if (this.byteOrder == ByteOrder.LITTLE_ENDIAN) {
            // Example: 0x01020304 goes out as 04 03 02 01 here and as 01 02 03 04 in big-endian
            // order; the top byte needs no mask because >>> fills with zeros.
            this.out.write(i & 255);
            this.out.write((i >>> 8) & 255);
            this.out.write((i >>> 16) & 255);
            this.out.write(i >>> 24);
        } else if (this.byteOrder == ByteOrder.BIG_ENDIAN) {
            this.out.write(i >>> 24);
            this.out.write((i >>> 16) & 255);
            this.out.write((i >>> 8) & 255);
            this.out.write(i & 255);
        }
    }
}
