/*
 * Exercises ServerConnection against a local BankServer, and for bad replies against a ReplyServer
 * that returns whatever body and status the test sets. Errors come back as RpcException, and
 * codeOf turns a call into the code the caller sees, failing when nothing is thrown. Protected
 * calls need activation first: an activation code, then activateWithOTP with it, then key
 * registration.
 */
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
import server.ReplyServer
import java.math.BigDecimal
import java.net.URI
import java.util.Base64

@RunWith(RobolectricTestRunner::class)
class JsonRpcClientTest {

    private val context = RuntimeEnvironment.getApplication()
    private lateinit var server: BankServer
    private lateinit var connection: ServerConnection

    @Before
    fun startServer() {
        // The server listens on the port of the app's configured server address, so the connection
        // built from the settings reaches it.
        server = BankServer(URI(context.getString(R.string.server_address)).port).start()
        connection = ServerConnection.fromSettings(context)
    }

    @After
    fun stopServer() = server.close()

    private fun codeOf(call: () -> Unit): Int {
        try {
            call()
        } catch (e: RpcException) {
            // The code the tests compare is what IconCompatParcelizer() returns on the caught
            // exception.
            return e.IconCompatParcelizer()
        }
        // fail throws, so the return below only ends the function formally.
        fail("no RpcException")
        return 0
    }

    @Test
    fun serverErrorReachesTheCallerWithTheServersCode() {
        assertEquals(404, codeOf { connection.postRequest("getKeyValueDataPublic", listOf(RpcParam("tag", "none"))) })
        // An unknown method gives JSON-RPC's method-not-found code.
        assertEquals(-32601, codeOf { connection.postRequest("noSuchMethod", null) })
    }

    /** Logs [user] in on [connection] (activation code, then activateWithOTP) and registers [key]. */
    private fun activate(connection: ServerConnection, user: String, key: ByteArray) {
        val code = connection.postRequest("getServiceActivationCodePublic", listOf(RpcParam("userId", user), RpcParam("pin", "1234")))
        connection.postRequest("activateWithOTP", listOf(RpcParam("activationCode", code.fields["activationCode"])))
        connection.postRequest("registerKeys", listOf(RpcParam("hmacKey", Base64.getEncoder().encodeToString(key))))
    }

    @Test
    fun callsAfterActivationCarryTheSessionAndTheirSignature() {
        server.users["ana"] = BankServer.User("ana", "1234", mutableListOf(BankServer.Account("SI56 1910 0000 0123 438", "EUR", BigDecimal("12.50"))))
        val key = ByteArray(32) { it.toByte() }
        activate(connection, "ana", key)
        // The key goes on the connection only after registerKeys, for the calls that follow.
        connection.hmacKey = key
        // The balance comes back as the string "12.50", the account's BigDecimal written out.
        val accounts = connection.postRequest("getFastCheckData", null).fields["accounts"] as List<*>
        assertEquals("12.50", (accounts.single() as Map<*, *>)["balance"])
        assertEquals("AEScreenPanel", connection.postRequest("getScreenManagerProtected", listOf(RpcParam("tag", "prelogin"))).type)
    }

    @Test
    fun malformedOrFailedResponseIsAGeneralRequestError() {
        ReplyServer().use { raw ->
            val client = ServerConnection(raw.url)
            raw.reply = """{"jsonrpc": "2.0", "result": {}}"""
            // All three bad replies, a 2.0 reply with an empty result, a 2.1 reply without a
            // result and a 2.1 reply with status 500, map to the same code 1001.
            assertEquals(1001, codeOf { client.postRequest("getKeyValueDataPublic", null) })
            raw.reply = """{"jsonrpc": "2.1"}"""
            assertEquals(1001, codeOf { client.postRequest("getKeyValueDataPublic", null) })
            raw.reply = """{"jsonrpc": "2.1", "result": {}}"""
            raw.status = 500
            assertEquals(1001, codeOf { client.postRequest("getKeyValueDataPublic", null) })
        }
    }
}
