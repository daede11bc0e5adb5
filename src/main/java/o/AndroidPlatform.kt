package o

import android.os.Build
import android.security.NetworkSecurityPolicy
import javax.net.ssl.SSLSocket
import javax.net.ssl.X509TrustManager

/**
 * Platform for Android API 29 and newer. TLS extensions are configured through the first
 * supported socket adapter that matches the socket.
 */
class AndroidPlatform : Platform() {
  /**
   * Order matters: lookups take the first adapter whose matchesSocket accepts the socket.
   * Unsupported adapters are dropped once, at construction.
   */
  private val providers = listOfNotNull(
      if (AndroidSocketAdapter.isAvailable()) AndroidSocketAdapter() else null,
      SocketAdapter(StandardSocketAdapter.socketAdapterFactory()),
      SocketAdapter(SecurityProviderSocketAdapter.socketAdapterFactory()),
      SocketAdapter(DefaultProviderHolder.socketAdapterFactory())
  ).filter { it.isSupported() }

  override fun configureTlsExtensions(
    sslSocket: SSLSocket,
    hostname: String?,
    protocols: List<Protocol>
  ) {
    // With no matching adapter the socket is left unconfigured, and getSelectedProtocol returns
    // null.
    val provider = providers.find { it.matchesSocket(sslSocket) }
    provider?.configureSocket(sslSocket, hostname, protocols)
  }

  override fun getSelectedProtocol(sslSocket: SSLSocket): String? {
    val provider = providers.find { it.matchesSocket(sslSocket) }
    return provider?.selectedProtocol(sslSocket)
  }

  override fun isCleartextTrafficPermitted(hostname: String): Boolean {
    return NetworkSecurityPolicy.getInstance().isCleartextTrafficPermitted(hostname)
  }

  override fun buildCertificateChainCleaner(trustManager: X509TrustManager): CertificateChainCleaner? {
    // Uses the platform cleaner when buildIfSupported returns one, otherwise the base
    // implementation.
    return PlatformCertificateChainCleaner.buildIfSupported(trustManager) ?: super.buildCertificateChainCleaner(trustManager)
  }

  companion object {
    @JvmStatic
    val isSupported: Boolean = Platform.isAndroid() &&
        Build.VERSION.SDK_INT >= 29
  }
}
