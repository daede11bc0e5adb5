/*
 * Supplies the receiver's secret key through EncryptedPreferences.secretKey on each call.
 */
package o

import javax.crypto.SecretKey

internal class SecretKeyGetter(private val receiver: EncryptedPreferences): () -> SecretKey {
    override operator fun invoke(): SecretKey = EncryptedPreferences.secretKey(receiver)
    }
