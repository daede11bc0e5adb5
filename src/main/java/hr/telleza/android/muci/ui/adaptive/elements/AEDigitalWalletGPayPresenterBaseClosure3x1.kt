package hr.telleza.android.muci.ui.adaptive.elements

import o.SuccessfulWalletResult
import o.WalletResult

/**
 * A [Function1] implementation that passes a successful wallet result
 * on to the wallet SDK.
 */
internal class AEDigitalWalletGPayPresenterBaseClosure3x1(
    private val base: AEDigitalWalletGPayPresenterBase<*>
) : Function1<WalletResult, Unit> {

    /**
     * Handles the received wallet result.
     */
    override fun invoke(set: WalletResult) = handle(set)

    /**
     * Only a SuccessfulWalletResult reaches the wallet SDK; any other result is silently dropped.
     */
    fun handle(set: WalletResult) {
        when (set) {
            // A successful result is submitted to the wallet SDK.
            is SuccessfulWalletResult -> {
                // activity!! throws if the screen is no longer attached to an activity.
                base.paymentsClient.submit(
                    base.screen.activity!!,
                    set,
                    base.resolverLookup
                )
            }
            // Any other result is ignored.
            else -> {}
        }
    }
}
