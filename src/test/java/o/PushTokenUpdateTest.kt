/*
 * Starts a local BankServer and checks that an activated app uploads a new push token, which
 * arrives as the handle for "service/banking".
 */
package o

import hr.telleza.android.jimba.mUCI.si.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import server.BankServer
import server.waitUntil
import java.net.URI

/** An activated app tells the server its new push handle (action "action/pushUpdate"). */
@RunWith(RobolectricTestRunner::class)
class PushTokenUpdateTest {

    private val app = RuntimeEnvironment.getApplication() as MainApplication
    private lateinit var server: BankServer

    @Before
    fun startServer() {
        // The server listens on the port of the app's configured server address, so the app's own
        // requests reach it.
        server = BankServer(URI(app.getString(R.string.server_address)).port).start()
    }

    @After
    fun stopServer() = server.close()

    @Test
    fun aNewTokenReachesTheServer() {
        // The flag goes into the default preferences file with commit(), so it is written before
        // the service is created.
        app.getSharedPreferences(app.packageName + "_preferences", 0).edit()
            .putBoolean("hr.telleza.android.TOKEN_ACTIVATED", true).commit()
        val service = Robolectric.buildService(PushMessageHandler::class.java).create().get()

        service.onNewToken("token-1")

        // The upload runs asynchronously, so the test waits until the server has recorded a
        // handle.
        waitUntil { server.pushHandles.isNotEmpty() }
        assertEquals(mapOf("service/banking" to "token-1"), server.pushHandles)
    }
}
