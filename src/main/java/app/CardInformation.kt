package app

/**
 * A card to push into the wallet: the issuer's opaque payment card, its network and token service
 * provider keys ("cn/..." and "tp/..."), what the wallet shows, and the card holder's address.
 */
class CardInformation(
    val opaquePaymentCard: String,
    val network: String,
    val tokenServiceProvider: String,
    val lastDigits: String,
    val displayName: String,
    val address: Address
) {
    class Address(
        val name: String?,
        val street: String?,
        val city: String?,
        val postalCode: String?,
        val region: String?,
        val countryCode: String?,
        val phoneNumber: String?
    )
}
