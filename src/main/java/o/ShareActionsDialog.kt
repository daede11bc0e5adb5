/*
 * Shows a one-item list dialog. Picking that item starts a coroutine in a fresh scope tied to the
 * activity, which awaits the save's Deferred and then hands its Uri to the share callback.
 */
package o

import android.app.Dialog
import android.net.Uri
import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import app.DataResult
import hr.telleza.android.jimba.mUCI.si.R
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.launch

/** The barcode's share dialog: its action saves the drawn code as an image, then shares that image. */
class ShareActionsDialog : DialogFragment() {
    /**
     * Set only by create, so the dialog must be built through it before it is shown.
     */
    private lateinit var save: () -> Deferred<DataResult<Uri>>
    private lateinit var share: (Uri) -> Unit

    /**
     * The item's index is ignored because the list has one entry. The work runs in the activity's
     * scope, so it goes on after the dialog closes and stops only when the activity is destroyed.
     */
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog =
        AlertDialog.Builder(requireContext())
            .setItems(arrayOf(getString(R.string.barcode_share))) { _, _ ->
                LifecycleScopes.scopeOf(requireActivity()).launch { share(save().await().data) }
            }
            .create()

    fun show(manager: FragmentManager) = show(manager, "share")

    companion object {
        @JvmStatic
        fun create(save: () -> Deferred<DataResult<Uri>>, share: (Uri) -> Unit) =
            ShareActionsDialog().also { it.save = save; it.share = share }
    }
}
