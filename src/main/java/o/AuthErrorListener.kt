/*
 * Error listener passed to the authentication prompt: invoke forwards to handleError, which opens
 * an error dialog on the activity with NoOpAction as its click handler.
 */
package o

internal class AuthErrorListener(
    private val activity: FingerprintSetupActivity
) : (Int, CharSequence) -> Unit {

    override fun invoke(errorCode: Int, errMsg: CharSequence) {
        handleError(errorCode, errMsg)
    }

    fun handleError(errorCode: Int, errMsg: CharSequence) {
        DialogHelper.showError(
            context = activity,
            onClick = NoOpAction
        )
    }
}
