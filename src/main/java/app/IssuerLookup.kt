package app

import java.security.cert.X509Certificate

/**
 * Finds the trusted certificate that issued a given certificate.
 */
interface IssuerLookup {

    /** The trusted certificate that signed [certificate], or null if none did. */
    fun findIssuer(certificate: X509Certificate): X509Certificate?
}
