/*
 * Creates and inspects keys through the JCA with Android KeyGenParameterSpec settings, for both
 * RSA-style key pairs and symmetric secret keys. Every generated key is limited to encrypt and
 * decrypt purposes. Its user-authentication and, on API 24+, biometric-enrollment options are set
 * from the caller's arguments. The three load methods drop the caller's load-store parameter and
 * password and call the KeyStoreProvider defaults with nulls. isKeyAvailable reports whether an
 * existing key lives in secure hardware, turning any failure into false.
 */
package app

import android.content.Context
import android.os.Build
import android.security.keystore.KeyGenParameterSpec
import android.security.keystore.KeyInfo
import android.security.keystore.KeyProperties
import java.math.BigInteger
import java.security.Key
import java.security.KeyFactory
import java.security.KeyPair
import java.security.KeyPairGenerator
import java.security.KeyStore
import java.security.PrivateKey
import java.security.PublicKey
import java.util.Calendar
import java.util.Date
import javax.crypto.KeyGenerator
import javax.crypto.SecretKey
import javax.crypto.SecretKeyFactory
import javax.security.auth.x500.X500Principal

object KeyStoreHelper : KeyStoreProvider {

    override fun loadPublicKey(
        alias: String,
        provider: String,
        loadStoreParameter: KeyStore.LoadStoreParameter?,
        password: KeyStore.ProtectionParameter?,
    ): PublicKey? = super.loadPublicKey(alias, provider, null, null)

    override fun loadSecretKey(
        alias: String,
        provider: String,
        loadStoreParameter: KeyStore.LoadStoreParameter?,
        password: KeyStore.ProtectionParameter?,
    ): SecretKey? = super.loadSecretKey(alias, provider, null, null)

    override fun loadPrivateKey(
        alias: String,
        provider: String,
        loadStoreParameter: KeyStore.LoadStoreParameter?,
        password: KeyStore.ProtectionParameter?,
    ): PrivateKey? =
        super.loadPrivateKey(alias, provider, null, null)

    override fun generateKeyPair(
        context: Context,
        alias: String,
        keyAlgorithm: String,
        provider: String,
        years: Int,
        serialNumber: BigInteger,
        keysize: Int,
        blockMode: String,
        userAuthenticationRequired: Boolean,
        invalidatedByBiometricEnrollment: Boolean,
    ): KeyPair {
        // The validity window starts now and ends years later; for example, years = 2 makes the
        // key and certificate expire two calendar years from the moment of the call.
        val startDate: Date
        val endDate: Date

        val calendar = Calendar.getInstance()
        startDate = calendar.time

        calendar.add(Calendar.YEAR, years)
        endDate = calendar.time

        // The self-signed certificate subject combines the alias as CN and the app package name as
        // OU, and the padding is fixed to RSA PKCS#1 whatever keyAlgorithm is passed.
        val builderParams = KeyGenParameterSpec.Builder(
            alias,
            KeyProperties.PURPOSE_ENCRYPT or KeyProperties.PURPOSE_DECRYPT
        )
            .setCertificateSubject(X500Principal("CN=" + alias + ", OU=" + context.packageName))
            .setCertificateSerialNumber(serialNumber)
            .setKeyValidityStart(startDate)
            .setKeyValidityEnd(endDate)
            .setEncryptionPaddings(KeyProperties.ENCRYPTION_PADDING_RSA_PKCS1)
            .setUserAuthenticationRequired(userAuthenticationRequired)

        // A keysize of zero or below leaves the provider's default size in place.
        if (keysize > 0) builderParams.setKeySize(keysize)

        // An empty blockMode string means no block modes are declared for the pair.
        if (blockMode.isNotEmpty()) builderParams.setBlockModes(blockMode)

        // setInvalidatedByBiometricEnrollment exists only from API 24, so older devices skip it
        // and keep the platform behaviour.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N)
            builderParams.setInvalidatedByBiometricEnrollment(invalidatedByBiometricEnrollment)

        val parameterSpec = builderParams.build()

        // The generator is initialized with the finished spec, so the builder must be complete
        // before this point.
        val keyPairGenerator = KeyPairGenerator.getInstance(keyAlgorithm, provider)
        keyPairGenerator.initialize(parameterSpec)

        return keyPairGenerator.generateKeyPair()
    }

    override fun generateSecretKey(
        alias: String,
        keyAlgorithm: String,
        keysize: Int,
        provider: String,
        blockMode: String,
        padding: String,
        randomizedEncryptionRequired: Boolean,
        userAuthenticationRequired: Boolean,
        invalidatedByBiometricEnrollment: Boolean,
    ): SecretKey {
        val generator = KeyGenerator.getInstance(keyAlgorithm, provider)

        // Unlike generateKeyPair, every argument here is applied unconditionally, so keysize,
        // blockMode and padding must all be valid for the chosen algorithm.
        val builderParams = KeyGenParameterSpec.Builder(
            alias,
            KeyProperties.PURPOSE_ENCRYPT or KeyProperties.PURPOSE_DECRYPT
        )
            .setKeySize(keysize)
            .setBlockModes(blockMode)
            .setEncryptionPaddings(padding)
            .setRandomizedEncryptionRequired(randomizedEncryptionRequired)
            .setUserAuthenticationRequired(userAuthenticationRequired)

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N)
            builderParams.setInvalidatedByBiometricEnrollment(invalidatedByBiometricEnrollment)

        generator.init(builderParams.build())
        return generator.generateKey()
    }

    override fun isSupported(): Boolean = true

    /**
     * The supplier is invoked inside the try, so a supplier that throws also yields false rather
     * than propagating.
     */
    override fun isKeyAvailable(
        providerSupplier: () -> Key,
        provider: String
    ): Boolean =
        try {
            // Secret keys need SecretKeyFactory and asymmetric keys need KeyFactory to produce a
            // KeyInfo, both looked up by the key's own algorithm and the given provider.
            val key = providerSupplier.invoke()
            (
                    if (key is SecretKey)
                        SecretKeyFactory.getInstance(key.algorithm, provider)
                            .getKeySpec(key, KeyInfo::class.java) as KeyInfo
                    else
                        KeyFactory.getInstance(key.algorithm, provider)
                            .getKeySpec(key, KeyInfo::class.java)
                    )
                .isInsideSecureHardware
        } catch (e: Exception) {
            // Any exception, such as a provider or algorithm that cannot return KeyInfo, is
            // reported as "not available".
            false
        }
}
