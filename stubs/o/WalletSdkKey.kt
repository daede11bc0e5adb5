package o

/**
 * Stand-in for the device's wallet service (the payment app's tap-and-pay client, which no registry serves): a
 * device with no wallet set up. It holds no token, so it finds none of a card's tokens; it keeps the listeners
 * that want to hear of changes to the wallet, which never changes here.
 */
class WalletSdkKey {
    /** Told when the wallet's tokens change. */
    interface StatusListener {
        fun refreshStatus()
    }

    private val listeners = mutableSetOf<StatusListener>()

    fun register(listener: StatusListener) {
        listeners += listener
    }

    fun unregister(listener: StatusListener) {
        listeners -= listener
    }

    /** The status of the token [tokenRefId] of [tokenProvider] in the wallet: null, the wallet holding no token. */
    fun tokenStatus(tokenProvider: String?, tokenRefId: String): String? = null
}
