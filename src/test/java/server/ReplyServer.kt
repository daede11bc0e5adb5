package server

import com.sun.net.httpserver.HttpServer
import java.net.InetAddress
import java.net.InetSocketAddress

/** A loopback HTTP server that answers every request with the status and body last set (a malformed or failed reply). */
class ReplyServer : AutoCloseable {
    var status = 200
    var reply = ""
    private val http = HttpServer.create(InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0).apply {
        createContext("/") { exchange ->
            exchange.requestBody.readBytes()
            val bytes = reply.toByteArray()
            exchange.sendResponseHeaders(status, bytes.size.toLong())
            exchange.responseBody.use { it.write(bytes) }
        }
        start()
    }
    val url get() = "http://${http.address.hostString}:${http.address.port}/"

    override fun close() = http.stop(0)
}
