package hr.telleza.android.muci.ui.adaptive.elements

import o.ErrorDialogs
import o.PresenterActivityResolver
import o.WalletApiException

/**
 * A [Function1] implementation that handles an error
 * reported by the wallet SDK.
 */
internal class AEDigitalWalletGPayPresenterBaseClosure5(
    private val base: AEDigitalWalletGPayPresenterBase<*>
) : Function1<Exception, Unit> {

    /**
     * Handles the received error.
     */
    override fun invoke(e: Exception) = handleError(e)

    fun handleError(e: Exception) {
        // Only the cause is checked, so a WalletApiException thrown directly, not wrapped, falls
        // through to the error dialog.
        val cause = e.cause
        val apiException = cause as? WalletApiException

        when {
            // Status code 15002 is handed back to the wallet SDK.
            apiException != null && apiException.status.code == 15002 -> {
                // activityOf(base)!! throws if no activity can be resolved for the presenter.
                base.paymentsClient.retry(
                    PresenterActivityResolver.activityOf(base)!!,
                    base.retryCallback
                )
            }
            // Other error.
            else -> {
                // e.message may be null, so the dialog can be shown without a message.
                ErrorDialogs.show(
                    base.screen.context,
                    e.message,
                    null,
                    null
                )
            }
        }
    }
}
