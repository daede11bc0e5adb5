/*
 * Writes bytes from a segment buffer to an output stream one head segment at a time. It checks the
 * timeout before each chunk and recycles each segment once it is fully consumed.
 */
package app

import java.io.OutputStream

/** Sink that copies buffered segments into an [OutputStream]. */
internal class StreamSink(
    private val out: OutputStream,
    private val timeout: IoTimeout
): ByteSink {

    override fun write(source: SegmentBuffer, byteCount: Long) {
        SizeChecks.checkOffsetAndCount(source.size, 0L, byteCount)

        var remaining = byteCount
        while (remaining > 0L) {
            timeout.throwIfReached()
            val segment = source.head!!
            // Each chunk is bounded by the unread bytes in the head segment. Writing 10000 bytes
            // from a segment holding 8192 writes 8192 and pops it, then writes 1808 from the next
            // segment.
            val bytesToWrite = minOf(remaining, (segment.limit - segment.pos).toLong()).toInt()

            out.write(segment.data, segment.pos, bytesToWrite)

            segment.pos += bytesToWrite
            remaining -= bytesToWrite
            source.size -= bytesToWrite.toLong()

            if (segment.pos == segment.limit) {
                source.head = segment.pop()
                SegmentRecycler.recycle(segment)
            }
        }
    }

    override fun flush() = out.flush()

    override fun close() = out.close()

    override fun timeout() = timeout

    override fun toString() = "sink($out)"
}
