/*
 * Runs TokenApiClient over HttpConnection against a local BankServer that is started before each
 * test and closed after it, with one user holding a known secret and token 0000000042 registered
 * for that user. Each call carries a one-time code computed from the same secret, so the server
 * accepts it. The tests then read the server's tables to see what each call changed. Failures
 * arrive as JsonRpc.RpcException, caught by failure, which carries either the server's code and
 * message or no code and a ConnectionException cause.
 */
package o

import android.net.ConnectivityManager
import app.AttributeValue
import app.HotpGenerator
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Assert.fail
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import server.BankServer
import server.ReplyServer

@RunWith(RobolectricTestRunner::class)
class TokenApiClientTest {

    private val context = RuntimeEnvironment.getApplication()
    /**
     * The server's user record and otp share this secret, so the codes the test computes match the
     * ones the server checks.
     */
    private val secret = "12345678901234567890".toByteArray()
    private lateinit var server: BankServer
    private lateinit var client: TokenApi

    @Before
    fun startServer() {
        server = BankServer().start()
        server.users["ana"] = BankServer.User("ana", "1234", mutableListOf(), secret)
        server.tokens["0000000042"] = BankServer.Token("ana", 7)
        client = TokenApiClient(context, HttpConnection(context, server.address))
    }

    @After
    fun stopServer() = server.close()

    /** The user's current m-token code (TOTP, 6 digits). */
    private fun otp() = HotpGenerator.generate(secret, AttributeValue.ofLong(System.currentTimeMillis() / 30_000),
        AttributeValue.ofLong(6), AttributeValue.ofBoolean(false), AttributeValue.ofLong(-1)).toString()

    /**
     * Returns the RpcException the call throws; fail reports any other outcome, and the throw
     * after it only gives the function a value on every path, since Kotlin cannot see that fail
     * never returns.
     */
    private fun failure(call: () -> Unit): JsonRpc.RpcException {
        try {
            call()
        } catch (e: JsonRpc.RpcException) {
            return e
        }
        fail("no RpcException")
        throw AssertionError()
    }

    @Test
    fun accessTokenAndPinChangeComeFromTheTokenServer() {
        val token = client.getAccessToken(7, "0000000042", otp())
        // The server maps each access token it issues back to the token serial it was issued for.
        assertEquals("0000000042", server.accessTokens[token.accessToken])
        val change = client.changeMobilePin(7, "0000000042", "mUCI", otp())
        assertEquals("ana", server.activationCodes[change.activationCode])
    }

    @Test
    fun activationMovesTheTokenToANewSerialOfTheApp() {
        val onNew = client.activateTokenOnNewMobileApp(7, "0000000042", 2, otp(), "mUCI", "", "")
        assertEquals("0000000042", onNew.tokensnArchived)
        assertEquals(server.tokens[onNew.tokensnActivated]!!.appId, onNew.sxsMobileApplicationId)
        val onExisting = client.activateTokenOnExistingMobileApp(7, onNew.sxsMobileApplicationId, onNew.tokensnActivated, 2, otp(), "mUCI", "si.app", "android")
        assertEquals(onNew.tokensnActivated, onExisting.tokensnArchived)
        assertEquals(onNew.sxsMobileApplicationId, server.tokens[onExisting.tokensnActivated]!!.appId)
        // Both moves archive the token they start from, so the original serial ends up archived.
        assertTrue(server.tokens["0000000042"]!!.archived)
    }

    @Test
    fun theServersErrorReachesTheCallerWithItsCode() {
        // A wrong one-time code is refused with the server's own error code.
        assertEquals(90003, failure { client.getAccessToken(7, "0000000042", "000000") }.code)
        // A serial with quotes and a non-ASCII letter checks that the request and the error
        // message come through unchanged.
        val unknown = failure { client.changeMobilePin(7, "\"č\" 99", "mUCI", otp()) }
        assertEquals(404, unknown.code)
        assertEquals("No token \"č\" 99", unknown.message)
    }

    @Test
    fun aServerThatIsGoneFailsTheCallWithoutACode() {
        // Nothing listens on port 1 of the loopback address, so the connection fails and the
        // exception has no code.
        val gone = failure { TokenApiClient(context, HttpConnection(context, "http://127.0.0.1:1/")).getAccessToken(7, "0000000042", otp()) }
        assertNull(gone.code)
        assertTrue(gone.cause is ConnectionException)
        // With no active network the call fails with a ConnectionException too, even though the
        // server is running.
        shadowOf(context.getSystemService(ConnectivityManager::class.java)).setActiveNetworkInfo(null)
        assertTrue(failure { client.getAccessToken(7, "0000000042", otp()) }.cause is ConnectionException)
    }

    @Test
    fun aMalformedOrFailedReplyFailsTheCall() {
        // ReplyServer answers with whatever reply and status the test sets; use closes it when the
        // block ends.
        ReplyServer().use { raw ->
            val other = TokenApiClient(context, HttpConnection(context, raw.url))
            // A jsonrpc version other than 2.0 fails the call; only the fact that it fails is
            // checked.
            raw.reply = """{"jsonrpc": "2.1", "result": {"accessToken": "a"}, "id": 0}"""
            failure { other.getAccessToken(7, "0000000042", otp()) }
            // A result without accessToken fails with a message that names the missing field.
            raw.reply = """{"jsonrpc": "2.0", "result": {}, "id": 0}"""
            assertEquals("Missing required request data field: 'accessToken'.", failure { other.getAccessToken(7, "0000000042", otp()) }.message)
            // An HTTP 500 fails with the status code and its reason phrase in the message.
            raw.status = 500
            assertEquals("Unable to execute method: 500 - Internal Server Error", failure { other.getAccessToken(7, "0000000042", otp()) }.message)
        }
    }
}
