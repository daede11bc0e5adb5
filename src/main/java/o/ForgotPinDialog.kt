package o

import android.app.Activity
import android.app.AlertDialog
import hr.telleza.android.jimba.mUCI.si.R

/** Tells the user how a forgotten PIN is reset; closing it runs onDismiss. */
object ForgotPinDialog {
    fun show(activity: Activity, onDismiss: () -> Unit) {
        AlertDialog.Builder(activity)
            .setMessage(R.string.login_forgot_pin_info)
            .setPositiveButton(android.R.string.ok, null)
            .setOnDismissListener { onDismiss() }
            .show()
    }
}
