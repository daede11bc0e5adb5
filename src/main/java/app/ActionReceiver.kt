/*
 * Forwards the configured payload to a weakly held listener, but only when the intent's
 * BROADCAST_TYPE extra equals the configured action. If the listener has been collected, the
 * broadcast is ignored.
 */
package app

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent

import java.lang.ref.WeakReference

class ActionReceiver(private val config: ActionConfig, private val listener: WeakReference<ActionListener>)
    : BroadcastReceiver() {

    override fun onReceive(context: Context, intent: Intent) {
        val broadcastType = intent.getStringExtra("BROADCAST_TYPE")
        if (broadcastType == config.action) {
            listener?.get()?.onAction(config.payload)
        }
    }

}
