/*
 * Adapts a CardService to the CardGateway interface by turning string keys into the numeric
 * constants the service takes and wrapping its pending calls as coroutine Deferreds. Data-changed
 * events from the service go out to the listener set managed by addListener and removeListener.
 * tokenize converts CardInformation into a TokenizeRequest, with a UserAddress built from
 * whichever address fields are present, and pushes it to the service with the caller's request ID.
 */
package app

import android.app.Activity
import com.google.android.gms.tapandpay.issuer.UserAddress
import kotlinx.coroutines.Deferred
import o.TaskResult

class TapAndPayGateway(private val cardService: CardService) : CardGateway {

    /**
     * Adding the same listener twice still gives one callback per event, since this is a set.
     */
    private val listeners = mutableSetOf<CardGateway.Listener>()

    init {
        // Registered once per instance; the lambda reads the set when each event fires, so
        // listeners added later still receive later events.
        cardService.registerDataChangedListener { listeners.forEach { it.onDataChanged() } } // Forward this event to our listeners
    }

    override fun fetchTokenStatus(networkTokenizationProvider: String, networkId: String): Deferred<TaskResult<TokenStatus>> {
        // The provider key must use the tp/ prefix, so tp/VISA becomes 4; any other key throws
        // IllegalArgumentException before the service is called.
        val call = cardService.getTokenStatus(cardTsp(networkTokenizationProvider), networkId)
        return PendingCalls.asDeferred(call)
    }

    override fun tokenize(activity: Activity, cardInformation: CardInformation, paymentRequestID: Int) {
        try {
            // Fields left unset keep the builders' defaults
            val request = TokenizeRequest.Builder()
            val cardNetworkId = cardInformation.opaquePaymentCard.toByteArray()
            request.opaquePaymentCard = cardNetworkId
            // Network keys use the cn/ prefix, so cn/VISA gives 4 and cn/AMEX gives 1; an unknown
            // key throws, the catch below absorbs it, and nothing is pushed.
            val cardNetwork = when (cardInformation.network) {
                "cn/MASTERCARD" -> 3
                "cn/QUICPAY" -> 10
                "cn/MAESTRO" -> 8
                "cn/ELO" -> 12
                "cn/JCB" -> 11
                "cn/INTERAC" -> 5
                "cn/VISA" -> 4
                "cn/DISCOVER" -> 2
                "cn/EFTPOS" -> 7
                "cn/AMEX" -> 1
                "cn/PRIVATE_LABEL" -> 6
                else -> throw IllegalArgumentException("Can't find card network for parameter ${cardInformation.network}")
            }
            request.network = cardNetwork
            val cardTsp = cardTsp(cardInformation.tokenServiceProvider)
            request.tokenServiceProvider = cardTsp
            request.lastDigits = cardInformation.lastDigits
            request.displayName = cardInformation.displayName
            val address = cardInformation.address
            val addressBuilder = UserAddress.Builder()
            // Only non-null address parts are copied, so absent parts keep whatever the builder
            // already holds.
            address.street?.let { addressBuilder.read = it }
            address.countryCode?.let { addressBuilder.`MediaBrowserCompat$ItemReceiver` = it }
            address.city?.let { addressBuilder.IconCompatParcelizer = it }
            address.postalCode?.let { addressBuilder.`MediaBrowserCompat$MediaItem` = it }
            address.region?.let { addressBuilder.write = it }
            address.name?.let { addressBuilder.`MediaBrowserCompat$CustomActionResultReceiver` = it }
            address.phoneNumber?.let { addressBuilder.MediaDescriptionCompat = it }
            // The builder fields must stay in these positions to match the UserAddress
            // constructor's argument order; the literal null and false slots take nothing from the
            // address.
            val userAddress = UserAddress(
                addressBuilder.`MediaBrowserCompat$CustomActionResultReceiver`,
                addressBuilder.read,
                addressBuilder.RemoteActionCompatParcelizer,
                null,
                null,
                null,
                addressBuilder.write,
                addressBuilder.IconCompatParcelizer,
                addressBuilder.`MediaBrowserCompat$ItemReceiver`,
                addressBuilder.`MediaBrowserCompat$MediaItem`,
                null,
                addressBuilder.MediaDescriptionCompat,
                false,
                null,
                null
            )
            request.userAddress = userAddress
            // deviceId holds the assembled TokenizeRequest; extra comes from the builder even
            // though this method never sets it.
            val deviceId = TokenizeRequest(request.network, request.tokenServiceProvider, request.opaquePaymentCard, request.displayName, request.lastDigits, request.userAddress, request.extra)
            cardService.pushTokenize(activity, deviceId, paymentRequestID)
        } catch (ignored: Exception) { }
    }

    override fun fetchDefaultTsp(): Deferred<TaskResult<String>> {
        val defaultTsp = cardService.getDefaultTsp()
        return PendingCalls.asDeferred(defaultTsp)
    }

    override fun fetchCardTspName(): Deferred<TaskResult<String>> {
        val fetchCardTspName = cardService.getCardTspName()
        return PendingCalls.asDeferred(fetchCardTspName)
    }

    override fun createWallet(activity: Activity, requestCode: Int) {
        cardService.createWallet(activity, requestCode)
    }

    override fun viewToken(activity: Activity, cardToken: String, cardTspName: String) {
        // viewToken and removeToken pass distinct fixed values, 1003 here and 1004 below.
        cardService.viewToken(activity, cardToken, cardTsp(cardTspName), 1003)
    }

    override fun removeToken(activity: Activity, cardDisplayName: String, cardTspName: String) {
        cardService.removeToken(activity, cardDisplayName, cardTsp(cardTspName), 1004)
    }

    override fun addListener(listener: CardGateway.Listener) {
        listeners.add(listener)
    }

    override fun removeListener(listener: CardGateway.Listener) {
        listeners.remove(listener)
    }

    // Maps a token service provider key to its numeric constant
    private fun cardTsp(cardTspName: String): Int = when (cardTspName) {
        "tp/AMEX" -> 2
        "tp/DISCOVER" -> 5
        "tp/VISA" -> 4
        "tp/JCB" -> 13
        "tp/MASTERCARD" -> 3
        else -> throw IllegalArgumentException("Can't find card tsp for parameter $cardTspName")
    }
}
