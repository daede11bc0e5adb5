package o

import android.content.Context
import android.content.Intent
import androidx.localbroadcastmanager.content.LocalBroadcastManager

/** LocalBroadcastManager under the names the app's code calls it by: write(context) is getInstance, write(intent) sendBroadcast. */
class setSchema private constructor(private val manager: LocalBroadcastManager) {
    fun write(intent: Intent): Boolean = manager.sendBroadcast(intent)

    companion object {
        @JvmStatic
        fun write(context: Context): setSchema = setSchema(LocalBroadcastManager.getInstance(context))
    }
}
