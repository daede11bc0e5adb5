/*
 * Dismisses the activity's progress indicator first, then shows a verification error dialog for
 * the exception.
 */
package o

import kotlin.Unit

class VerificationErrorHandler(private val owner: ContactVerificationActivity) : (Exception) -> Unit {
    override fun invoke(exception: Exception) {
        owner.dismissProgress()

        ErrorDialogs.show(ErrorDialogs.TYPE_VERIFICATION, owner, exception)
    }
}
