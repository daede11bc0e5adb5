package core

import android.content.Context
import android.util.Log
import hr.telleza.android.jimba.mUCI.si.R
import okhttp3.HttpUrl.Companion.toHttpUrl
import okhttp3.OkHttpClient
import okhttp3.Request

/**
 * The app's line to the bank's server: [JsonRpcClient] calls posted to [serverAddress].
 */
class ServerConnection(serverAddress: String, override val logger: CallLogger = LogcatLogger) : JsonRpcClient, LogSource {

    private val url = serverAddress.toHttpUrl()

    override val httpClient: OkHttpClient = OkHttpClient()

    override val requestBuilder: Request.Builder
        get() = Request.Builder().url(url)

    override val headers: MutableMap<String, String> = mutableMapOf()

    override var hmacKey: ByteArray? = null

    /** Writes each call's start and end to the log. */
    object LogcatLogger : CallLogger {
        override fun onStart(source: LogSource, method: String) {
            Log.d("JsonRpc", "$method started")
        }

        override fun onFinish(source: LogSource, method: String, error: Exception?) {
            Log.d("JsonRpc", "$method finished" + (error?.let { ": $it" } ?: ""))
        }
    }

    companion object {
        /** A connection to the address in the app's setting `server_address`. */
        fun fromSettings(context: Context) = ServerConnection(context.getString(R.string.server_address))
    }
}
