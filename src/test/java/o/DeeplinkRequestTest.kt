package o

import android.app.KeyguardManager
import android.content.Intent
import android.net.Uri
import app.LaunchActivity
import hr.telleza.android.jimba.mUCI.si.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import android.app.AlertDialog
import android.widget.TextView
import org.robolectric.shadows.ShadowDialog
import server.BankServer
import server.waitUntil
import java.net.URI

/** The public screen opened with an outside link asks the server (getActionPublic) what the link means. */
@RunWith(RobolectricTestRunner::class)
class DeeplinkRequestTest {

    private val app = RuntimeEnvironment.getApplication()
    private lateinit var server: BankServer

    @Before
    fun startServer() {
        server = BankServer(URI(app.getString(R.string.server_address)).port).start()
        server.orders["A17"] = BankServer.Order("A17", "u1", "Payment 25.00 EUR")
        // An activated app (the activation leaves its token flag) on a locked device: a link's order
        // goes on to the login.
        app.getSharedPreferences(app.packageName + "_preferences", 0).edit()
            .putBoolean("hr.telleza.android.TOKEN_ACTIVATED", true).commit()
        shadowOf(app.getSystemService(KeyguardManager::class.java)).setIsDeviceSecure(true)
        shadowOf(app.getSystemService(KeyguardManager::class.java)).setIsKeyguardSecure(true)
    }

    @After
    fun stopServer() = server.close()

    /** Opens the public screen with [link], as the deep-link proxy does, and waits for the request to end. */
    private fun open(link: String) = open(Intent(app, LaunchActivity::class.java).putExtra("deepLinkUri", Uri.parse(link)))

    private fun open(intent: Intent): LaunchActivity {
        val screen = Robolectric.buildActivity(LaunchActivity::class.java, intent).setup().get()
        waitUntil { screen.supportFragmentManager.findFragmentByTag("DeeplinkDialog") == null }
        return screen
    }

    @Test
    fun aLinkToAnOrderContinuesWithTheServersMToken() {
        val screen = open("https://bank.example/mtoken/A17")
        assertEquals("A17", loginsMToken(screen))
    }

    /** A wallet app asks the app to verify a card (app-to-app): the "/wallet" link with the wallet's data. */
    private fun verifyCard(data: String?) = open(
        Intent(app, LaunchActivity::class.java).setAction(core.IntentActions.newIntentAction()).putExtra(Intent.EXTRA_TEXT, data)
    )

    @Test
    fun aWalletsCardVerificationContinuesWithTheOrderThatConfirmsIt() {
        val mToken = loginsMToken(verifyCard("card-verification-7"))
        assertEquals("card-verification-7", server.cardVerifications[mToken])
    }

    @Test
    fun aWalletLinkWithoutTheWalletsDataIsRefused() {
        verifyCard(null)
        assertEquals("Missing parameter: cardTokenization/appToAppVerificationData", errorShown())
    }

    /** The m-token order the login the screen went on to was started for. */
    private fun loginsMToken(screen: LaunchActivity) =
        shadowOf(screen).nextStartedActivity.let { assertEquals(LoginActivity::class.java.name, it.component?.className); it.getStringExtra("startingScreen") }

    private fun errorShown() =
        (ShadowDialog.getLatestDialog() as AlertDialog).findViewById<TextView>(android.R.id.message).text.toString()

    @Test
    fun aServerErrorIsShownInTheScreensErrorDialog() {
        open("https://bank.example/mtoken/B99")
        assertEquals("Unknown link https://bank.example/mtoken/B99", errorShown())
    }

    @Test
    fun aDroppedConnectionIsShownAsAResponseError() {
        server.close()
        open("https://bank.example/mtoken/A17")
        assertEquals("Response error", errorShown())
    }
}
