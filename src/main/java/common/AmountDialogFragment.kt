package common

import android.app.Dialog
import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import androidx.databinding.ObservableBoolean
import androidx.fragment.app.DialogFragment
import o.AEInputAmountInputAmount
import o.AEInputAmountTrack
import o.CroatiaAmountParser

/**
 * The amount input's choice of currency (opened from its currency selector when it offers more than one):
 * the inputs listed by code, the one of [currencyCode] checked; the one picked goes to [onResult].
 */
class AmountDialogFragment : DialogFragment() {
    var limit: AEInputAmountInputAmount? = null
    var currency: String? = null
    var currencyCode: String? = null
    var inputs: List<CroatiaAmountParser> = emptyList()
    var text: String? = null
    val hasText = ObservableBoolean()
    var selected: AEInputAmountTrack? = null
    var onResult: ((CroatiaAmountParser) -> Unit)? = null

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog =
        AlertDialog.Builder(requireContext())
            .setTitle(currency)
            .setSingleChoiceItems(inputs.map { it.code }.toTypedArray(), inputs.indexOfFirst { it.code == currencyCode }) { dialog, which ->
                onResult?.invoke(inputs[which])
                dialog.dismiss()
            }
            .create()
}
