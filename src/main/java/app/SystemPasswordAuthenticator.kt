/*
 * Answers HTTP 401 and 407 responses for OkHttp by asking the JVM-wide java.net.Authenticator for
 * credentials and retrying with a Basic authorization header. authenticate parses the matching
 * challenge header and tries each Basic challenge in order. It builds the credential prompt from
 * either the proxy's socket address or the target URL. resolveAddress supplies the InetAddress
 * that the prompt needs, using the route's DNS or the fallback resolver. When no Basic challenge
 * yields credentials, null is returned and OkHttp does not retry.
 */
package app

import java.net.Authenticator
import java.net.HttpURLConnection
import java.net.InetAddress
import java.net.InetSocketAddress
import java.net.PasswordAuthentication
import java.net.Proxy
import java.net.UnknownHostException
import okhttp3.Authenticator as HttpAuthenticator
import okhttp3.Challenge
import okhttp3.Credentials
import okhttp3.Dns as HostResolver
import okhttp3.HttpUrl as RequestUrl
import okhttp3.Request as HttpRequest
import okhttp3.Response as HttpResponse
import okhttp3.Route
import okhttp3.internal.http.parseChallenges

class SystemPasswordAuthenticator : HttpAuthenticator {
    /**
     * Fallback resolver, used when the route carries no address DNS.
     */
    private val template: HostResolver

    private constructor(dns: HostResolver) {
        this.template = dns
    }

    constructor() : this(HostResolver.SYSTEM)

    @Throws(UnknownHostException::class)
    override fun authenticate(route: Route?, response: HttpResponse): HttpRequest? {
        val headers = response.headers

        // Any other status code produces no challenges, so the loop is skipped and null is
        // returned.
        val challenges = when (response.code) {
            HttpURLConnection.HTTP_UNAUTHORIZED -> headers.parseChallenges("WWW-Authenticate")
            HttpURLConnection.HTTP_PROXY_AUTH -> headers.parseChallenges("Proxy-Authenticate")
            else -> emptyList<Challenge>()
        }

        val request = response.request
        val url = request.url
        // A 407 means the proxy, not the origin server, is asking. This choice selects the host,
        // port, requestor type and header name used below.
        val proxyAuthorization = response.code == HttpURLConnection.HTTP_PROXY_AUTH
        val proxy = route?.proxy ?: Proxy.NO_PROXY
        for (challenge in challenges) {
            // Non-Basic schemes are skipped; the first Basic challenge that obtains credentials
            // wins.
            if (challenge.scheme.equals("Basic", ignoreCase = true)) {
                val dns = route?.address?.dns ?: this.template
                val passwordAuthentication: PasswordAuthentication?
                if (proxyAuthorization) {
                    // For proxy prompts, the proxy's socket host and port are reported, while the
                    // URL still describes the request target.
                    val inetSocketAddress = proxy.address() as InetSocketAddress
                    val hostName = inetSocketAddress.hostName
                    passwordAuthentication = Authenticator.requestPasswordAuthentication(
                        hostName,
                        resolveAddress(proxy, url, dns),
                        inetSocketAddress.port,
                        url.scheme,
                        challenge.authParams["realm"],
                        challenge.scheme,
                        url.toUrl(),
                        Authenticator.RequestorType.PROXY
                    )
                } else {
                    passwordAuthentication = Authenticator.requestPasswordAuthentication(
                        url.host,
                        resolveAddress(proxy, url, dns),
                        url.port,
                        url.scheme,
                        challenge.authParams["realm"],
                        challenge.scheme,
                        url.toUrl(),
                        Authenticator.RequestorType.SERVER
                    )
                }
                if (passwordAuthentication != null) {
                    val headerName = if (proxyAuthorization) "Proxy-Authorization" else "Authorization"
                    val userName = passwordAuthentication.userName
                    // The challenge's charset is used to encode the user name and password before
                    // Credentials.basic Base64-encodes them into the header value.
                    val credential = Credentials.basic(userName, String(passwordAuthentication.password), challenge.charset)
                    val builder = request.newBuilder()
                    // header replaces any existing value with the same name instead of adding a
                    // second one.
                    builder.header(headerName, credential)
                    return builder.build()
                }
            }
        }
        return null
    }

    @Throws(UnknownHostException::class)
    private fun resolveAddress(proxy: Proxy, url: RequestUrl, dns: HostResolver): InetAddress {
        // dns.lookup throws UnknownHostException when the host cannot be resolved, and that
        // exception propagates out of authenticate.
        when (proxy.type()) {
            // A direct connection has no proxy address, so the target host is resolved instead.
            Proxy.Type.DIRECT -> return dns.lookup(url.host).first()
            else -> {}
        }

        // For a non-direct proxy, the address already held by the proxy's socket address is
        // returned without a lookup.
        return (proxy.address() as InetSocketAddress).address
    }
}
