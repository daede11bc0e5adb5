package hr.telleza.android.muci.ui.adaptive.elements

import o.NameValue
import o.WalletDialogBuilder

/**
 * A [Function1] implementation that adds the received wallet id
 * to the list of parameters and then fetches the device id.
 */
internal class AEDigitalWalletGPayPresenterBaseClosure2(
    private val params: MutableList<NameValue>,
    private val presenter: AEDigitalWalletGPayPresenterBase<*>,
    private val onDone: () -> Unit
) : Function1<String, Unit> {

    /**
     * Adds the [walletId] to the parameters and fetches the device id.
     */
    override fun invoke(walletId: String) = storeWalletId(walletId)

    /**
     * The wallet id is stored before the device id dialog is shown, so it is already in params
     * when the device id arrives.
     */
    fun storeWalletId(walletId: String) {
        // Adding the wallet id.
        params.add(
            NameValue(
                "gPay/walletId",
                walletId
            )
        )

        // Fetching the device id.
        WalletDialogBuilder.create(
            false,
            AEDigitalWalletGPayPresenterBaseDeviceIdFetch(
                presenter
            ),
            AEDigitalWalletGPayPresenterBaseDeviceIdCallback(
                params,
                onDone
            )
        ).show(
            presenter.screen.fragmentManager!!
        )
    }
}
