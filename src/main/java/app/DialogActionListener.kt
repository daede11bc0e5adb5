package app

import android.content.DialogInterface

/** A dialog button's click listener that runs the given action, if there is one. */
class DialogActionListener(private val action: (() -> Unit)?) : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface?, which: Int) {
        action?.invoke()
    }
}
