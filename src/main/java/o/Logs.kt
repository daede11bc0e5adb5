package o

import java.util.logging.Logger

/**
 * The HTTP code's logger, and which socket failures it only logs.
 */
internal object Logs {

    fun logger(): Logger = Logger.getLogger(okhttp3.OkHttpClient::class.java.name)

    /** Android's socket code throws an AssertionError with this message when getsockname fails on a closed socket. */
    fun isSocketAssertion(e: AssertionError): Boolean = e.cause != null && e.message?.contains("getsockname failed") == true
}
