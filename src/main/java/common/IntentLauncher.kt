package common

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.util.Log

/**
 * Starts an activity for an intent; when no app on the device handles it, nothing is started.
 */
object IntentLauncher {
    @JvmStatic
    fun launch(context: Context, intent: Intent) {
        try {
            context.startActivity(intent)
        } catch (e: ActivityNotFoundException) {
            Log.w("IntentLauncher", "No activity handles $intent", e)
        }
    }
}
