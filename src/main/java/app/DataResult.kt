package app

/** The value a background job gives (app.CacheStorage's saved image). */
class DataResult<T>(val data: T)

/** Content URIs for the app's files, under the name app.CacheStorage calls. */
typealias FileUriResolver = androidx.core.content.FileProvider
