package o

import android.app.Activity
import android.app.AlertDialog
import android.content.Context

/** Error dialogs: an error shown to the user as the app's error handling shows it (o.ErrorHandler). */
object ErrorDialogs {
    fun showError(activity: Activity, error: Exception) = ErrorHandler.handleError(activity, error)

    /** A dialog of [message] (with its [title]) that an OK closes. */
    fun show(context: Context?, message: String?, title: String?, action: Any?) {
        context ?: return
        AlertDialog.Builder(context).setTitle(title).setMessage(message).setPositiveButton(android.R.string.ok, null).show()
    }
}
