/*
 * Supplies the receiver's private key by calling EncryptedPreferences.privateKey each time it is
 * invoked.
 */
package o

import java.security.PrivateKey

internal class PrivateKeyGetter(private val receiver: EncryptedPreferences): () -> PrivateKey {
    override operator fun invoke(): PrivateKey = EncryptedPreferences.privateKey(receiver)
    }
