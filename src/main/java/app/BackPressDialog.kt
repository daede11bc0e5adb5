/*
 * A dialog whose back press goes to the owning fragment's handleBackPressed instead of the default
 * Dialog behaviour.
 */
package app

import android.app.Dialog
import android.content.Context

class BackPressDialog internal constructor(
    private val listDialogFragment: ListDialogFragment,
    requiredContext: HostActivity,
    themeResId: Int
): Dialog(requiredContext as Context, themeResId) {

    override fun onBackPressed() {
        listDialogFragment.handleBackPressed()
    }
}
