/*
 * Names HTTP headers by the exact text sent on the wire.
 */
package app

enum class HttpHeader(internal val headerName: String) {
    UserAgent("User-Agent")
}
