/*
 * Ties an activity to inactivity handling: construction always starts the InactivityTimer for the
 * activity, and when attachTimeoutManager is true it also creates a LoginLauncher and registers
 * itself as a lifecycle observer, so isPaused follows ON_PAUSE and ON_RESUME.
 */
package hr.telleza.android.muci.ui.lock

import androidx.activity.ComponentActivity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import o.InactivityTimer
import o.LoginLauncher

class TimeoutReceiver(
    @JvmField val activity: ComponentActivity,
    attachTimeoutManager: Boolean = true
) : LifecycleObserver {

    private var timeoutManager: LoginLauncher? = null
    /**
     * Stays false when attachTimeoutManager is false, since the observer is then never registered.
     */
    @JvmField
    var isPaused: Boolean = false

    init {
        if (attachTimeoutManager) {
            timeoutManager = LoginLauncher.create(activity)
            activity.lifecycle.addObserver(this)
        }

        // Started whether or not the timeout manager is attached.
        InactivityTimer.getInstance(activity).start()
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
