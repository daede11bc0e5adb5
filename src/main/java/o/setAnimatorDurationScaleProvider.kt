/*
 * Builds and shows a confirmation dialog: the cancel button only dismisses it, while the confirm
 * button gets a listener built from the activity and the optional disposeOrders callback.
 */
@file:JvmName("setAnimatorDurationScaleProvider")

package o

import android.app.Activity
import android.app.AlertDialog

fun write(context: Activity, disposeOrders: (() -> Unit)?) {
    AlertDialog.Builder(context)
        .setTitle(R.string.ooredoo_cancel_successful_title)
        .setMessage(R.string.ooredoo_cancel_topup_order_dialog_message)
        .setNegativeButton(R.string.ooredoo_cancel_button, null)
        .setPositiveButton(R.string.ooredoo_cancel_topup_order, setSelectedItemId(context, disposeOrders))
        .create()
        .show()
}
