package o

import android.content.Context
import android.content.Intent
import android.widget.Toast

/**
 * Starts activities, showing a toast when one can't be started.
 *  */
object ActivityLauncher {

    /**
     * Launch activity for given [intent].
     *
     * @param context context used to start the activity
     * @param errorMessage message shown if the activity can't be started.
     */
    @JvmStatic
    fun launch(context: Context, intent: Intent, errorMessage: String) {
        startSafely(context, intent, errorMessage)
    }

    /**
     * Launch activity for given [intent].
     *
     * @param context context used to start the activity
     */
    @JvmStatic
    fun launch(context: Context, intent: Intent) {
        // No custom message, so a failure shows the default text built from the intent data.
        startSafely(context, intent, null)
    }

    /**
     * Any failure from startActivity is caught and turned into a long toast, so callers never see
     * the exception.
     */
    private fun startSafely(context: Context, intent: Intent, errorMessage: String?) {
        runCatching {
            context.startActivity(intent)
        }.onFailure {
            // With no errorMessage, the toast names the intent's data URI, which may print as
            // null.
            val message = errorMessage ?: "Could not start activity for ${intent.data}"
            Toast.makeText(context, message, Toast.LENGTH_LONG).show()
        }
    }
}
