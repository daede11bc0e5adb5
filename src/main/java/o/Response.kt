/*
 * Models an HTTP response built from OkHttp types, with all constructor fields fixed once the
 * object exists. Builder is the way to create or modify a response. It can start empty or from an
 * existing Response, copying every field and taking a fresh copy of the headers. build then checks
 * that request, protocol, message and a non-negative code were supplied. The only mutable state on
 * a Response is result, and close forwards to the body.
 */
package o

import java.io.Closeable
import okhttp3.Handshake
import okhttp3.Headers
import okhttp3.Protocol
import okhttp3.Request
import okhttp3.ResponseBody
import okhttp3.internal.connection.Exchange

/**
 * A response with its request, protocol, status line, headers and optional body.
 */
class Response(
    val request: Request,
    internal val protocol: Protocol,
    val message: String,
    val code: Int,
    val handshake: Handshake?,
    val headers: Headers,
    val body: ResponseBody?,
    internal val networkResponse: Response?,
    internal val cacheResponse: Response?,
    val priorResponse: Response?,
    val sentRequestAtMillis: Long,
    val receivedResponseAtMillis: Long,
    internal val exchange: Exchange?,
) : Closeable {

    /**
     * Neither the constructor nor Builder sets this, so it stays null until assigned elsewhere and
     * is dropped when a Builder copies the response.
     */
    var result: ResponseResult? = null

    /**
     * Closing a response that has no body throws IllegalStateException instead of doing nothing.
     */
    override fun close() = checkNotNull(body) { "response is not eligible for a body and must not be closed" }.close()

    /**
     * Builder for [Response].
     */
    class Builder {
        var request: Request? = null
        var protocol: Protocol? = null
        // -1 marks the code as unset, so build rejects a builder whose code was never assigned.
        var code: Int = -1
        var message: String? = null
        var handshake: Handshake? = null
        var headersBuilder: Headers.Builder
        var body: ResponseBody? = null
        var networkResponse: Response? = null
        var cacheResponse: Response? = null
        var priorResponse: Response? = null
        var sentRequestAtMillis: Long = 0
        var receivedResponseAtMillis: Long = 0
        var exchange: Exchange? = null

        constructor() {
            this.headersBuilder = Headers.Builder()
        }

        constructor(response: Response) {
            this.request = response.request
            this.protocol = response.protocol
            this.code = response.code
            this.message = response.message
            this.handshake = response.handshake
            // Copying into a new Headers.Builder means header edits made on this builder never
            // reach the source response.
            val builder = Headers.Builder()
            builder.addAll(response.headers)
            this.headersBuilder = builder
            this.body = response.body
            this.networkResponse = response.networkResponse
            this.cacheResponse = response.cacheResponse
            this.priorResponse = response.priorResponse
            this.sentRequestAtMillis = response.sentRequestAtMillis
            this.receivedResponseAtMillis = response.receivedResponseAtMillis
            this.exchange = response.exchange
        }

        /** Replaces all headers on this builder with a copy of [headers]. */
        fun headers(headers: Headers) = apply {
            val builder = Headers.Builder()
            builder.addAll(headers)
            this.headersBuilder = builder
        }

        fun build(): Response {
            // For example, code 200 passes, while the default -1 fails with "code < 0: -1".
            check(code >= 0) { "code < 0: $code" }
            return Response(
                checkNotNull(request) { "request == null" },
                checkNotNull(protocol) { "protocol == null" },
                checkNotNull(message) { "message == null" },
                code,
                handshake,
                headersBuilder.build(),
                body,
                networkResponse,
                cacheResponse,
                priorResponse,
                sentRequestAtMillis,
                receivedResponseAtMillis,
                exchange,
            )
        }

        companion object {
            /** Rejects a linked response that still carries a body or further linked responses. */
            @JvmStatic
            fun checkSupportedResponse(name: String, response: Response?) {
                // A null linked response is accepted. Otherwise, the first non-null body or linked
                // response fails with IllegalArgumentException naming that property.
                if (response == null) return
                require(response.body == null) { "$name.body != null" }
                require(response.networkResponse == null) { "$name.networkResponse != null" }
                require(response.cacheResponse == null) { "$name.cacheResponse != null" }
                require(response.priorResponse == null) { "$name.priorResponse != null" }
            }
        }
    }

    override fun toString() = "Response{protocol=$protocol, code=$code, message=$message, url=${request.url}}"

    companion object {
        /** Returns the value of the header [name] in [response], or null if there is none. */
        @JvmStatic
        fun header(response: Response, name: String): String? {
            // The OkHttp Headers lookup ignores case in the name and returns the last value when
            // the header repeats.
            return response.headers[name]
        }
    }
}
