/*
 * Contract for deciding whether a peer's presented certificate chain is accepted.
 */
package o;

import java.security.cert.Certificate;

public interface CertificateMatcher {
    boolean matches(Certificate[] peerCertificates);
}
