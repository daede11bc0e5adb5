/*
 * Contract for platform TLS hooks: support and socket checks, per-host protocol configuration, and
 * reading the selected protocol.
 */
package o;

import java.util.List;

import javax.net.ssl.SSLSocket;

public interface SocketPlatform {
    void configureTls(SSLSocket socket, String hostname, List<? extends okhttp3.Protocol> protocols);

    String getSelectedProtocol(SSLSocket socket);

    boolean isSupported();

    boolean matchesSocket(SSLSocket socket);
}
