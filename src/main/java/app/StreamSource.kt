/*
 * Adapts a blocking InputStream into a DataSource that fills a SegmentBuffer one segment per call.
 * Each read checks the timeout, copies into the writable tail segment, and advances the segment
 * end and the buffer size together. close and timeout delegate to the wrapped stream and timeout.
 */
package app

import java.io.IOException
import java.io.InputStream

internal class StreamSource(

    stream: InputStream,
    timeout: ReadTimeout

) : DataSource {

    override fun close() = stream.close()

    private val stream: InputStream
    private val timeout: ReadTimeout

    init {
        this.stream = stream
        this.timeout = timeout
    }

    override fun read(sink: SegmentBuffer, byteCount: Long): Long {

        // A zero request returns at once, before the sign check and the timeout check.
        if (byteCount == 0L)
            return 0L

        require(byteCount >= 0) { "byteCount < 0: $byteCount" }

        try {
            timeout.ensureNotExpired()

            val read = sink.segmentForWrite(1)
            // The read is capped by the room left in an 8192-byte segment. For example, with end
            // at 8000 and byteCount 500, at most 192 bytes are read.
            val maxToCopy = minOf(byteCount, (8192 - read.end).toLong())

            val bytesRead = stream.read(read.data, read.end, maxToCopy.toInt())
            if (bytesRead == -1) {

                // At end of stream, a segment whose limit equals its end is detached from the sink
                // and recycled.
                if (read.limit == read.end) {

                    sink.head = read.detach()
                    SegmentRecycler.recycle(read)
                }

                return -1L
            }

            read.end += bytesRead
            sink.size += bytesRead
            return bytesRead.toLong()

        } catch (e: AssertionError) {

            // AssertionErrors that IoErrors classifies as I/O failures are rethrown as
            // IOException, and all others propagate unchanged.
            if (IoErrors.isIoFailure(e)) throw IOException(e)
            throw e

        }
    }

    override fun timeout() = timeout

    override fun toString() = "source($stream)"

}
