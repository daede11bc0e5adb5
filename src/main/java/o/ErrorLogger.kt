package o

import android.util.Log

/** Logs errors the app recovers from, so they can be looked into later. */
object ErrorLogger {
    private const val TAG = "ErrorLogger"

    @JvmStatic
    fun logError(error: Throwable) {
        Log.e(TAG, error.message, error)
    }
}
