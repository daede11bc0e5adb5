package app

import android.app.Activity
import android.app.AlertDialog
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.content.res.Resources
import android.net.Uri
import android.provider.Settings
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.Toast
import androidx.annotation.LayoutRes
import androidx.annotation.StringRes

/**
 * Does nothing for a null activity or when no view in the window has focus, because the window
 * token is taken from the focused view.
 */
fun Activity?.hideKeyboard() {
    if (this == null) return
    window?.currentFocus?.let {
        val inputMethodManager = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        inputMethodManager.hideSoftInputFromWindow(it.windowToken, 0)
    }
}

/**
 * Hide the soft input.
 *
 * @param context The context.
 * @param anchorView A view to get the window token from.
 */
fun hideSoftInput(context: Context?, anchorView: View?) {
    // A null context or anchor does not throw: a null context skips the call, and a null anchor
    // passes a null window token.
    val inputMethodManager = context?.getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager
    inputMethodManager?.hideSoftInputFromWindow(anchorView?.windowToken, 0)
}

/**
 * Builds an [AlertDialog] to show a message dialog.
 *
 * @param context The context.
 * @param message The message to be displayed as a [String] object.
 * @param positiveButtonText the resource id of the string to be displayed in the positive button. A default
 *          string resource is used if the argument is null.
 * @param onPositiveButtonClick optional click action for the positive button.
 */
fun showMessageDialog(
    context: Context?,
    message: String?,
    @StringRes positiveButtonText: Int?,
    onPositiveButtonClick: (() -> Unit)?,
) {
    // Without a context no dialog is built or shown.
    context?.let {
        AlertDialog.Builder(context)
            .setMessage(message)
            .setPositiveButton(positiveButtonText ?: 2131886388, DialogActionListener(onPositiveButtonClick))
            .create()
            .show()
    }
}

/**
 * Tries to start an activity with the intent if there is an activity that handles it
 */
fun startActivityIfResolvable(context: Context, intent: Intent) {
    // The intent is resolved first, so an intent no installed activity handles shows a short toast
    // instead of being started.
    if (intent.resolveActivity(context.packageManager) != null) {
        context.startActivity(intent)
    } else {
        Toast.makeText(context, "Unexpected error: could not resolve activity.", Toast.LENGTH_SHORT)
            .show()
    }
}

/**
 * Return an [Intent] used to open the notification settings screen.
 */
fun notificationSettingsIntent(context: Context): Intent {
    val intent = Intent()

    // The package is set under both the plain "app_package" key and Settings.EXTRA_APP_PACKAGE, so
    // a Settings screen reading either key finds it.
    intent.action = "android.settings.APP_NOTIFICATION_SETTINGS"
    intent.putExtra("app_package", context.packageName)
    intent.putExtra("app_uid", context.applicationInfo.uid)

    intent.putExtra(Settings.EXTRA_APP_PACKAGE, context.packageName)

    return intent
}

/**
 * Return an [Intent] used to open the app's detail screen in Settings.
 */
fun appDetailsIntent(context: Context): Intent {
    // The "package:" URI selects which app's details screen opens.
    return Intent(
        Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
        Uri.parse("package:${context.packageName}")
    )
}

fun copyToClipboard(context: Context?, text: String) {
    val clipboardManager = context?.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
    clipboardManager.setPrimaryClip(ClipDataFlags.withFlag(ClipData.newPlainText("Text", text), true))
}

/**
 * Returns [id] if the fixed layout resource can be loaded, otherwise 0.
 */
fun layoutOrZero(@LayoutRes id: Int, resources: Resources) = try { resources.getLayout(2131558428); id } catch (e: Resources.NotFoundException) { 0 }
