/*
 * Shows a confirmation dialog whose title, message and button text come from resource ids in the
 * fragment arguments. On confirm it reports the "dialogId" argument to the nearest Listener it can
 * find.
 */
package o

import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle

open class ConfirmDialogFragment: `ObjectIdGenerators$Base`() {

    interface Listener {
        fun onConfirm(dialogId: Int)
    }

    override fun IconCompatParcelizer(savedInstanceState: Bundle?): Dialog {
        val ctx = context
        val arguments = arguments

        // Without both arguments and a context the base class's dialog is returned, and no text or
        // listener is set up.
        return if (arguments != null && ctx != null) {
            ensureViewModelStore.RemoteActionCompatParcelizer(ctx).let {
                // title, message and positive button go straight into the builder's parameters
                val params = it.RemoteActionCompatParcelizer
                // Bundle.getInt returns 0 for a missing key, so absent title, message or button
                // ids reach getText as 0.
                params.addContentView = params.write.getText(arguments.getInt("titleResId"))
                params.RatingCompat = params.write.getText(arguments.getInt("messageResId"))
                params.`PlaybackStateCompat$CustomAction$1` = params.write.getText(arguments.getInt("buttonResId"))
                // The listener receives this fragment and is presumably what calls onConfirm on a
                // button press.
                params.`ResultReceiver$1` = ConfirmDialogListener(this)
                it.IconCompatParcelizer()
            }
        } else {
            super.IconCompatParcelizer(savedInstanceState)
        }
    }

    companion object {
        @JvmStatic
        fun onConfirm(dialogFragment: ConfirmDialogFragment) {
            // The id falls back to 0 when the fragment has no arguments or the key is missing.
            val dialogId = dialogFragment.arguments?.getInt("dialogId") ?: 0
            // The fragment itself is checked first, then its parent fragment, then its target
            // fragment, then its activity, and the first Listener found is the one notified.
            val listener: Listener?
            if (dialogFragment is Listener) {
                listener = dialogFragment
            } else if (dialogFragment.parentFragment is Listener) {
                listener = dialogFragment.parentFragment as Listener?
            } else if (dialogFragment.targetFragment is Listener) {
                listener = dialogFragment.targetFragment as Listener?
            } else if (dialogFragment.activity is Listener) {
                listener = dialogFragment.activity as Listener?
            } else {
                listener = null
            }
            listener?.onConfirm(dialogId)
            // This runs whether or not a listener was found.
            dialogFragment.u_()
        }
    }
}
