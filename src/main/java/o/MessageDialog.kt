/*
 * Collects a message dialog's settings in a Params object and turns them into an AppCompat
 * AlertDialog: a caller sets the fields on a Builder's params, then calls create, which copies
 * every field onto an AlertDialog.Builder.
 */
package o

import android.content.Context
import android.content.DialogInterface
import androidx.appcompat.app.AlertDialog

/** A message dialog built from its parameters (title, message, two buttons, cancelable). */
object MessageDialog {

    class Params(val context: Context) {
        var title: CharSequence? = null
        var message: CharSequence? = null
        var positiveButtonText: CharSequence? = null
        var positiveButtonListener: DialogInterface.OnClickListener? = null
        var negativeButtonText: CharSequence? = null
        var negativeButtonListener: DialogInterface.OnClickListener? = null
        /**
         * Dialogs can be cancelled unless a caller sets this to false before create.
         */
        var cancelable: Boolean = true
    }

    open class Builder(context: Context) {
        val params = Params(context)

        /**
         * Each call reads params as they are at that moment, so a field changed after create does
         * not reach a dialog already made.
         */
        fun create(): AlertDialog = AlertDialog.Builder(params.context)
            .setTitle(params.title)
            .setMessage(params.message)
            .setPositiveButton(params.positiveButtonText, params.positiveButtonListener)
            .setNegativeButton(params.negativeButtonText, params.negativeButtonListener)
            .setCancelable(params.cancelable)
            .create()
    }
}
