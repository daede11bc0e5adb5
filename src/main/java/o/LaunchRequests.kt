package o

import android.app.AlertDialog
import android.app.Dialog
import android.app.KeyguardManager
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.widget.Toast
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import core.RpcParam
import hr.telleza.android.jimba.mUCI.si.R

// What the public screen (o.BaseLaunchActivity) starts its options and links with.

/** A link parameter: a key (for example "KEY_MTOKEN") and its value. */
data class DeeplinkParam(val key: String, val value: String?)

/**
 * A server request that resolves an outside link into the parameter the screen continues with: the
 * server action of the tag (for example "dash/externalDeeplink"), its parameters as the action's events.
 */
class DeeplinkRequest(val app: MainApplication, val method: String, val params: List<RpcParam>)

object DeeplinkRequests {
    /** In the session's context ("getAction"): its token goes with the request. */
    fun authenticated(app: MainApplication, tag: String, params: List<DeeplinkParam>): DeeplinkRequest =
        action(app, "getAction", tag, params.map { RpcParam(it.key, it.value) } + RpcParam("token", app.sessionToken))

    /** Without a session ("getActionPublic"). */
    fun anonymous(app: MainApplication, tag: String, params: List<DeeplinkParam>): DeeplinkRequest =
        action(app, "getActionPublic", tag, params.map { RpcParam(it.key, it.value) })

    private fun action(app: MainApplication, method: String, tag: String, events: List<RpcParam>) =
        DeeplinkRequest(app, method, listOf(RpcParam("apiKey", tag), RpcParam("events", events)))
}

/**
 * Shows a progress dialog while the link request runs, then hands the parameter the server
 * answered with (its first field) to the callback; a failed request is shown by the screen's error
 * handling and gives none.
 */
class DeeplinkDialog : DialogFragment() {
    private var request: DeeplinkRequest? = null
    private var callback: ((DeeplinkParam?) -> Unit)? = null

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog =
        AlertDialog.Builder(requireContext()).setMessage(R.string.launch_link_loading).setCancelable(false).create()

    override fun onStart() {
        super.onStart()
        val request = request ?: return dismissAllowingStateLoss()
        val main = Handler(Looper.getMainLooper())
        val host = activity as? BaseActivity
        Thread {
            val result = runCatching { request.app.rpcClient().postRequest(request.method, request.params) }
            main.post {
                dismissAllowingStateLoss()
                result.onSuccess { res ->
                    callback?.invoke(res.fields.entries.firstOrNull()?.let { DeeplinkParam(it.key, it.value?.toString()) })
                }.onFailure { e ->
                    // The screen's own error handling (its error dialog) shows the failure.
                    if (host != null) host.handleError(e as? Exception ?: Exception(e), false)
                    else ErrorMessages.show(request.app, e.message ?: e.toString())
                }
            }
        }.start()
    }

    fun show(manager: FragmentManager) = show(manager, "DeeplinkDialog")

    companion object {
        fun newInstance(request: DeeplinkRequest, callback: (DeeplinkParam?) -> Unit) =
            DeeplinkDialog().apply {
                this.request = request
                this.callback = callback
            }
    }
}

/**
 * Opens the screen a tag names (the server's, in app.AdaptiveScreenActivity), in the banking (true) or
 * token context, or the start screen with a pending mToken. With neither a tag nor a pending mToken
 * (the login option), an app that is not activated yet opens its activation.
 */
object TagLauncher {
    fun createIntent(context: Context, banking: Boolean, tag: String? = null, pendingMToken: String? = null): Intent =
        if (tag == null && pendingMToken == null && !common.AppSettings(context).preferences.isActivated()) ActivationActivity.newIntent(context, false)
        else Intent(context, if (tag != null) app.AdaptiveScreenActivity::class.java else MainApplication.get(context).navigator().startActivityClass())
            .putExtra("banking", banking)
            .putExtra("actionTag", tag)
            .putExtra("KEY_MTOKEN", pendingMToken)
}

/** Continues into the login with the mToken a link carried. */
object ChipLauncher {
    fun createIntent(context: Context, mToken: String?): Intent =
        LoginActivity.createLoginIntent(context, false, false, mToken)
}

/** A range of a screen to open: the tag of its screen. */
class RangeParam(val tag: String)

object RangeLauncher {
    fun createIntent(context: Context, param: RangeParam): Intent =
        TagLauncher.createIntent(context, MainApplication.get(context).sessionActive, param.tag)
}

/** A server-driven screen action: opens the screen of its tag. */
open class ScreenAction : RequestAction()

/** An app action named by its tag (for example "action/exchangeRate"). */
open class CustomAction : RequestAction()

object StartupHelper {
    /** Counts the starts of the public screen (kept in the preferences). */
    fun init(activity: FragmentActivity) {
        val preferences = MainApplication.get(activity).getPreferences()
        preferences.edit().putInt("LAUNCH_COUNT", preferences.getInt("LAUNCH_COUNT", 0) + 1).apply()
    }
}

object DialogHelper {
    fun show(activity: FragmentActivity, dialog: DialogFragment) = dialog.show(activity.supportFragmentManager, null)
}

object IntentHelper {
    /** Starts the intent; with no app to take it, says so. */
    fun start(context: Context, intent: Intent) {
        try {
            context.startActivity(intent)
        } catch (e: ActivityNotFoundException) {
            ErrorMessages.show(context, context.getString(R.string.launch_no_app))
        }
    }
}

object ErrorMessages {
    fun show(context: Context, message: String) = Toast.makeText(context, message, Toast.LENGTH_LONG).show()
}

object PackageLabels {
    fun load(packageName: String, pm: PackageManager): CharSequence? =
        try {
            pm.getApplicationLabel(pm.getApplicationInfo(packageName, 0))
        } catch (e: PackageManager.NameNotFoundException) {
            null
        }
}

/** Accessibility services that are not on the whitelist, and the hash of their packages. */
class AccessibilityCheck(val services: List<String> = emptyList(), val hash: String? = null)

/**
 * Before a login on a device with no screen lock, warns that the device is not secured; the
 * request runs when the user goes on. On a secured device it runs at once.
 */
object SecureWarningDialog {
    fun show(context: Context, sessionActive: Boolean, request: () -> Unit) {
        if (context.getSystemService(KeyguardManager::class.java)?.isDeviceSecure == true) {
            request()
            return
        }
        AlertDialog.Builder(context)
            .setTitle(R.string.launch_insecure_device_title)
            .setMessage(if (sessionActive) R.string.launch_insecure_device_banking else R.string.launch_insecure_device_token)
            .setNegativeButton(R.string.muci_action_cancel, null)
            .setPositiveButton(R.string.btn_continue, DialogClickListener(request))
            .create()
            .show()
    }
}

/** The layout listener that fits the banner to the screen's background. */
typealias CustomViewTreeObserver = BaseLaunchActivityLayoutListener

/** Opens the login: as the pre-login one (true) or the token's online one (false). */
fun LoginLauncher.Companion.createIntent(context: Context, preLogin: Boolean): Intent =
    LoginActivity.createIntent(context, preLogin, null)

/** A tapped notification (its data in the intent's extras) opens the login that confirms it. */
fun PushNotificationHelper.handle(intent: Intent, context: Context, activity: android.app.Activity) {
    val data = intent.extras ?: return
    val pushData = ArrayList(data.keySet().map { KeyValue(it, data.get(it)?.toString()) })
    activity.startActivity(LoginActivity.createPushIntent(context, pushData))
}
