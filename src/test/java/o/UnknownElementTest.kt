/*
 * Serves one screen through the ServerScreens rule, opens it with open(), and inspects the child
 * views of the vertical group inside the shown fragment. The first two JSON children are expected
 * to fall back to the unknown element binding, and the third to render as a text field. The views
 * are matched by position.
 */
package o

import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import server.ServerScreens

/** An element the app's registry has no presenter for shows as the unknown element, and the rest of its screen shows. */
@RunWith(RobolectricTestRunner::class)
class UnknownElementTest {

    @get:Rule
    val screens = ServerScreens()

    @Test
    fun aWalletStatusWhoseDataNamesNoWalletOfTheDeviceAndATypeTheAppDoesNotKnowFallToTheUnknownElement() {
        screens.screen("cards", """
            {"data#type": "AEScreenPanel", "left": {"data#type": "AEGroupVertical", "text": "cards", "children": [
                {"data#type": "AEDigitalWalletStatus", "digitalWalletData": {"cardId": "c1", "tokenRefIds": ["t1"],
                    "fetchData": {"data#type": "FetchData", "tag": "card"}}},
                {"data#type": "AEHologram", "key": "h1"},
                {"data#type": "AEInputText", "key": "payee"}]}}
            """)
        val activity = screens.open("cards")
        // The fragment's root view holds the vertical group as its first child, and the group's
        // children follow the JSON children in order.
        val group = (activity.currentActionFragment()!!.requireView() as ViewGroup).getChildAt(0) as ViewGroup

        // Three views show that no element was dropped: each fallback still takes its own slot
        // instead of being skipped.
        assertEquals(3, group.childCount)
        assertTrue(DataBindingUtil.getBinding<androidx.databinding.ViewDataBinding>(group.getChildAt(0)) is UnknownElementBinding)
        assertTrue(DataBindingUtil.getBinding<androidx.databinding.ViewDataBinding>(group.getChildAt(1)) is UnknownElementBinding)
        // The input text element renders as a container whose first child is the HintEditLayout,
        // so the fallbacks did not stop their sibling from showing.
        assertTrue(((group.getChildAt(2) as ViewGroup).getChildAt(0)) is HintEditLayout)
    }
}
