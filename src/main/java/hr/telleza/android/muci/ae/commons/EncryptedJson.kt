/*
 * Holds encrypted card fields as strings; only the CVV2 may be null.
 */
package hr.telleza.android.muci.ae.commons

data class EncryptedJson(
    val encryptedPINBlock: String,
    val encryptedCVV2: String?,
    val encryptedDESKey: String,
)
