/*
 * OkHttp interceptor that fills in request headers the caller left out and attaches cookies from
 * the cookie store before sending the request on. It then stores cookies from the response and, if
 * it asked for gzip itself, unpacks the body. The response is rebuilt around the caller's original
 * request rather than the rewritten one, so later code sees the request it sent.
 */
package o

import okhttp3.CookieJar as CookieStore
import okhttp3.Interceptor
import okhttp3.Response
import okhttp3.internal.http.RealResponseBody as SourceResponseBody
import okhttp3.internal.http.promisesBody
import okhttp3.internal.http.receiveHeaders
import okhttp3.internal.toHostHeader
import okio.GzipSource
import okio.buffer

class RequestHeaderInterceptor(private val cookieStore: CookieStore) : Interceptor {
    @Throws(Throwable::class)
    override fun intercept(chain: Interceptor.Chain): Response {
        val userRequest = chain.request()

        val requestBuilder = userRequest.newBuilder()
        val body = userRequest.body
        if (body != null) {
            val contentType = body.contentType()
            if (contentType != null) {
                requestBuilder.header("Content-Type", contentType.toString())
            }
            val contentLength = body.contentLength()
            // A length of -1 means unknown, so the body is sent chunked. The two headers are kept
            // exclusive: a known length of 10 gives Content-Length 10 and no Transfer-Encoding.
            if (contentLength != -1L) {
                requestBuilder.header("Content-Length", contentLength.toString())
                requestBuilder.removeHeader("Transfer-Encoding")
            } else {
                requestBuilder.header("Transfer-Encoding", "chunked")
                requestBuilder.removeHeader("Content-Length")
            }
        }
        // Host, Connection and User-Agent headers set by the caller win; only missing ones get
        // defaults.
        if (userRequest.header("Host") == null) {
            requestBuilder.header("Host", userRequest.url.toHostHeader())
        }
        if (userRequest.header("Connection") == null) {
            requestBuilder.header("Connection", "Keep-Alive")
        }

        // Gzip is only requested here when the caller set neither Accept-Encoding nor Range;
        // the response body is then unpacked below.
        var transparentGzip = false
        if (userRequest.header("Accept-Encoding") == null && userRequest.header("Range") == null) {
            transparentGzip = true
            requestBuilder.header("Accept-Encoding", "gzip")
        }
        val cookies = cookieStore.loadForRequest(userRequest.url)
        if (!cookies.isEmpty()) {
            val cookieHeader = StringBuilder()
            // Cookies are joined in store order as name=value pairs; for example, a=1 and b=2 give
            // "a=1; b=2".
            cookies.forEachIndexed { index, cookie ->
                if (index > 0) {
                    cookieHeader.append("; ")
                }
                cookieHeader.append(cookie.name)
                cookieHeader.append('=')
                cookieHeader.append(cookie.value)
            }
            requestBuilder.header("Cookie", cookieHeader.toString())
        }
        if (userRequest.header("User-Agent") == null) {
            requestBuilder.header("User-Agent", "okhttp/4.9.1")
        }
        val networkResponse = chain.proceed(requestBuilder.build())
        // Uses the original URL so that cookies the server sets are stored against the address the
        // caller asked for.
        cookieStore.receiveHeaders(userRequest.url, networkResponse.headers)

        val responseBuilder = networkResponse.newBuilder()
            .request(userRequest)

        // Decompression needs all three conditions: gzip was requested here, the reply's
        // Content-Encoding is gzip, and the response promises a body, which rules out HEAD replies
        // and bodiless status codes.
        if (transparentGzip &&
            "gzip".equals(networkResponse.header("Content-Encoding"), ignoreCase = true) &&
            networkResponse.promisesBody()
        ) {
            val responseBody = networkResponse.body
            if (responseBody != null) {
                val gzippedResponseBody = GzipSource(responseBody.source())
                // Both headers describe the compressed bytes, so they are dropped once the body is
                // unpacked.
                val strippedHeaders = networkResponse.headers.newBuilder()
                    .removeAll("Content-Encoding")
                    .removeAll("Content-Length")
                    .build()
                responseBuilder.headers(strippedHeaders)
                val contentType = networkResponse.header("Content-Type")
                responseBuilder.body(
                    SourceResponseBody(
                        contentType,
                        -1L,
                        gzippedResponseBody.buffer()
                    )
                )
            }
        }
        return responseBuilder.build()
    }
}
