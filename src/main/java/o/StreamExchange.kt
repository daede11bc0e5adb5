/*
 * Ties one HTTP exchange to a codec and an exchange finder: it obtains a codec, opens the response
 * body, and wraps the request and response streams so their end or failure is reported to the
 * event listener and passed to the transmitter through finish. trackFailure updates flags and
 * counters on the pool object under its lock, deciding when no new exchanges may use it. The sink
 * and source inner classes enforce the declared content length and send completion to finish at
 * most once each.
 */
package o

import java.io.IOException
import java.net.ProtocolException

class StreamExchange(
    @JvmField val transmitter: Transmitter,
    @JvmField val eventListener: EventListener,
    @JvmField val codec: HttpCodec,
    @JvmField val exchangeFinder: ExchangeFinder
) {
    @JvmField
    var closedForReuse = false
    @JvmField
    val connectionPool: ConnectionPool = exchangeFinder.connectionPool()

    /**
     * Asks the finder for a codec and links it back to this exchange; an IOException is reported
     * as a response failure and counted before being rethrown.
     */
    fun newCodec(doExtensiveHealthChecks: Boolean): Request.Codec? {
        try {
            val result = exchangeFinder.find(doExtensiveHealthChecks)
            result?.exchange = this
            return result
        } catch (e: IOException) {
            eventListener.responseFailed(transmitter, e)
            trackFailure(e)
            throw e
        }
    }

    /**
     * Builds the response body from the request's Content-Type header, and wraps the raw source so
     * bytes are counted against the content length and completion is reported.
     */
    fun openResponseBody(request: Request): ResponseBody {
        try {
            val contentType = request.header("Content-Type")
            val contentLength = exchangeFinder.contentLength(request)
            val rawSource = exchangeFinder.openResponseBodySource(request)
            val source: ByteSource = ResponseBodySource(rawSource, contentLength)
            val bufferedSource = BufferedSourceImpl(source)
            return RealResponseBody(contentType, contentLength, bufferedSource)
        } catch (e: IOException) {
            eventListener.responseFailed(transmitter, e)
            trackFailure(e)
            throw e
        }
    }

    /** Reports [e] to the codec and updates the failure counters of the current connection. */
    fun trackFailure(e: IOException?) {
        codec.trackFailure(e)
        val connectionPool = exchangeFinder.connectionPool()
        // All failure counters and the noNewExchanges flag change under the pool's monitor.
        synchronized(connectionPool) {
            if (e is StreamResetException) {
                // A refused stream is tolerated once: only when the count passes 1 are new
                // exchanges stopped and a route failure counted, e.g. a count going 0 to 1 leaves
                // the pool usable, while 1 to 2 marks it.
                if (e.errorCode == ErrorCode.REFUSED_STREAM) {
                    connectionPool.refusedStreamCount++
                    connectionPool.refusedStreamCount.let {
                        if (it > 1) {
                            connectionPool.noNewExchanges = true
                            connectionPool.routeFailureCount++
                        }
                    }
                } else if (e.errorCode != ErrorCode.CANCEL || !transmitter.canRetry) {
                    connectionPool.noNewExchanges = true
                    connectionPool.routeFailureCount++
                }
            } else if (connectionPool.route == null || e is RouteException) {
                connectionPool.noNewExchanges = true
                // A route failure is counted only if nothing has succeeded on this pool;
                // connectFailed is called only when an exception is present.
                if (connectionPool.successCount == 0) {
                    if (e != null) {
                        connectionPool.connectFailed(
                            transmitter.client,
                            connectionPool.failedRoute,
                            e
                        )
                    }
                    connectionPool.routeFailureCount++
                }
            }
        }
    }

    /**
     * Reports the end or failure of the request and response sides to the event listener and
     * returns the exception handed back by the transmitter.
     */
    fun <E : IOException?> finish(responseDone: Boolean, requestDone: Boolean, e: E): E {
        // Failures are counted first, so pool state is updated before the listeners and the
        // transmitter see them.
        if (e != null) {
            trackFailure(e)
        }

        if (requestDone) {
            if (e != null) {
                eventListener.requestFailed(transmitter, e)
            } else {
                eventListener.requestEnd(transmitter)
            }
        }

        if (responseDone) {
            if (e != null) {
                eventListener.responseFailed(transmitter, e)
            } else {
                eventListener.responseEnd(transmitter)
            }
        }

        // Callers throw the value returned here, so the transmitter decides which exception they
        // receive.
        return transmitter.exchangeDone(this, requestDone, responseDone, e)
    }

    /**
     * Wraps the request body sink, rejecting writes past contentLength (-1 means unknown) and
     * signalling request completion to finish at most once.
     */
    inner class RequestBodySink(delegate: ByteSink, private val contentLength: Long) :
        DelegatingSink(delegate) {
        private var bytesSent = 0L
        private var closed = false
        private var exchangeDoneSignaled = false

        override fun write(source: IoBuffer, byteCount: Long) {
            check(!closed) { "closed" }
            // Checked before writing, so an oversized write sends nothing: with a length of 10 and
            // 8 bytes already sent, a 3-byte write fails because 11 > 10.
            if (contentLength != -1L && bytesSent + byteCount > contentLength) {
                throw ProtocolException(
                    "expected ${contentLength} bytes but received ${bytesSent + byteCount}"
                )
            }
            try {
                super.write(source, byteCount)
                // Counted only after the delegate accepts the write.
                bytesSent += byteCount
            } catch (e: IOException) {
                if (!exchangeDoneSignaled) {
                    exchangeDoneSignaled = true
                    // The first IO failure goes through finish, which may return a different
                    // exception; later failures are rethrown unchanged.
                    throw finish(false, true, e)
                }
                throw e
            }
        }

        override fun flush() {
            try {
                super.flush()
            } catch (e: IOException) {
                if (!exchangeDoneSignaled) {
                    exchangeDoneSignaled = true
                    throw finish(false, true, e)
                }
                throw e
            }
        }

        override fun close() {
            if (closed) return
            closed = true
            // A short body fails here before the delegate is closed; closed is already set, so a
            // second close returns silently.
            if (contentLength != -1L && bytesSent != contentLength) {
                throw ProtocolException("unexpected end of stream")
            }
            try {
                super.close()
                if (!exchangeDoneSignaled) {
                    exchangeDoneSignaled = true
                    // A successful close reports the request side as done with no error.
                    finish(false, true, null)
                }
            } catch (e: IOException) {
                if (!exchangeDoneSignaled) {
                    exchangeDoneSignaled = true
                    throw finish(false, true, e)
                }
                throw e
            }
        }
    }

    /** A source that wraps an HTTP response body. */
    inner class ResponseBodySource(delegate: ByteSource, private val contentLength: Long) :
        DelegatingSource(delegate) {
        private var bytesRead = 0L
        private var closed = false
        private var completed = false
        /**
         * Ensures responseBodyStart fires at most once, either on the first read or when the body
         * completes without error.
         */
        private var firstRead = true

        init {
            // A zero-length body is complete at construction, before any read.
            if (contentLength == 0L) {
                complete(null)
            }
        }

        override fun read(sink: IoBuffer, byteCount: Long): Long {
            check(!closed) { "closed" }
            try {
                val read = delegate.read(sink, byteCount)
                // The start event is sent after the first delegate read returns, even when that
                // read returns -1.
                if (firstRead) {
                    firstRead = false
                    eventListener.responseBodyStart(transmitter)
                }
                if (read == -1L) {
                    complete(null)
                    return -1
                }
                val newBytesRead = bytesRead + read
                // With contentLength 100 and 95 bytes read, a 10-byte read gives 105 > 100 and
                // fails; reaching exactly 100 completes the body.
                if (contentLength != -1L && newBytesRead > contentLength) {
                    throw ProtocolException(
                        "expected $contentLength bytes but received $newBytesRead"
                    )
                }
                bytesRead = newBytesRead
                if (newBytesRead == contentLength) {
                    complete(null)
                }
                return read
            } catch (e: IOException) {
                // Any IO failure, including the length ProtocolException, completes the body with
                // that error and throws what finish returns.
                throw complete(e)
            }
        }

        override fun close() {
            if (closed) return

            closed = true
            try {
                super.close()
                // Closing completes normally; complete does nothing if the body has already
                // finished.
                complete(null)
            } catch (e: IOException) {
                throw complete<IOException>(e)
            }
        }

        private fun <E : IOException?> complete(e: E): E {
            // Only the first call reaches finish; later calls return their argument unchanged.
            if (completed) return e
            completed = true
            // A body that completes without error before any read still gets its start event.
            if (e == null && firstRead) {
                firstRead = false
                eventListener.responseBodyStart(transmitter)
            }
            return finish(true, false, e)
        }
    }
}
