package shared

import android.os.SystemClock
import android.view.View

/**
 * Runs [action] on a click of this view, dropping clicks that come within [intervalMillis] of the
 * last click it ran, so a quick double tap runs the action once.
 */
fun View.onClick(intervalMillis: Long, action: () -> Unit) {
    var lastRun: Long? = null
    setOnClickListener {
        val now = SystemClock.elapsedRealtime()
        val last = lastRun
        if (last == null || now - last >= intervalMillis) {
            lastRun = now
            action()
        }
    }
}
