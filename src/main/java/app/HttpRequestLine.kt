/*
 * Formats an HTTP/1.1 request line from the request's method and URL, choosing the URL form by
 * proxy type.
 */
package app

import java.net.Proxy
import okhttp3.HttpUrl as RequestUrl
import okhttp3.Request as HttpRequest

/** Builds the request line of an HTTP/1.1 request. */
object HttpRequestLine {
  @JvmStatic
  fun requestLine(request: HttpRequest, proxyType: Proxy.Type): String {
    val sb = StringBuilder()
    sb.append(request.method)
    sb.append(' ')
    if (!request.url.isHttps && proxyType == Proxy.Type.HTTP) {
      sb.append(request.url)
    } else {
      sb.append(pathWithQuery(request.url))
    }
    sb.append(" HTTP/1.1")
    return sb.toString()
  }

  /**
   * Returns path with query.
   */
  @JvmStatic
  fun pathWithQuery(uri: RequestUrl): String {
    val path = uri.encodedPath
    val query = uri.encodedQuery
    // A null query omits the "?", but an empty query still appends it.
    return if (query != null) "$path?$query" else path
  }
}
