/*
 * Checks a server certificate chain for a host name through the Android X509TrustManagerExtensions
 * wrapper and turns trust failures into SSLPeerUnverifiedException. Instances come from create,
 * which returns null when the wrapper rejects the trust manager.
 */
package o

import android.net.http.X509TrustManagerExtensions
import java.security.cert.Certificate
import java.security.cert.CertificateException
import java.security.cert.X509Certificate
import javax.net.ssl.SSLPeerUnverifiedException
import javax.net.ssl.X509TrustManager

/**
 * [CertificateValidatorBase] implementation based on [X509TrustManagerExtensions].
 */
class CertificateChainValidator(
    private val trustManager: X509TrustManager,
    private val extensions: X509TrustManagerExtensions,
) : CertificateValidatorBase() {

    /**
     * Validates the given [chain] for [domain] and returns the trusted chain.
     */
    @Suppress("UNCHECKED_CAST")
    override fun clean(chain: List<Certificate>, domain: String): List<Certificate> = try {
        // The list cast is unchecked, so element types are checked only when copied into the
        // array. The auth type is always RSA, and the verified chain returned for domain becomes
        // the result.
        extensions.checkServerTrusted(
            (chain as List<X509Certificate>).toTypedArray(),
            "RSA",
            domain,
        )
    } catch (exception: CertificateException) {
        // The exception class has no cause-taking constructor, so the original
        // CertificateException is attached through initCause.
        throw SSLPeerUnverifiedException(exception.message).apply {
            initCause(exception)
        }
    }

    /**
     * Equality and hashCode use only the trust manager's identity and ignore extensions, so two
     * validators built on the same trust manager are equal.
     */
    override fun equals(other: Any?): Boolean = other is CertificateChainValidator && other.trustManager === trustManager
    override fun hashCode(): Int = System.identityHashCode(trustManager)

    companion object {

        fun create(trustManager: X509TrustManager): CertificateChainValidator? = try {
            X509TrustManagerExtensions(trustManager)
        } catch (exception: IllegalArgumentException) {
            // the trust manager isn't supported by the extensions
            null
        }?.let { extensions ->
            CertificateChainValidator(
                trustManager = trustManager,
                extensions = extensions,
            )
        }
    }
}
