/*
 * Exercises the m-token PIN change through ChangePinActivity against an in-process BankServer.
 * Before each test the server starts on the token server's port, gets a user and a token, the
 * token is activated locally under a PIN, and the app's customer is set. changePin fills the three
 * PIN fields, taps the screen's only AppButton and waits until the activity either finishes or
 * shows an error. The tests then check server state and which PIN still opens the stored token.
 */
package o

import android.os.Looper
import android.view.ViewGroup
import hr.telleza.android.jimba.mUCI.si.R
import java.net.URI
import java.time.Duration
import javax.crypto.AEADBadTagException
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import server.BankServer
import server.waitUntil

/** The m-token moved onto the app is kept under the user's PIN; the PIN change sends changeMobilePin. */
@RunWith(RobolectricTestRunner::class)
class MobileTokenTest {

    private val app = RuntimeEnvironment.getApplication() as MainApplication
    private lateinit var server: BankServer

    @Before
    fun startServer() {
        // The port comes from the configured token server address, so the app's requests reach
        // this server.
        server = BankServer(URI(app.getString(R.string.token_server_address)).port).start()
        server.users["ana"] = BankServer.User("ana", "2468", mutableListOf(), "12345678901234567890".toByteArray())
        server.tokens["0000000042"] = BankServer.Token("ana", app.resources.getInteger(R.integer.token_organization_id))
        // The token is activated under 480516, which the tests then enter as the current PIN.
        MobileToken.from(app).activate("ana", "0000000042", 2, "12345678901234567890".toByteArray(), "480516")
        app.customer = "ana"
    }

    @After
    fun stopServer() = server.close()

    private fun changePin(current: String, new: String): ChangePinActivity {
        val activity = Robolectric.buildActivity(ChangePinActivity::class.java).setup().get()
        // Running 100 ms of main-looper time lets work posted during setup finish before the
        // fields are filled.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        activity.findViewById<PinInputView>(R.id.inputCurrentPin).setText(current)
        activity.findViewById<PinInputView>(R.id.inputNewPin).setText(new)
        activity.findViewById<PinInputView>(R.id.inputConfirmNewPin).setText(new)
        val list = activity.findViewById<ViewGroup>(R.id.rootView).getChildAt(0) as ViewGroup
        (0 until list.childCount).map { list.getChildAt(it) }.single { it is AppButton }.performClick()
        // The request completes off the main thread, so this polls for either outcome: success
        // finishes the activity, and a refused PIN sets an error on the current-PIN field.
        waitUntil { activity.isFinishing || activity.findViewById<PinInputView>(R.id.inputCurrentPin).error != null }
        return activity
    }

    @Test
    fun theActivatedTokenChangesItsPinOnTheTokenServerAndIsThenKeptUnderTheNewPin() {
        // Activation in setUp has already marked the server's token as archived.
        assertTrue(server.tokens["0000000042"]!!.archived)

        assertTrue(changePin("480516", "730285").isFinishing)
        // The server's activation code for the new PIN was used to activate the app again.
        assertTrue(server.activationCodes.isEmpty())
        assertEquals("ana", server.sessions.values.single().userId)
        // The old PIN must no longer open the token: the test expects AEADBadTagException, which
        // is thrown when an AEAD tag fails to verify.
        try {
            MobileToken.from(app).changePin("ana", "480516", "913746")
            throw AssertionError("the old PIN still opens the token")
        } catch (e: AEADBadTagException) {
        }
        // No exception here shows that the new PIN opens the token.
        MobileToken.from(app).changePin("ana", "730285", "913746")
    }

    @Test
    fun aWrongCurrentPinDoesNotOpenTheTokenAndNothingIsSent() {
        val activity = changePin("111357", "730285")
        assertFalse(activity.isFinishing)
        assertEquals(app.getString(R.string.login_wrong_pin), activity.findViewById<PinInputView>(R.id.inputCurrentPin).error?.toString())
        // Both collections stay empty, so no activation code was issued and no session was opened.
        assertTrue(server.activationCodes.isEmpty() && server.sessions.isEmpty())
    }
}
