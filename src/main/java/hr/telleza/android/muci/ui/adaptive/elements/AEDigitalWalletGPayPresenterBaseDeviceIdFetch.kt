package hr.telleza.android.muci.ui.adaptive.elements

import kotlinx.coroutines.Deferred

/**
 * A [Function0] implementation that requests the device id.
 */
internal class AEDigitalWalletGPayPresenterBaseDeviceIdFetch(
    private val presenter: AEDigitalWalletGPayPresenterBase<*>
) : Function0<Any> {

    /**
     * Starts fetching the device id.
     */
    override fun invoke() = fetchDeviceId()

    /**
     * The returned Deferred is the pending device id; awaiting it is left to the caller.
     */
    fun fetchDeviceId(): Deferred<*> =
        presenter.paymentsClient.fetchDeviceId()
}
