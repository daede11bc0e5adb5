package core

import hr.telleza.android.jimba.mUCI.si.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.fail
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import server.BankServer
import com.sun.net.httpserver.HttpServer
import java.net.InetAddress
import java.net.InetSocketAddress
import java.net.URI

@RunWith(RobolectricTestRunner::class)
class JsonRpcClientTest {

    private val context = RuntimeEnvironment.getApplication()
    private lateinit var server: BankServer
    private lateinit var connection: ServerConnection

    @Before
    fun startServer() {
        server = BankServer(URI(context.getString(R.string.server_address)).port).start()
        server.keyValues["preLogin"] = mapOf("minVersion" to "3.1", "languages" to "sl,en")
        connection = ServerConnection.fromSettings(context)
    }

    @After
    fun stopServer() = server.close()

    private fun codeOf(call: () -> Unit): Int {
        try {
            call()
        } catch (e: RpcException) {
            return e.IconCompatParcelizer()
        }
        fail("no RpcException")
        return 0
    }

    @Test
    fun publicCallReachesTheServerAndReturnsItsResult() {
        val result = connection.postRequest("getKeyValueDataPublic", listOf(RpcParam("tag", "preLogin")))
        assertEquals("KeyValueData", result.type)
        assertEquals(mapOf("minVersion" to "3.1", "languages" to "sl,en"), result.fields["values"])
    }

    @Test
    fun serverErrorReachesTheCallerWithTheServersCode() {
        assertEquals(404, codeOf { connection.postRequest("getKeyValueDataPublic", listOf(RpcParam("tag", "none"))) })
        assertEquals(-32601, codeOf { connection.postRequest("noSuchMethod", null) })
    }

    @Test
    fun droppedConnectionIsAResponseError() {
        server.close()
        assertEquals(1002, codeOf { connection.postRequest("getKeyValueDataPublic", listOf(RpcParam("tag", "preLogin"))) })
    }

    @Test
    fun malformedOrFailedResponseIsAGeneralRequestError() {
        var status = 200
        var reply = ""
        val raw = HttpServer.create(InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0)
        raw.createContext("/") { exchange ->
            val bytes = reply.toByteArray()
            exchange.sendResponseHeaders(status, bytes.size.toLong())
            exchange.responseBody.use { it.write(bytes) }
        }
        raw.start()
        try {
            val client = ServerConnection("http://${raw.address.hostString}:${raw.address.port}/")
            reply = """{"jsonrpc": "2.0", "result": {}}"""
            assertEquals(1001, codeOf { client.postRequest("getKeyValueDataPublic", null) })
            reply = """{"jsonrpc": "2.1"}"""
            assertEquals(1001, codeOf { client.postRequest("getKeyValueDataPublic", null) })
            status = 500
            assertEquals(1001, codeOf { client.postRequest("getKeyValueDataPublic", null) })
        } finally {
            raw.stop(0)
        }
    }
}
