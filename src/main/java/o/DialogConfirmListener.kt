/*
 * Adapts a plain callback to a dialog click listener, ignoring which button fired.
 */
package o

import android.content.DialogInterface

class DialogConfirmListener(
    private val callback: () -> Unit,
) : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface?, which: Int) {
        callback()
    }
}
