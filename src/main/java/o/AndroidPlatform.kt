/*
 * Routes TLS setup on Android API 29 and newer through an ordered list of socket adapters. The
 * list is built once per instance and keeps only adapters that report themselves supported. Each
 * socket operation picks the first adapter whose matchesSocket accepts the socket. When no adapter
 * matches, configuration does nothing and no protocol is reported. Cleartext permission comes from
 * the system NetworkSecurityPolicy, and the certificate chain cleaner falls back to the
 * superclass.
 */
package o

import android.os.Build
import android.security.NetworkSecurityPolicy
import javax.net.ssl.SSLSocket
import javax.net.ssl.X509TrustManager
import okhttp3.Protocol
import okhttp3.internal.platform.Platform
import okhttp3.internal.platform.android.Android10SocketAdapter as AndroidSocketAdapter
import okhttp3.internal.platform.android.AndroidSocketAdapter as StandardSocketAdapter
import okhttp3.internal.platform.android.BouncyCastleSocketAdapter as DefaultProviderHolder
import okhttp3.internal.platform.android.ConscryptSocketAdapter as SecurityProviderSocketAdapter
import okhttp3.internal.platform.android.DeferredSocketAdapter as SocketAdapter
import okhttp3.internal.tls.CertificateChainCleaner

/**
 * Platform for Android API 29 and newer. TLS extensions are configured through the first
 * supported socket adapter that matches the socket.
 */
class AndroidPlatform : Platform() {
  /**
   * Order sets priority because find returns the first match, so AndroidSocketAdapter wins
   * whenever it is supported; listOfNotNull drops its null slot otherwise.
   */
  private val providers = listOfNotNull(
      if (AndroidSocketAdapter.isSupported()) AndroidSocketAdapter() else null,
      SocketAdapter(StandardSocketAdapter.playProviderFactory),
      SocketAdapter(SecurityProviderSocketAdapter.factory),
      SocketAdapter(DefaultProviderHolder.factory)
  ).filter { it.isSupported() }

  override fun configureTlsExtensions(
    sslSocket: SSLSocket,
    hostname: String?,
    protocols: List<Protocol>
  ) {
    // A socket that no adapter matches is left unconfigured rather than raising an error.
    val provider = providers.find { it.matchesSocket(sslSocket) }
    provider?.configureTlsExtensions(sslSocket, hostname, protocols)
  }

  override fun getSelectedProtocol(sslSocket: SSLSocket): String? {
    val provider = providers.find { it.matchesSocket(sslSocket) }
    return provider?.getSelectedProtocol(sslSocket)
  }

  override fun isCleartextTrafficPermitted(hostname: String): Boolean {
    return NetworkSecurityPolicy.getInstance().isCleartextTrafficPermitted(hostname)
  }

  override fun buildCertificateChainCleaner(trustManager: X509TrustManager): CertificateChainCleaner {
    // buildIfSupported returning null selects the superclass cleaner.
    return PlatformCertificateChainCleaner.buildIfSupported(trustManager) ?: super.buildCertificateChainCleaner(trustManager)
  }

  companion object {
    /**
     * Evaluated once, when the companion initializes, and true only on Android with SDK_INT of at
     * least 29.
     */
    @JvmStatic
    val isSupported: Boolean = Platform.isAndroid &&
        Build.VERSION.SDK_INT >= 29
  }
}
