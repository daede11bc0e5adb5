/*
 * Switches a PinDialogFragment from biometric signing to PIN entry when called with an error code
 * and a message, both of which are ignored.
 */
package o

import android.content.Context
import android.view.View
import android.view.inputmethod.InputMethodManager

class GetIsAdIdFakeForDebugLoggingClosure(private val fragment: PinDialogFragment ) : (Int, CharSequence) -> Unit {
    override fun invoke(error: Int, message: CharSequence) {
        fragment.signItems.add(SignItem(fragment.result.template!!.documentId, "sign/pin"))
        fragment.dialogBinding.apply {
            pinTitle.visibility = View.VISIBLE
            pinInput.apply {
                visibility = View.VISIBLE
                requestFocus()
            }
            // Stays disabled until the fragment's text watcher sees at least the minimum PIN
            // length.
            confirmButton.isEnabled = false
        }

        (fragment.context?.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager)
            .toggleSoftInput(InputMethodManager.SHOW_IMPLICIT, 0)

        fragment.pinOnly = false
    }
}
