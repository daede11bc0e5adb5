package o;

import javax.net.ssl.X509TrustManager;

import okhttp3.internal.platform.android.AndroidCertificateChainCleaner;
import okhttp3.internal.tls.CertificateChainCleaner;

/**
 * Reaches okhttp's Android certificate chain cleaner ({@code AndroidCertificateChainCleaner.buildIfSupported},
 * internal to Kotlin callers), which {@code o.AndroidPlatform} (okhttp's {@code Android10Platform}) builds.
 */
public final class PlatformCertificateChainCleaner {
    private PlatformCertificateChainCleaner() {
    }

    public static CertificateChainCleaner buildIfSupported(X509TrustManager trustManager) {
        return AndroidCertificateChainCleaner.Companion.buildIfSupported(trustManager);
    }
}
