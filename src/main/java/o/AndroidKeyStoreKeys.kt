/*
 * Hands out Android keystore keys by alias. Each method first asks the shared
 * KeyStoreProvider.instance to load an existing entry and creates one only when that lookup
 * returns null. The provider's monitor is held across both the load and the generate step, so two
 * callers using these methods cannot both miss and then both generate under the same alias.
 */
package o

import android.content.Context
import app.KeyStoreProvider
import java.io.IOException
import java.security.KeyStoreException
import java.security.NoSuchAlgorithmException
import java.security.PrivateKey
import java.security.PublicKey
import java.security.cert.CertificateException
import javax.crypto.SecretKey

object AndroidKeyStoreKeys {

    @JvmStatic
    @JvmOverloads
    fun getPrivateKey(
        keyAlias: String,
        context: Context,
        keySize: Int = -1,
        encryptionPadding: String = "",
        requireNoEncryption: Boolean = false,
        referenceValue: Boolean = false
    ): PrivateKey {
        // Code elsewhere that synchronizes on the same provider instance is also held off while a
        // key is fetched or created.
        synchronized(KeyStoreProvider.instance) {
            val keyAlgorithm = KeyStoreProvider.instance
            // Reuse the stored key, or create a new key pair under the alias.
            val temp = keyAlgorithm.loadPrivateKey(keyAlias, "AndroidKeyStore", null, null)
                ?: keyAlgorithm.generateKeyPair(context, keyAlias, keySize, encryptionPadding, requireNoEncryption, referenceValue).private
            return temp
        }
    }

    @JvmStatic
    @JvmOverloads
    @Throws(IOException::class, KeyStoreException::class, NoSuchAlgorithmException::class, CertificateException::class)
    fun getPublicKey(
        keyAlias: String,
        context: Context,
        keySize: Int = -1,
        encryptionPadding: String = "",
        requireNoEncryption: Boolean = false,
        referenceValue: Boolean = false
    ): PublicKey {
        synchronized(KeyStoreProvider.instance) {
            val keyAlgorithm = KeyStoreProvider.instance
            // Loads with null load and protection parameters; a null result makes the provider
            // generate a whole new pair, and only its public half is returned.
            val temp = keyAlgorithm.loadPublicKey(keyAlias, "AndroidKeyStore", null, null)
                ?: keyAlgorithm.generateKeyPair(context, keyAlias, keySize, encryptionPadding, requireNoEncryption, referenceValue).public
            return temp
        }
    }

    @JvmStatic
    @JvmOverloads
    fun getSecretKey(
        keyAlias: String,
        requireNoEncryption: Boolean = false,
        referenceValue: Boolean = false
    ): SecretKey? {
        synchronized(KeyStoreProvider.instance) {
            val keyAlgorithm = KeyStoreProvider.instance
            // On a miss, this asks for a 128-bit AES key in AndroidKeyStore with CTR mode and
            // NoPadding, passing false as the seventh argument and forwarding the caller's two
            // flags. When the provider is LegacyKeyStoreAdapter, the generation step throws
            // RuntimeException.
            val secretKey = keyAlgorithm.loadSecretKey(keyAlias, "AndroidKeyStore", null, null)
                ?: keyAlgorithm.generateSecretKey(keyAlias, "AES", 128, "AndroidKeyStore", "CTR", "NoPadding", false, requireNoEncryption, referenceValue)
            return secretKey
        }
    }
}
