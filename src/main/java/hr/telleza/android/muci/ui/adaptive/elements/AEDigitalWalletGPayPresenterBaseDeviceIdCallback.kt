package hr.telleza.android.muci.ui.adaptive.elements

import o.NameValue

/**
 * A [Function1] implementation that adds the received device id
 * to the list of parameters.
 */
internal class AEDigitalWalletGPayPresenterBaseDeviceIdCallback(
    private val params: MutableList<NameValue>,
    private val onDone: () -> Unit
) : Function1<String, Unit> {

    /**
     * Adds the [deviceId] to the parameters and calls [onDone].
     */
    override fun invoke(deviceId: String) = storeDeviceId(deviceId)

    /**
     * The device id is added after the wallet id, so the list holds both entries before onDone
     * runs.
     */
    fun storeDeviceId(deviceId: String) {
        params.add(
            NameValue(
                "gPay/deviceId",
                deviceId
            )
        )
        // onDone runs only after the device id has been stored.
        onDone()
    }
}
