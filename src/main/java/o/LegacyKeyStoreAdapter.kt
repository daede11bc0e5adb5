/*
 * Implements KeyStoreProvider by passing loads to the interface's default implementations with
 * both parameter arguments set to null. New key pairs are built from a KeyPairGeneratorSpec with a
 * subject made from the alias and the package name, the given serial number, and a validity window
 * that starts now. isSupported returns false, and isKeyAvailable asks KeyChain whether the key's
 * algorithm is bound to hardware.
 */
package o

import android.content.Context
import android.security.KeyChain
import android.security.KeyPairGeneratorSpec
import app.KeyStoreProvider
import java.math.BigInteger
import java.security.Key
import java.security.KeyPair
import java.security.KeyPairGenerator
import java.security.KeyStore
import java.security.PrivateKey
import java.security.PublicKey
import java.util.Calendar
import javax.crypto.SecretKey
import javax.security.auth.x500.X500Principal

/**
 * Key store access built on KeyPairGeneratorSpec; secret key generation is not supported here.
 */
object LegacyKeyStoreAdapter : KeyStoreProvider {

    override fun loadPublicKey(
        keyAlias: String,
        androidKeyStore: String,
        loadStoreParameter: KeyStore.LoadStoreParameter?,
        protectionParameter: KeyStore.ProtectionParameter?
    ): PublicKey? {
        // The caller's load and protection parameters are dropped here, and the same happens in
        // the secret and private key loads.
        return super.loadPublicKey(keyAlias, androidKeyStore, null, null)
    }

    override fun generateSecretKey(
        keyAlias: String,
        keyAlgorithm: String,
        keyLength: Int,
        androidKeyStore: String,
        blockModeString: String,
        encryptionPaddingsString: String,
        referenceUid: Boolean,
        keyUnlockRequired: Boolean,
        checkedBoolean: Boolean
    ): SecretKey {
        // When this adapter is KeyStoreProvider.instance, AndroidKeyStoreKeys.getSecretKey reaches
        // this after a failed lookup and gets this RuntimeException.
        throw RuntimeException("Unsupported")
    }

    override fun loadSecretKey(
        keyAlias: String,
        androidKeyStore: String,
        loadStoreParameter: KeyStore.LoadStoreParameter?,
        protectionParameter: KeyStore.ProtectionParameter?
    ): SecretKey? {
        return super.loadSecretKey(keyAlias, androidKeyStore, null, null)
    }

    override fun isSupported(): Boolean {
        return false
    }

    override fun loadPrivateKey(
        keyAlias: String,
        androidKeyStore: String,
        loadStoreParameter: KeyStore.LoadStoreParameter?,
        protectionParameter: KeyStore.ProtectionParameter?
    ): PrivateKey? {
        return super.loadPrivateKey(keyAlias, androidKeyStore, null, null)
    }

    override fun generateKeyPair(
        context: Context,
        keyAlias: String,
        keyAlgorithm: String,
        androidKeyStore: String,
        year: Int,
        serialNumber: BigInteger,
        organizationalUnit: Int,
        organization: String,
        strongBoxBacked: Boolean,
        useJCA: Boolean
    ): KeyPair {
        val start = Calendar.getInstance()
        val notBefore = start.time
        // Calendar.add mutates start, so notBefore has to be read first; notAfter ends up year
        // units of field 1 after now.
        start.add(1, year)
        val notAfter = start.time

        val spec = KeyPairGeneratorSpec.Builder(context)
            .setAlias(keyAlias)
            .setSubject(X500Principal("CN=" + keyAlias + ", OU=" + context.packageName))
            .setSerialNumber(serialNumber)
            .setStartDate(notBefore)
            .setEndDate(notAfter)
            .build()

        // The algorithm and provider names both come from the caller, and getInstance throws when
        // that provider lacks the algorithm.
        val generator = KeyPairGenerator.getInstance(keyAlgorithm, androidKeyStore)
        generator.initialize(spec)
        return generator.generateKeyPair()
    }

    override fun isKeyAvailable(keyProvider: () -> Key, currentPackageName: String): Boolean {
        return try {
            // Any exception from keyProvider or from the check yields false, so a missing key and
            // an unbound algorithm give the same answer.
            KeyChain.isBoundKeyAlgorithm(keyProvider.invoke().algorithm)
        } catch (e: Exception) {
            false
        }
    }
}
