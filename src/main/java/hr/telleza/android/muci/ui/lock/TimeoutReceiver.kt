package hr.telleza.android.muci.ui.lock

import android.content.Context
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import o.FitBars
import o.LifecycleHost
import o.StartIconCheckable

class TimeoutReceiver(
    @JvmField val host: LifecycleHost,
    attachTimeoutManager: Boolean = true
) : LifecycleObserver {

    private var timeoutManager: FitBars? = null
    @JvmField
    var isPaused: Boolean = false

    init {
        // Without the manager, the receiver is not registered as an observer, so isPaused stays
        // false unless updated by hand.
        if (attachTimeoutManager) {
            timeoutManager = FitBars.attach(host)
            host.lifecycle.addObserver(this)
        }

        // Started whether or not the timeout manager is attached; host must also be a Context or
        // the cast throws.
        StartIconCheckable.from(host as Context).start()
    }

    @OnLifecycleEvent(value = Lifecycle.Event.ON_RESUME)
    fun onResume() {
        isPaused = false
    }

    @OnLifecycleEvent(value = Lifecycle.Event.ON_PAUSE)
    fun onPause() {
        isPaused = true
    }
}
