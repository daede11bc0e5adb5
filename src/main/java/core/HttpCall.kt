package core

import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response

/**
 * One HTTP exchange of [request] on [client].
 */
class HttpCall(private val client: OkHttpClient, private val request: Request, private val forWebSocket: Boolean) {

    fun execute(): Response = client.newCall(request).execute()
}
