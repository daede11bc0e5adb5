package o

import android.graphics.Color
import android.graphics.PointF
import android.view.View
import java.lang.reflect.Method

class ErrorHandler(private val owner: ResultActivity) : Function1<Exception, Unit> {
    override fun invoke(error: Exception) {
        // Reads the error code reflectively and caches the lookup
        val code: Int = try {
            // The lookup is cached under a fixed key, so reflection runs only on the first error.
            var method = ClassKey.`MediaSessionCompat$QueueItem$1`.get(839014475)
            if (method == null) {
                val length = PointF.length(0.0f, 0.0f)
                method = (ClassKey.RemoteActionCompatParcelizer(
                    (if (length > 0.0f) 1 else if (length == 0.0f) 0 else -1) + 62,
                    (6618 - Color.argb(0, 0, 0, 0)).toChar(),
                    1494 - View.resolveSizeAndState(0, 0, 0)
                ) as Class<*>).getMethod("IconCompatParcelizer")
                ClassKey.`MediaSessionCompat$QueueItem$1`.put(839014475, method)
            }
            (method as Method).invoke(error) as Int
        } catch (e: Throwable) {
            // Rethrows the underlying cause so a reflective failure is not masked by the wrapper
            // exception.
            throw e.cause ?: e
        }
        // Only code 90004 gets special handling; every other code shows the generic error.
        when (code) {
            90004 -> owner.onKnownError()
            else -> owner.showError(error)
        }
    }

    /** Shows an error that a background load (an async group's) ran into. */
    interface ErrorListener {
        fun onError(error: Exception)
    }

    companion object {
        // The first commit names no number for these two; they are chosen here.
        const val WRONG_PIN = 90001
        const val TOKEN_INVALID = 90003

        fun isWrongPinError(code: Int): Boolean = code == WRONG_PIN

        fun isTokenInvalidError(code: Int): Boolean = code == TOKEN_INVALID

        /** The error as the user reads it: its own message, else the generic one. */
        fun toUserFacingError(context: android.content.Context, error: Exception): Exception =
            if (error.message.isNullOrEmpty()) Exception(context.getString(hr.telleza.android.jimba.mUCI.si.R.string.login_error_generic), error) else error

        fun handleError(activity: android.app.Activity, error: Exception) {
            android.app.AlertDialog.Builder(activity)
                .setMessage(toUserFacingError(activity, error).message)
                .setPositiveButton(android.R.string.ok, null)
                .show()
        }
    }
}
