package hr.telleza.android.muci.ui.adaptive.elements

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import app.ActionNavigatePublic
import app.AdaptiveActivity
import hr.telleza.android.jimba.mUCI.si.R
import o.WalletSdkKey
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import server.BankServer
import server.waitUntil
import java.net.URI

@RunWith(RobolectricTestRunner::class)
class WalletGPayScreenTest {

    class ScreenActivity : AdaptiveActivity()

    @get:Rule
    val screens = TemporaryFolder()

    private lateinit var server: BankServer

    @Before
    fun setUp() {
        val app = RuntimeEnvironment.getApplication()
        server = BankServer(URI(app.getString(R.string.server_address)).port, screens = screens.root).start()
    }

    @After
    fun tearDown() {
        server.close()
    }

    private fun View.buttons(): List<Button> = when (this) {
        is Button -> listOf(this)
        is ViewGroup -> (0 until childCount).flatMap { getChildAt(it).buttons() }
        else -> emptyList()
    }

    @Test
    fun aCardNotInTheWalletShowsAddToWalletAndATapAsksTheWalletToBeSetUp() {
        screens.newFile("card.json").writeText(
            """
            {"data#type": "AEScreenPanel",
             "left": {"data#type": "AEGroupVertical", "text": "card", "children": [
                {"data#type": "AEDigitalWallet", "digitalWalletData": {"data#type": "GooglePayWalletData",
                 "cardId": "4111 1111 1111 1234", "tokenRefIds": ["t1"],
                 "fetchData": {"data#type": "FetchData", "tag": "provision"}, "tokenProvider": "tp/VISA"}}]}}
            """
        )
        val activity = Robolectric.buildActivity(ScreenActivity::class.java).setup().get()
        activity.handleAction(ActionNavigatePublic().apply { tag = "card" })
        waitUntil { activity.currentActionFragment() != null }
        shadowOf(Looper.getMainLooper()).idle()

        val button = activity.currentActionFragment()!!.requireView().buttons().single()
        assertEquals("Add to wallet", button.text.toString())
        assertEquals(View.VISIBLE, button.visibility)

        button.performClick()
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals(1, GlobalContext.get().get<WalletSdkKey>().createWalletRequests.size)
    }
}
