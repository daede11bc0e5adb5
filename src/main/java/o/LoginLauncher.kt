/*
 * Ties a timeout broadcast to a login screen: create builds a launcher whose init registers a
 * local receiver and a lifecycle observer, the receiver forwards each broadcast to a LoginAction,
 * and the observer unregisters both on destroy. StartLoginAction starts the package-specific login
 * intent only while the activity is resumed, then finishes the activity either way.
 */
package o

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import androidx.activity.ComponentActivity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import androidx.localbroadcastmanager.content.LocalBroadcastManager

/**
 * Runs the given [LoginAction] whenever a ".EVENT_ON_TIMEOUT" local broadcast arrives while the
 * activity is alive. The receiver and the lifecycle observer are removed again once the activity
 * is destroyed.
 */

class LoginLauncher private constructor(
    private val activity: ComponentActivity,
    private val loginAction: LoginAction
) {

    /**
     * Declared before receiver but reads it only when ON_DESTROY fires, by which point init has
     * run and receiver is set.
     */
    private val lifecycleObserver = object : LifecycleObserver {

        @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
        fun destroyReceiver() {
            activity.lifecycle.removeObserver(this)
            LocalBroadcastManager.getInstance(activity).unregisterReceiver(receiver)
        }
    }

    private val receiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            loginAction.perform()
        }
    }

    init {
        activity.lifecycle.addObserver(lifecycleObserver)
        LocalBroadcastManager.getInstance(activity)
            .registerReceiver(receiver, IntentFilter(".EVENT_ON_TIMEOUT"))
    }

    companion object {

        fun create(activity: ComponentActivity): LoginLauncher =
            LoginLauncher(activity, StartLoginAction(activity, "${activity.packageName}.action.LOGIN"))
    }

    interface LoginAction {
        fun perform()
    }

    internal class StartLoginAction(
        private val activity: ComponentActivity,
        private val action: String
    ) : LoginAction {
        override fun perform() {
            // Only the RESUMED state passes this check; from the background the login screen is
            // not started, yet the activity is still finished below.
            if (activity.lifecycle.currentState >= Lifecycle.State.RESUMED) {
                val intent = Intent(action).apply {
                    // SINGLE_TOP together with CLEAR_TOP reuses an existing login activity in the
                    // task and clears the activities above it, rather than creating a new one.
                    flags = Intent.FLAG_ACTIVITY_SINGLE_TOP
                    addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                }
                activity.startActivity(intent)
            }
            activity.finish()
        }
    }
}
