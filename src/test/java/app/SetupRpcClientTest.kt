/*
 * Checks that an error reply to the setup call comes out of SetupRpcClient as an Rpc.CallException
 * carrying the server's code and message.
 */
package app

import o.HttpConnection
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import server.BankServer

@RunWith(RobolectricTestRunner::class)
class SetupRpcClientTest {

    @Test
    fun theServersRefusalOfSetupComesBackWithItsCode() {
        val context = RuntimeEnvironment.getApplication()
        BankServer().start().use { server ->
            val client = SetupRpcClient(HttpConnection(context, server.address))
            // The try yields null if setup returns normally, so the !! below fails the test
            // instead of skipping the checks.
            val refusal = try {
                client.setup("user-key", arrayListOf<Byte>(1, -1))
                null
            } catch (e: Rpc.CallException) {
                e
            }
            // The stand-in serves no setup: it answers "method not found".
            assertEquals(-32601, refusal!!.code)
            assertEquals("Method not found: setup", refusal.message)
        }
    }
}
