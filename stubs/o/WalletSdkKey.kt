package o

import android.app.Activity
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Job

/**
 * Stand-in for the device's wallet service (the payment app's tap-and-pay client, which no registry serves): a
 * device with no wallet set up. It holds no token, so it finds none of a card's tokens; it keeps the listeners
 * that want to hear of changes to the wallet, which never changes here. Asked for its active wallet (to add a card),
 * it answers that none is set up (15002); asked to set one up, it keeps the request and never answers, there being no
 * wallet app on this device.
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

    fun addCallback(listener: StatusListener) = register(listener)

    fun removeCallback(listener: StatusListener) = unregister(listener)

    /** Wallet set-up requests received (their request codes); none is answered. */
    val createWalletRequests = mutableListOf<Int>()

    /** Push-provisioning data handed to the wallet; it provisions none of them. */
    val submitted = mutableListOf<Any?>()

    fun loadWalletId(): Deferred<String> =
        CompletableDeferred<String>().apply { completeExceptionally(WalletApiException(WalletApiException.Status(NO_ACTIVE_WALLET, "No wallet set up"))) }

    fun fetchDeviceId(): Deferred<String> =
        CompletableDeferred<String>().apply { completeExceptionally(WalletApiException(WalletApiException.Status(NO_ACTIVE_WALLET, "No wallet set up"))) }

    fun retry(activity: Activity, requestCode: Int) {
        createWalletRequests += requestCode
    }

    fun submit(activity: Activity, result: SuccessfulWalletResult, card: WalletResolverKey) {
        submitted += result.data
    }

    /** Reloads the wallet's cards: it holds none, so there is nothing to load. */
    fun loadCards(tokenProvider: String, tokenId: String): Job = Job().apply { complete() }

    fun bindToken(activity: Activity, tokenId: String, tokenProvider: String) = Unit

    companion object {
        const val NO_ACTIVE_WALLET = 15002
    }
}
