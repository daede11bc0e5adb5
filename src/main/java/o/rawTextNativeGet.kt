/*
 * Saves and loads okhttp cookies per HttpUrl, with a shared no-op instance.
 */
package o

import okhttp3.Cookie
import okhttp3.HttpUrl

interface rawTextNativeGet {

    fun RemoteActionCompatParcelizer(rawValue: HttpUrl, elements: List<Cookie>)

    fun read(rawValue: HttpUrl): List<Cookie>

    companion object read {
        // Shared instance that discards saved cookies and always returns an empty list.
        @JvmField val RemoteActionCompatParcelizer: rawTextNativeGet = write()

        private class write : rawTextNativeGet {
            override fun read(rawValue: HttpUrl): List<Cookie> = emptyList()
            override fun RemoteActionCompatParcelizer(rawValue: HttpUrl, elements: List<Cookie>) {}
        }
    }
}
