/*
 * Adapts SSL sockets backed by the Conscrypt provider: it enables session tickets, sets ALPN
 * protocol names, and reads back the negotiated application protocol. Each socket operation first
 * calls matchesSocket, so non-Conscrypt sockets are left untouched. The companion factory offers
 * an adapter only when both the availability check and the Conscrypt socket check pass.
 */
package app

import javax.net.ssl.SSLSocket

import org.conscrypt.Conscrypt

class ConscryptSocketAdapter() : SocketAdapter {
    override fun isSupported(): Boolean =
            ParserGroupProcessor.isAvailable()

    override fun configureTlsExtensions(sslSocket: SSLSocket, hostname: String?, protocols: List<Protocol>) {
        if (matchesSocket(sslSocket)) {
            Conscrypt.setUseSessionTickets((sslSocket), true)

            // The names are derived from the protocol list and turned into an array because the
            // Conscrypt setter takes a String array.
            val names: Array<String> = Platform.alpnProtocolNames(protocols).toTypedArray()
            Conscrypt.setApplicationProtocols((sslSocket), names)
        }
    }

    override fun applicationProtocol(sslSocket: SSLSocket): String? {
        return if (matchesSocket(sslSocket)) {
            Conscrypt.getApplicationProtocol((sslSocket))
        } else {
            null
        }
    }

    override fun matchesSocket(sslSocket: SSLSocket): Boolean {
        return Conscrypt.isConscrypt((sslSocket))
    }

    companion object {
        val factory: Recognizer.Factory = object : Recognizer.Factory {
            // Returns a fresh adapter on each call. The adapter keeps no state, so instances are
            // interchangeable.
            override fun create(sslSocket: SSLSocket): SocketAdapter {
                return ConscryptSocketAdapter()
            }

            override fun canCreateFor(sslSocket: SSLSocket): Boolean {
                return (ParserGroupProcessor.isAvailable()) && Conscrypt.isConscrypt(sslSocket)
            }
        }
    }
}
