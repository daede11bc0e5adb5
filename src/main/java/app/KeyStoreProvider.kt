/*
 * Puts key storage in a platform keystore behind one interface, with the implementation picked
 * once by API level. The load methods share the companion's getEntry, which opens a KeyStore of
 * the named type, reads the alias and turns any failure into null. Each loader then narrows the
 * entry to the kind of key it wants. The short generateKeyPair fills in fixed defaults and
 * delegates to the full overload that implementations supply. UnsupportedKeyProvider, chosen below
 * JELLY_BEAN_MR2, throws on every call.
 */
package app

import android.content.Context
import android.os.Build
import android.security.keystore.KeyProperties
import o.DefaultKeyStoreOperations
import o.LegacyKeyStoreAdapter
import java.io.IOException
import java.math.BigInteger
import java.security.Key
import java.security.KeyPair
import java.security.KeyStore
import java.security.KeyStoreException
import java.security.NoSuchAlgorithmException
import java.security.PrivateKey
import java.security.PublicKey
import java.security.cert.CertificateException
import javax.crypto.SecretKey

interface KeyStoreProvider {
    fun isSupported(): Boolean

    fun isKeyAvailable(keyProvider: () -> Key, keyAlias: String): Boolean

    fun loadSecretKey(
        alias: String,
        keyStoreType: String,
        storeParameter: KeyStore.LoadStoreParameter?,
        protectionParameter: KeyStore.ProtectionParameter?
    ): SecretKey? {
        // A missing alias, a failed load or an entry of another kind, such as a private key entry,
        // all give null rather than an error.
        return getEntry(alias, keyStoreType, storeParameter, protectionParameter)
            ?.let { it as? KeyStore.SecretKeyEntry }?.secretKey
    }

    fun generateSecretKey(
        alias: String,
        algorithm: String,
        keySize: Int,
        blockMode: String,
        encryptionPaddings: String,
        digests: String,
        randomizedEncryptionRequired: Boolean,
        userAuthenticationRequired: Boolean,
        isStrongBoxBacked: Boolean
    ): SecretKey

    fun loadPrivateKey(
        alias: String,
        keyStoreType: String,
        storeParameter: KeyStore.LoadStoreParameter?,
        protectionParameter: KeyStore.ProtectionParameter?
    ): PrivateKey? {
        // Only a PrivateKeyEntry yields a key; a secret key entry under the same alias gives null.
        return getEntry(alias, keyStoreType, storeParameter, protectionParameter)
            ?.let { it as? KeyStore.PrivateKeyEntry }?.privateKey
    }

    @Throws(
        IOException::class,
        KeyStoreException::class,
        NoSuchAlgorithmException::class,
        CertificateException::class
    )
    /**
     * The public key comes from the certificate stored with a private key entry. getEntry catches
     * every exception, so this default body never raises the exceptions it declares; only
     * overrides can.
     */
    fun loadPublicKey(
        alias: String,
        keyStoreType: String,
        storeParameter: KeyStore.LoadStoreParameter?,
        protectionParameter: KeyStore.ProtectionParameter?
    ): PublicKey? {
        return getEntry(alias, keyStoreType, storeParameter, protectionParameter)
            ?.let { it as? KeyStore.PrivateKeyEntry }?.certificate?.publicKey
    }

    fun generateKeyPair(
        context: Context,
        alias: String,
        type: String,
        keyStoreType: String,
        validityYears: Int,
        serialNumber: BigInteger,
        purposes: Int,
        subject: String,
        userAuthenticationRequired: Boolean,
        isStrongBoxBacked: Boolean
    ): KeyPair

    // RSA key pair in the Android keystore
    fun generateKeyPair(
        context: Context,
        alias: String,
        purposes: Int,
        subject: String,
        userAuthenticationRequired: Boolean,
        isStrongBoxBacked: Boolean
    ): KeyPair {
        // Fixed defaults: RSA, the "AndroidKeyStore" type, 10 passed as validityYears and serial
        // number one.
        return generateKeyPair(
            context,
            alias,
            KeyProperties.KEY_ALGORITHM_RSA,
            "AndroidKeyStore",
            10,
            BigInteger.ONE,
            purposes,
            subject,
            userAuthenticationRequired,
            isStrongBoxBacked
        )
    }

    companion object {
        // Implementation chosen by the platform's API level
        val instance: KeyStoreProvider by lazy {
            // JELLY_BEAN_MR2 up to but not including M uses LegacyKeyStoreAdapter, M up to but not
            // including P uses KeyStoreHelper, and P and later use DefaultKeyStoreOperations. The
            // lazy delegate evaluates this on first access and then keeps the result.
            when (Build.VERSION.SDK_INT) {
                in 1 until Build.VERSION_CODES.JELLY_BEAN_MR2 -> UnsupportedKeyProvider
                in Build.VERSION_CODES.JELLY_BEAN_MR2..(Build.VERSION_CODES.M - 1) -> LegacyKeyStoreAdapter
                in Build.VERSION_CODES.M..(Build.VERSION_CODES.P - 1) -> KeyStoreHelper
                else -> DefaultKeyStoreOperations.instance
            }
        }

        fun getEntry(
            alias: String,
            keyStoreType: String,
            storeParameter: KeyStore.LoadStoreParameter?,
            protectionParameter: KeyStore.ProtectionParameter?
        ): KeyStore.Entry? {
            var entry: KeyStore.Entry? = null
            // Any Exception, not only keystore ones, is swallowed, so callers cannot tell a
            // missing alias from a keystore that failed to load.
            try {
                entry = loadEntry(alias, keyStoreType, storeParameter, protectionParameter)
            } catch (e: Exception) {
                // A keystore or entry that cannot be read yields null
            }

            return entry
        }

        private fun loadEntry(
            alias: String,
            keyStoreType: String,
            storeParameter: KeyStore.LoadStoreParameter?,
            protectionParameter: KeyStore.ProtectionParameter?
        ): KeyStore.Entry? {
            val keyStore = KeyStore.getInstance(keyStoreType)
            // A KeyStore must be loaded before getEntry, which otherwise throws KeyStoreException;
            // the store is reloaded on every call.
            keyStore.load(storeParameter)
            // getEntry returns null when the alias is absent.
            val entry = keyStore.getEntry(alias, protectionParameter)
            return entry
        }
    }

    /**
     * Every member throws RuntimeException, isSupported included, so callers see an exception
     * rather than a false result.
     */
    object UnsupportedKeyProvider : KeyStoreProvider {
        override fun isSupported() = throw RuntimeException("Not supported")

        override fun isKeyAvailable(keyProvider: () -> Key, keyAlias: String) =
            throw RuntimeException("Not supported")

        /**
         * These overrides replace the interface's default loaders, so they throw before any
         * keystore is opened.
         */
        override fun loadSecretKey(
            alias: String,
            keyStoreType: String,
            storeParameter: KeyStore.LoadStoreParameter?,
            protectionParameter: KeyStore.ProtectionParameter?
        ) = throw RuntimeException("Not supported")

        override fun generateSecretKey(
            alias: String,
            algorithm: String,
            keySize: Int,
            blockMode: String,
            encryptionPaddings: String,
            digests: String,
            randomizedEncryptionRequired: Boolean,
            userAuthenticationRequired: Boolean,
            isStrongBoxBacked: Boolean
        ) = throw RuntimeException("Not supported")

        override fun loadPrivateKey(
            alias: String,
            keyStoreType: String,
            storeParameter: KeyStore.LoadStoreParameter?,
            protectionParameter: KeyStore.ProtectionParameter?
        ) = throw RuntimeException("Not supported")

        override fun loadPublicKey(
            alias: String,
            keyStoreType: String,
            storeParameter: KeyStore.LoadStoreParameter?,
            protectionParameter: KeyStore.ProtectionParameter?
        ) = throw RuntimeException("Not supported")

        override fun generateKeyPair(
            context: Context,
            alias: String,
            type: String,
            keyStoreType: String,
            validityYears: Int,
            serialNumber: BigInteger,
            purposes: Int,
            subject: String,
            userAuthenticationRequired: Boolean,
            isStrongBoxBacked: Boolean
        ) = throw RuntimeException("Not supported")
    }
}
