/*
 * A single shared KeyStoreProvider that always reports itself supported. It reads keys from a
 * KeyStore of the named type, and it hands key generation and key-availability checks to
 * KeyStoreHelper unchanged. Each load creates a new KeyStore and calls load(null), so no store is
 * cached between calls, and the param and protParam arguments play no part in the lookups. The
 * constructor is private, so callers use instance.
 */
package o

import android.content.Context
import app.KeyStoreHelper
import app.KeyStoreProvider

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

class DefaultKeyStoreOperations private constructor() : KeyStoreProvider {
    private val delegate = KeyStoreHelper

    override fun isSupported(): Boolean =
        true

    override fun loadPrivateKey(alias: String, keyStoreType: String, param: KeyStore.LoadStoreParameter?, protParam: KeyStore.ProtectionParameter?): PrivateKey? {
        val keyStore = KeyStore.getInstance(keyStoreType)
        // A KeyStore must be loaded before getKey; passing null loads it without an input stream
        // or password.
        keyStore.load(null)
        // This gives null when no entry exists for alias, but throws ClassCastException when the
        // entry is a key of another kind.
        return keyStore.getKey(alias, null) as PrivateKey?
    }

    @Throws(IOException::class, KeyStoreException::class, NoSuchAlgorithmException::class, CertificateException::class)
    override fun loadPublicKey(alias: String, keyStoreType: String, param: KeyStore.LoadStoreParameter?, protParam: KeyStore.ProtectionParameter?): PublicKey? {
        val keyStore = KeyStore.getInstance(keyStoreType)
        keyStore.load(null)
        // The public key comes from the certificate stored under alias, so an alias without a
        // certificate yields null.
        return keyStore.getCertificate(alias)?.publicKey
    }

    override fun generateSecretKey(purposes: String, keyAlgorithm: String, keySize: Int, blockMode: String, digest: String, padding: String, needsUnlockedDevice: Boolean, enabled: Boolean, throwIfFlagFalse: Boolean): SecretKey {
        return delegate.generateSecretKey(purposes, keyAlgorithm, keySize, blockMode, digest, padding, needsUnlockedDevice, enabled, throwIfFlagFalse)
    }

    override fun generateKeyPair(context: Context, keyStoreType: String, purposes: String, keyAlgorithm: String,
                                 keySize: Int, size: BigInteger, algoParamSpec: Int, alias: String, enabled: Boolean, throwIfFlagFalse: Boolean): KeyPair {
        return delegate.generateKeyPair(context, keyStoreType, purposes, keyAlgorithm, keySize, size, algoParamSpec, alias, enabled, throwIfFlagFalse)
    }

    override fun isKeyAvailable(accessor: () -> Key, keyName: String): Boolean {
        return delegate.isKeyAvailable(accessor, keyName)
    }

    override fun loadSecretKey(alias: String, keyStoreType: String, param: KeyStore.LoadStoreParameter?, protParam: KeyStore.ProtectionParameter?): SecretKey? {
        val keyStore = KeyStore.getInstance(keyStoreType)
        keyStore.load(null)
        // As with loadPrivateKey, a missing alias gives null and a key of another kind makes the
        // cast throw.
        return (keyStore.getKey(alias, null) as SecretKey?)
    }

    companion object {
        /**
         * Created eagerly with the companion, so every caller shares this one provider.
         */
        @JvmField
        val instance = DefaultKeyStoreOperations()
    }
}
