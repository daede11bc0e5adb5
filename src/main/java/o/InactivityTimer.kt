package o

import android.content.Context

/**
 * The app's inactivity timer: one [ScreenIdleTimer] that sends the ".EVENT_ON_TIMEOUT" local
 * broadcast when the user has not touched the app for [TIMEOUT_MILLIS]. Screens start it when
 * they open and reset it on every user interaction.
 */
class InactivityTimer private constructor(private val context: Context) {

    private var timer: ScreenIdleTimer? = null

    /** Arms the timer unless it is already counting. */
    @Synchronized
    fun start() {
        val current = timer
        if (current == null || current.fired) {
            reset()
        }
    }

    /** Counts the idle time again from now. */
    @Synchronized
    fun reset() {
        val current = timer ?: ScreenIdleTimer(context, TIMEOUT_MILLIS, ".EVENT_ON_TIMEOUT", null).also { timer = it }
        synchronized(current) {
            current.handler.removeMessages(0)
            current.fired = false
            current.startTime = android.os.SystemClock.elapsedRealtime()
            current.handler.sendEmptyMessageDelayed(0, current.timeoutMillis)
        }
    }

    companion object {
        const val TIMEOUT_MILLIS = 5 * 60 * 1000L

        private var instance: InactivityTimer? = null

        @JvmStatic
        @Synchronized
        fun getInstance(context: Context): InactivityTimer =
            instance ?: InactivityTimer(context.applicationContext).also { instance = it }
    }
}
