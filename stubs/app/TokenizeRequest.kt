// Stand-in for Google Pay's (tap-and-pay, not served) push-tokenize request.
package app

import com.google.android.gms.tapandpay.issuer.UserAddress

class TokenizeRequest(
    val network: Int,
    val tokenServiceProvider: Int,
    val opaquePaymentCard: ByteArray?,
    val displayName: String?,
    val lastDigits: String?,
    val userAddress: UserAddress?,
    val extra: Boolean
) {
    /**
     * Unlike Google Pay's builder, this one has no setters or build().
     */
    class Builder {
        var network: Int = 0
        var tokenServiceProvider: Int = 0
        var opaquePaymentCard: ByteArray? = null
        var displayName: String? = null
        var lastDigits: String? = null
        var userAddress: UserAddress? = null
        var extra: Boolean = false
    }
}
