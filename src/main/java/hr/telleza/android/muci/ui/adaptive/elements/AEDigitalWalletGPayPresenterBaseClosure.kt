package hr.telleza.android.muci.ui.adaptive.elements

import kotlinx.coroutines.Deferred

/**
 * A [Function0] implementation that requests the wallet id.
 */
internal class AEDigitalWalletGPayPresenterBaseClosure(
    private val base: AEDigitalWalletGPayPresenterBase<*>
) : Function0<Any> {

    /**
     * Starts loading the wallet id.
     */
    override fun invoke() = fetchWalletIdAsync()

    /**
     * The returned Deferred is the pending wallet id; this class only starts the request and never
     * awaits it.
     */
    fun fetchWalletIdAsync(): Deferred<*> =
        base.paymentsClient.loadWalletId()
}
