package o

import android.content.DialogInterface

/**
 * Dialog button listener that ignores which button and the dialog, always passing the stored host
 * and string to DialogHost.canDrawOutlines.
 */
class AutoValueCrashlyticsReportSessionEventApplicationExecutionThreadClosure(
    private val isCompatible: DialogHost,
    private val letterDrawable: String
) : DialogInterface.OnClickListener {

    /**
     * This method will be invoked when a button in the dialog is clicked.
     */
    override fun onClick(dialog: DialogInterface, which: Int) {
        DialogHost.canDrawOutlines(isCompatible, letterDrawable)
    }

}
