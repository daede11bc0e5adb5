package o

import android.app.Activity
import android.app.AlertDialog
import hr.telleza.android.jimba.mUCI.si.R

/**
 * Tells the user the token is no longer valid (it was removed from the device) and starts the app
 * over at the public screen, where it can be activated again.
 */
class TokenErrorHandler(private val activity: Activity) {
    fun showTokenError(message: String?) {
        AlertDialog.Builder(activity)
            .setMessage(if (message.isNullOrEmpty()) activity.getString(R.string.login_token_invalid) else message)
            .setCancelable(false)
            .setPositiveButton(android.R.string.ok) { _, _ -> MainApplication.get(activity).startOver(activity) }
            .show()
    }
}
