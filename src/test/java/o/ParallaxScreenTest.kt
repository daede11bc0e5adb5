/*
 * Serves a JSON screen definition through the ServerScreens rule, opens it in an activity that
 * captures ActionProxyPublic actions, and checks the ParallaxScreenFragment it shows. The "left"
 * group should land in the top container and the "child" group in the scrolling content. The
 * backgrounds should follow a state key changed on the event bus, and the swipe-to-refresh
 * listener should send the refresh action.
 */
package o

import android.graphics.drawable.ColorDrawable
import android.view.ViewGroup
import androidx.core.widget.NestedScrollView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.AdaptiveActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import server.ServerScreens

/** The parallax screen from the server: its elements, its backgrounds by state, its refresh action. */
@RunWith(RobolectricTestRunner::class)
class ParallaxScreenTest {

    class ScreenActivity : AdaptiveActivity() {
        /**
         * Proxy actions are collected here rather than handled, so the refresh can be asserted;
         * every other action goes to the normal handler.
         */
        val proxied = mutableListOf<Action>()

        override fun handleAction(action: Action) {
            if (action is ActionProxyPublic) proxied += action else super.handleAction(action)
        }
    }

    @get:Rule
    val screens = ServerScreens()

    @Test
    fun aParallaxScreenShowsItsElementsAndTheBackgroundOfItsStateAndRunsItsRefreshAction() {
        // Builds a vertical group of the given number of separators, so child counts tell the two
        // groups apart: 1 at the top and 3 in the content.
        fun group(rows: Int) = """{"data#type": "AEGroupVertical", "children": [${List(rows) { """{"data#type": "AESeparator", "color": "#CCCCCC"}""" }.joinToString()}]}"""
        // A background entry pairs a state value with a colour image.
        fun background(key: String, colour: String) = """{"data#type": "KeyImagePair", "key": "$key", "value": {"data#type": "ImageColor", "hexValue": "$colour"}}"""
        screens.screen("parallax",
            """{"data#type": "AEScreenParallax", "left": ${group(1)}, "child": ${group(3)}, "backgroundStateKey": "daytime",
               "backgrounds": [${background("day", "#FF8800")}, ${background("night", "#000080")}],
               "refreshAction": {"data#type": "ActionProxyPublic", "tag": "again"}}"""
        )
        val activity = screens.open("parallax", ScreenActivity::class.java)
        val screen = activity.currentActionFragment() as ParallaxScreenFragment

        // The top element in the app bar, the content scrolling below it, the first background.
        assertEquals(1, (screen.ui.topContainer.getChildAt(0) as ViewGroup).childCount)
        val content = (screen.ui.coordinator.getChildAt(0) as NestedScrollView).getChildAt(0) as ViewGroup
        assertEquals(3, content.childCount)
        // Before any state event the first background, "day" (#FF8800), is applied.
        assertEquals(0xFFFF8800.toInt(), (screen.ui.topContainer.background as ColorDrawable).color)

        // Dispatching "night" for the key "daytime" on the MAIN channel switches to the second
        // background, read here from bottomContainer.
        screen.eventBus().channel("MAIN").dispatch("daytime", "night", null)
        assertEquals(0xFF000080.toInt(), (screen.ui.bottomContainer.background as ColorDrawable).color)

        assertTrue(screen.ui.swipeRefresh.isEnabled)
        // The listener is read from SwipeRefreshLayout's private field mListener by reflection,
        // and onRefresh is called directly instead of simulating a swipe gesture.
        val refresh = SwipeRefreshLayout::class.java.getDeclaredField("mListener").apply { isAccessible = true }
        (refresh.get(screen.ui.swipeRefresh) as SwipeRefreshLayout.OnRefreshListener).onRefresh()
        // single() shows that the refresh sent exactly one action, and its tag matches the JSON.
        assertEquals("again", (activity.proxied.single() as ActionProxyPublic).tag)
    }
}
