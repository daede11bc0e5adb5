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
}
