/*
 * Reads from an upstream source and copies each chunk it returns into a sink, so the sink receives
 * a copy of the stream. The closed flag makes the sink close at end of stream, or the pending
 * write abort on a read failure, at most once. close first tries to discard the rest of the
 * stream, aborts the write if that fails, then closes the upstream.
 */
package app

import java.io.IOException
import java.util.concurrent.TimeUnit

class TimedSourceReader internal constructor(
    private val timeout: BufferedDataSource,
    private val source: PendingWrite,
    private val sink: BufferedDataSink
) : DataSource {
    private var closed = false

    override fun read(sink: DataBuffer, byteCount: Long): Long {
        val read: Long
        try {
            read = timeout.read(sink, byteCount)
        } catch (e: IOException) {
            // Abort only once, even when later reads also fail.
            if (!closed) {
                closed = true
                source.abort()
            }
            throw e
        }

        if (read == -1L) {
            if (!closed) {
                closed = true
                this.sink.close()
            }
            return -1
        }
        // The new bytes are the last read bytes of the caller's buffer; for example, a size of 100
        // after reading 30 copies from offset 70.
        sink.copyTo(this.sink.buffer(), sink.size - read, read)
        this.sink.flushSegments()
        return read
    }

    override fun timeout(): ReadTimeout {
        return timeout.timeout()
    }

    @Throws(IOException::class)
    override fun close() {
        // Failing to drain the remaining data aborts the write instead of letting it finish.
        if (!closed && !StreamUtil.discard(this, TimeUnit.MILLISECONDS)) {
            closed = true
            source.abort()
        }
        timeout.close()
    }
}
