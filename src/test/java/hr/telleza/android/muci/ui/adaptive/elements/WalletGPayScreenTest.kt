/*
 * Registers a card screen with one digital wallet element on the ServerScreens rule, opens it, and
 * checks that the action fragment shows a single visible add-to-wallet button. A tap on it is
 * expected to record one create-wallet request on the WalletSdkKey instance taken from Koin's
 * global context. The main looper is idled after the screen opens and after the tap, so posted
 * work has finished before each check.
 */
package hr.telleza.android.muci.ui.adaptive.elements

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import o.WalletSdkKey
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import server.ServerScreens

@RunWith(RobolectricTestRunner::class)
class WalletGPayScreenTest {

    @get:Rule
    val screens = ServerScreens()

    /**
     * Walks the view tree depth first and collects every Button, so single() below fails if the
     * fragment shows none or more than one.
     */
    private fun View.buttons(): List<Button> = when (this) {
        is Button -> listOf(this)
        is ViewGroup -> (0 until childCount).flatMap { getChildAt(it).buttons() }
        else -> emptyList()
    }

    @Test
    fun aCardNotInTheWalletShowsAddToWalletAndATapAsksTheWalletToBeSetUp() {
        screens.screen("card",
            """
            {"data#type": "AEScreenPanel",
             "left": {"data#type": "AEGroupVertical", "text": "card", "children": [
                {"data#type": "AEDigitalWallet", "digitalWalletData": {"data#type": "GooglePayWalletData",
                 "cardId": "4111 1111 1111 1234", "tokenRefIds": ["t1"],
                 "fetchData": {"data#type": "FetchData", "tag": "provision"}, "tokenProvider": "tp/VISA"}}]}}
            """
        )
        val activity = screens.open("card")
        shadowOf(Looper.getMainLooper()).idle()

        val button = activity.currentActionFragment()!!.requireView().buttons().single()
        assertEquals("Add to wallet", button.text.toString())
        assertEquals(View.VISIBLE, button.visibility)

        button.performClick()
        shadowOf(Looper.getMainLooper()).idle()

        // The count is read from the WalletSdkKey held in Koin's global context; get throws if no
        // such definition is registered.
        assertEquals(1, GlobalContext.get().get<WalletSdkKey>().createWalletRequests.size)
    }
}
