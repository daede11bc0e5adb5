/*
 * Declares the device wallet operations that the card screens call. Status and provider lookups
 * return a Deferred TaskResult for the caller to await. Provisioning, wallet creation, token
 * viewing and token removal take the calling Activity instead. Listeners registered through
 * addListener receive onDataChanged.
 */
package app

import android.app.Activity
import kotlinx.coroutines.Deferred
import o.TaskResult

/**
 * The device wallet as the app's card screens use it: token state, provisioning and token management.
 */
interface CardGateway {
    interface Listener {
        fun onDataChanged()
    }

    fun fetchTokenStatus(networkTokenizationProvider: String, networkId: String): Deferred<TaskResult<TokenStatus>>

    fun tokenize(activity: Activity, cardInformation: CardInformation, paymentRequestID: Int)

    fun fetchDefaultTsp(): Deferred<TaskResult<String>>

    fun fetchCardTspName(): Deferred<TaskResult<String>>

    fun createWallet(activity: Activity, requestCode: Int)

    fun viewToken(activity: Activity, cardToken: String, cardTspName: String)

    fun removeToken(activity: Activity, cardDisplayName: String, cardTspName: String)

    fun addListener(listener: Listener)

    fun removeListener(listener: Listener)
}
