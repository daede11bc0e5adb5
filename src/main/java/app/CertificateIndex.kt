/*
 * Finds a certificate's issuer among a fixed set of certificates. The set is grouped by subject
 * name, and the method picks the first candidate whose public key verifies the certificate's
 * signature.
 */
package app

import java.security.cert.X509Certificate

/**
 * An `IssuerLookup` implementation backed by a collection of certificates that have already been loaded.
 */
class CertificateIndex(vararg certificates: X509Certificate) : IssuerLookup {

    /**
     * Several certificates can share a subject, so each subject maps to a set of certificates, and
     * equal certificates collapse into one entry.
     */
    private val index = certificates.groupBy { it.subjectX500Principal }.mapValues { it.value.toMutableSet() }

    override fun findIssuer(certificate: X509Certificate): X509Certificate? {
        return index[certificate.issuerX500Principal]?.find {
            // verify throws when the key does not match, and any exception means that candidate is
            // rejected.
            try {
                certificate.verify(it.publicKey)
                true
            } catch (e: Exception) {
                false
            }
        }
    }

    override fun equals(other: Any?): Boolean {
        return other === this || other is CertificateIndex && index == other.index
    }

    override fun hashCode(): Int {
        return index.hashCode()
    }
}
