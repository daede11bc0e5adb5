package o

import android.app.Activity

/** Error dialogs: an error shown to the user as the app's error handling shows it (o.ErrorHandler). */
object ErrorDialogs {
    fun showError(activity: Activity, error: Exception) = ErrorHandler.handleError(activity, error)
}
