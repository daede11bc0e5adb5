package o

import android.app.Dialog
import android.os.Bundle
import androidx.appcompat.app.AppCompatDialogFragment

/**
 * The dialog-fragment base of the app's dialogs: AppCompat's dialog fragment under the names its
 * subclasses call (IconCompatParcelizer(Bundle) builds the dialog, u_ dismisses, v_ is the dialog,
 * x_ and IconCompatParcelizer(Boolean) read and set whether it can be cancelled).
 */
open class `ObjectIdGenerators$Base` : AppCompatDialogFragment() {

    final override fun onCreateDialog(savedInstanceState: Bundle?): Dialog = IconCompatParcelizer(savedInstanceState)

    open fun IconCompatParcelizer(savedInstanceState: Bundle?): Dialog = super.onCreateDialog(savedInstanceState)

    fun IconCompatParcelizer(cancelable: Boolean) = setCancelable(cancelable)

    fun u_() = dismiss()

    fun v_(): Dialog? = dialog

    fun x_(): Boolean = isCancelable
}
