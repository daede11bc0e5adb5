/*
 * Handles a failed step on the contact-data screen by hiding the loading indicator and showing a
 * non-cancelable error dialog whose positive button gets a ClearFormClickListener. The companion's
 * clearForm logs an analytics event and then resets the code input of the verify fragment.
 */
package o

import android.app.AlertDialog
import android.os.Handler

internal class ClearContactFormLambda(private val layout: ActivationActivity) : (Exception) -> Unit {

    override fun invoke(exception: Exception) {
        layout.hideLoading()
        AlertDialog.Builder(layout)
            .setTitle(2131886242)
            .setMessage(DialogHelper.messageFor(layout, exception).message)
            .setPositiveButton(2131886188, ClearFormClickListener(layout))
            .setCancelable(false)
            .create()
            .show()
    }

    companion object {
        // Empties the code entered on the verify contact data screen and focuses the input again.
        @JvmStatic
        fun clearForm(layout: ActivationActivity) {
            AnalyticsTracker.trackEvent(
                layout,
                "prelogin:activation:app:popup+fallback+phone:cta+try+again",
                "activation"
            )
            val fragment = layout.supportFragmentManager.findFragmentByTag("VerifyContactDataFragment")
            // If no fragment has this tag, or it has another type, only the analytics event is
            // sent.
            if (fragment is VerifyContactDataFragment) {
                val codeInput = (fragment.binding as FragmentVerifyContactDataBinding).codeInput
                codeInput.editText?.text?.clear()
                // Each pop blanks the digit view at the new stack size, so with three digits
                // entered, views 2, 1 and 0 are cleared in that order.
                while (!codeInput.enteredDigits.isEmpty()) {
                    codeInput.enteredDigits.pop()
                    codeInput.digitViews[codeInput.enteredDigits.size].setText("")
                }
                val input = (fragment.binding as FragmentVerifyContactDataBinding).codeInput
                // Focus is requested 300 ms later through a Handler tied to the calling thread's
                // looper.
                Handler().postDelayed({ CodeInputView.requestInputFocus(input) }, 300L)
            }
        }
    }
}
