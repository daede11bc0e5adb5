package o

import android.content.Context
import androidx.fragment.app.DialogFragment

/** Gives the app's dialogs; the application provides it. */
interface DialogProvider {
    fun dialogFactory(): DialogFactory

    companion object {
        fun from(context: Context): DialogProvider = context.applicationContext as DialogProvider
    }
}

/** Creates the app's dialogs, each of the kind the build uses. */
open class DialogFactory {
    open fun createOptionDialog(): DialogFragment = OptionsDialogFragment()
}
