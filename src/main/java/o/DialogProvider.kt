package o

import android.app.Dialog
import android.content.Context
import androidx.fragment.app.DialogFragment

/** Gives the app's dialogs; the application provides it. */
interface DialogProvider {
    fun dialogFactory(): DialogFactory

    /** The progress dialog a screen shows while it loads. */
    fun createDialog(context: Context, cancelable: Boolean, title: String? = null): Dialog

    companion object {
        fun from(context: Context): DialogProvider = context.applicationContext as DialogProvider
    }
}

/** Creates the app's dialogs, each of the kind the build uses. */
open class DialogFactory {
    open fun createOptionDialog(): DialogFragment = OptionsDialogFragment()
}
