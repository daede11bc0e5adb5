package o

import android.content.Context
import android.content.DialogInterface
import androidx.appcompat.app.AlertDialog

/**
 * AppCompat's alert dialog under the names its callers use: [RemoteActionCompatParcelizer] is the
 * builder, whose field of the same name holds the dialog's parameters; IconCompatParcelizer()
 * creates the dialog from them.
 */
object ensureViewModelStore {

    class RemoteActionCompatParcelizer(context: Context) {
        @JvmField
        val RemoteActionCompatParcelizer = AlertParams(context)

        fun IconCompatParcelizer(): AlertDialog {
            val params = RemoteActionCompatParcelizer
            return AlertDialog.Builder(params.write)
                .setTitle(params.addContentView)
                .setMessage(params.RatingCompat)
                .setPositiveButton(params.`PlaybackStateCompat$CustomAction$1`, params.`ResultReceiver$1`)
                .setNegativeButton(params.`MediaSessionCompat$ResultReceiverWrapper`, params.`MediaSessionCompat$QueueItem$1`)
                .create()
        }
    }

    /** The dialog's context, title, message, and the texts and listeners of its two buttons. */
    class AlertParams(@JvmField val write: Context) {
        @JvmField var addContentView: CharSequence? = null
        @JvmField var RatingCompat: CharSequence? = null
        @JvmField var `PlaybackStateCompat$CustomAction$1`: CharSequence? = null
        @JvmField var `ResultReceiver$1`: DialogInterface.OnClickListener? = null
        @JvmField var `MediaSessionCompat$ResultReceiverWrapper`: CharSequence? = null
        @JvmField var `MediaSessionCompat$QueueItem$1`: DialogInterface.OnClickListener? = null
    }
}
