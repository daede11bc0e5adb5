/*
 * Reads a digital wallet status model from a JSON string through Jackson and the model reader,
 * creates its presenter through the element registry on a recording screen, and checks that the
 * status view starts visible. After onBind and an idled main looper the status view is expected to
 * be gone, since the wallet in this test holds neither of the card's two token ids.
 */
package hr.telleza.android.muci.ui.adaptive.elements

import android.os.Looper
import android.view.View
import android.widget.FrameLayout
import app.AdaptiveScreenActivity
import com.fasterxml.jackson.databind.ObjectMapper
import common.PresenterModel
import o.ElementRegistry
import o.ModelReader
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import server.RecordingScreen

@RunWith(RobolectricTestRunner::class)
class WalletElementTest {

    /**
     * Built as fields, so each test method runs with a fresh activity and recording screen.
     */
    private val activity = Robolectric.buildActivity(AdaptiveScreenActivity::class.java).setup().get()
    private val screen = RecordingScreen(activity)

    @Test
    fun walletStatusIsHiddenWhileTheDeviceWalletHoldsNoneOfTheCardsTokens() {
        @Suppress("UNCHECKED_CAST")
        val model = ModelReader.read(ObjectMapper().readValue("""{"data#type": "AEDigitalWalletStatus",
            "digitalWalletData": {"data#type": "GooglePayWalletData", "cardId": "c1", "tokenRefIds": ["t1", "t2"],
                "fetchData": {"data#type": "FetchData", "tag": "card"}, "tokenProvider": "VISA"}}""",
            Map::class.java) as Map<String, Any?>) as PresenterModel
        val presenter = ElementRegistry.createPresenter(screen, model, FrameLayout(activity)) as AEDigitalWalletStatusGPayPresenter
        assertEquals(View.VISIBLE, presenter.view.statusView.visibility)

        presenter.onBind()
        // The status is expected to change only after posted work has run, so the looper is
        // drained before the second read.
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals(View.GONE, presenter.view.statusView.visibility)
    }
}
