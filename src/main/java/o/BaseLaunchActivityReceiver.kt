/*
 * Refreshes the owning launch activity's view state whenever a tokenStatusChanged broadcast
 * arrives; other actions and a null intent do nothing.
 */
package o

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent

class BaseLaunchActivityReceiver internal constructor(private val activity: BaseLaunchActivity<*>) : BroadcastReceiver() {

    override fun onReceive(context: Context?, intent: Intent?) {
        when (intent?.action) {
            "tokenStatusChanged" -> activity.updateViewState()
        }
    }
}
