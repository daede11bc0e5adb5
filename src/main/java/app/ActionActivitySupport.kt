package app

import android.Manifest
import android.app.Activity
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.view.View
import android.view.WindowInsets
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import java.lang.ref.WeakReference

// Runs the tasks handed to it.
object TaskDispatcher {
    interface Callback {
        fun execute(task: PendingTask)
    }
}

// A piece of work handed on to be run later.
interface PendingTask {
    fun run()
}

// Told the results of the activities it did not start itself.
interface ActivityResultListener {
    fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?)
}

// A fragment (or dialog fragment) that may take the back key itself: true when it did.
interface BackAwareFragment {
    fun onBackKey(): Boolean
}

interface BackAwareDialogFragment {
    fun onBackKey(): Boolean
}

// Runs actions for the screens (the action activity).
interface ActionHost

// An action that carries values (a picked contact's are added to them).
interface ValuesAction {
    var values: List<KeyValue>
}

/**
 * A contact pick waiting for its result: the kind of the contact's value to take (a phone number or
 * an e-mail), the keys its value and its name go under, and the action they are added to.
 */
class ContactPickRequest(
    val identifierType: String?,
    val valueKey: String?,
    val nameKey: String?,
    val action: Action?
)

object PermissionUtils {
    fun checkSelfPermission(context: Context, permission: String): Int = ContextCompat.checkSelfPermission(context, permission)

    fun requestPermissions(activity: Activity, permissions: Array<String>, requestCode: Int) =
        ActivityCompat.requestPermissions(activity, permissions, requestCode)
}

object PermissionState {
    fun check(context: Context, permission: String): Int = ContextCompat.checkSelfPermission(context, permission)
}

// Whether the contacts permission, refused, can only be given in the app's settings now: the screen
// in front (ActivityTracker) may no longer show the system's prompt.
object ContactsPermissionPrompt {
    fun shouldShowSettings(): Boolean {
        val activity = ActivityTracker.current() ?: return false
        return !ActivityCompat.shouldShowRequestPermissionRationale(activity, Manifest.permission.READ_CONTACTS)
    }
}

object SettingsIntents {
    fun appDetails(context: Context): Intent = appDetailsIntent(context)

    fun notificationSettings(context: Context): Intent = notificationSettingsIntent(context)
}

// The app's local broadcasts (LocalBroadcastManager).
class LocalBroadcasts private constructor(private val manager: LocalBroadcastManager) {
    fun register(receiver: BroadcastReceiver, filter: IntentFilter) = manager.registerReceiver(receiver, filter)

    fun unregister(receiver: BroadcastReceiver) = manager.unregisterReceiver(receiver)

    companion object {
        fun of(context: Context) = LocalBroadcasts(LocalBroadcastManager.getInstance(context))
    }
}

// Window insets of a view: the listener sees each new set; applyInsets gives the view its default
// handling of them. Without a view nothing is listened to.
object ViewInsets {
    fun setInsetsListener(view: View?, listener: (View, WindowInsets) -> WindowInsets) {
        view?.setOnApplyWindowInsetsListener { v, insets -> listener(v, insets) }
    }

    fun applyInsets(view: View, insets: WindowInsets): WindowInsets = view.onApplyWindowInsets(insets)
}

// The action screen the user last brought to the front (kept weakly).
object ActivityTracker {
    private var resumed: WeakReference<Activity>? = null

    fun onResumed(activity: Activity) {
        resumed = WeakReference(activity)
    }

    fun onPaused(activity: Activity) = Unit

    fun current(): Activity? = resumed?.get()?.takeUnless { it.isFinishing }
}

// Whether an action screen is in the foreground, and which.
object ForegroundMonitor {
    var foreground: String? = null
        private set

    fun start(activity: Activity) {
        foreground = activity.javaClass.name
    }

    fun stop() {
        foreground = null
    }
}

// On a change of screens (the back stack), the keyboard of the screen left is put away.
class BackStackChangeHandler(private val fragmentManager: FragmentManager) : FragmentManager.OnBackStackChangedListener {
    override fun onBackStackChanged() {
        val view = fragmentManager.fragments.lastOrNull { it.isAdded }?.view ?: return
        hideSoftInput(view.context, view)
    }
}
