/*
 * Contract for a byte source that is both an okio Source and an NIO ReadableByteChannel. It adds
 * readiness and request checks, seeking, a read limit, duplication, stream access and reads of
 * primitives, strings and byte runs.
 */
package o;

import java.io.IOException;
import java.io.InputStream;
import java.nio.channels.ReadableByteChannel;
import okio.Buffer;
import okio.ByteString;
import okio.Options;
import okio.Source;

public interface DataChannel extends Source, ReadableByteChannel {
    /**
     * Declares Throwable rather than IOException, so a caller must catch or rethrow any Throwable,
     * as must the callers of the other Throwable methods.
     */
    boolean isReady() throws Throwable;

    int readInto(Options barcodeType) throws IOException;

    boolean request(long j) throws IOException;

    InputStream asInputStream();

    byte readByte() throws IOException;

    void seek(long j) throws IOException;

    Buffer getBuffer();

    DataChannel duplicate();

    void setLimit(long j) throws Throwable;

    int readInt() throws Throwable;

    String readString(long j) throws Throwable;

    long readLong() throws Throwable;

    short readShort() throws Throwable;

    byte[] readBytes(long j) throws Throwable;

    ByteString readBundle(long j) throws Throwable;

    Buffer getSource();

    String readUtf() throws Throwable;

    long transferTo(ByteString dataBundle) throws IOException;
}
