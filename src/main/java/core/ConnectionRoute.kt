/*
 * Value holding an address, a proxy and the socket address used to reach it. equals and hashCode
 * both use all three fields, so equal routes hash alike when used as map or set keys.
 */
package core

import java.net.InetSocketAddress
import java.net.Proxy

class ConnectionRoute(

    @JvmField val address: ConnectionAddress,

    @JvmField val proxy: Proxy,

    @JvmField val socketAddress: InetSocketAddress) {

    override fun equals(other: Any?): Boolean {
        if (other is ConnectionRoute) {
            return (other.address == address
                    ) && (other.proxy == proxy
                    ) && (other.socketAddress == socketAddress)
        }

        return false
    }

    override fun hashCode(): Int {
        var result = 17
        result = (31 * result) + address.hashCode()
        result = (31 * result) + proxy.hashCode()
        result = (31 * result) + socketAddress.hashCode()
        return result
    }

    /**
     * Prints only the socket address, so routes that differ only by address or proxy look
     * identical here.
     */
    override fun toString() = "Route{$socketAddress}"
}
