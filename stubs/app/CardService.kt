// Stand-in for the Google Pay (tap-and-pay) wallet service, which is not served: a wallet with no card provisioned.
package app

import android.app.Activity
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.Deferred

class CardService {
    /** A failed wallet call with its status code, as the wallet service reports it. */
    class WalletException(val statusCode: Int, message: String) : Exception(message)

    private val dataChangedListeners = mutableListOf<() -> Unit>()

    /** Push-tokenize requests received; the wallet provisions none of them. */
    val pushedRequests = mutableListOf<TokenizeRequest>()

    fun registerDataChangedListener(listener: () -> Unit) {
        dataChangedListeners.add(listener)
    }

    fun getTokenStatus(tokenServiceProvider: Int, tokenReferenceId: String): Deferred<TokenStatus> =
        failed(TOKEN_NOT_FOUND, "No token $tokenReferenceId in the wallet")

    fun getDefaultTsp(): Deferred<String> = failed(TOKEN_NOT_FOUND, "No card in the wallet")

    fun getCardTspName(): Deferred<String> = failed(TOKEN_NOT_FOUND, "No card in the wallet")

    fun pushTokenize(activity: Activity, request: TokenizeRequest, requestCode: Int) {
        pushedRequests.add(request)
    }

    fun createWallet(activity: Activity, requestCode: Int) = Unit

    fun viewToken(activity: Activity, tokenReferenceId: String, tokenServiceProvider: Int, requestCode: Int) = Unit

    fun removeToken(activity: Activity, tokenReferenceId: String, tokenServiceProvider: Int, requestCode: Int) = Unit

    private fun <T> failed(statusCode: Int, message: String): Deferred<T> =
        CompletableDeferred<T>().apply { completeExceptionally(WalletException(statusCode, message)) }

    companion object {
        const val TOKEN_NOT_FOUND = 15003
    }
}
