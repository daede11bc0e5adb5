package o

import android.graphics.drawable.ColorDrawable
import android.os.Looper
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import app.AdaptiveActivity
import model.AEGroupVertical
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration
import server.ServerScreens

/** The swipeable-headers screen from the server: its header pages, each page's elements, its toolbar title and button. */
@RunWith(RobolectricTestRunner::class)
class SwipeableHeadersScreenTest {

    class ScreenActivity : AdaptiveActivity() {
        val proxied = mutableListOf<String?>()

        override fun handleAction(action: Action) {
            if (action is ActionProxyPublic) proxied += action.tag else super.handleAction(action)
        }
    }

    @get:Rule
    val screens = ServerScreens()

    private fun idle() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))

    // The page views the pager shows now, by position.
    private fun pages(screen: BlockingAnalyticsEventLogger): Map<Int, ViewGroup> {
        val list = ((screen.screenBinding.pager.getChildAt(0) as ViewPager2).getChildAt(0)) as RecyclerView
        return (0 until list.childCount).associate { list.getChildAdapterPosition(list.getChildAt(it)) to list.getChildAt(it) as ViewGroup }
    }

    // The number of elements in a generic header page's group.
    private fun rows(page: ViewGroup): Int = (page.getChildAt(0) as ViewGroup).childCount

    @Test
    fun aSwipeableHeadersScreenShowsItsPagesAndTheTitleOfTheSelectedOneAndItsButtonFollowsItsStateKey() {
        fun group(rows: Int) = """{"data#type": "AEGroupVertical", "children": [${List(rows) { """{"data#type": "AESeparator", "color": "#CCCCCC"}""" }.joinToString()}]}"""
        fun colour(hex: String) = """{"data#type": "ImageColor", "hexValue": "$hex"}"""
        screens.screen("cards",
            """{"data#type": "AEScreenSwipeableHeaders", "backgroundColor": "#FFFFFF",
               "items": [
                 {"data#type": "GenericHeaderPickerItem", "id": "a", "background": ${colour("#FF8800")}, "content": ${group(2)}},
                 {"data#type": "HeaderPickerItem", "id": "b", "background": ${colour("#000080")},
                  "itemData": {"data#type": "ActionProxyPublic", "tag": "open-b"}},
                 {"data#type": "GenericHeaderPickerItem", "id": "c", "background": ${colour("#008000")}, "content": ${group(3)}}],
               "startItems": [{"text": "First"}, {"text": "Second"}],
               "primary": {"text": "Cards"},
               "header": {"label": {"data#type": "ActionProxyPublic", "tag": "add", "options": ${colour("#00FF00")}}, "state": {"text": "favourite"}},
               "footer": {"label": {"data#type": "ActionProxyPublic", "tag": "remove", "options": ${colour("#FF0000")}}}}"""
        )
        val activity = screens.open("cards", ScreenActivity::class.java)
        val screen = activity.currentActionFragment() as BlockingAnalyticsEventLogger
        idle()

        // The first page shows its element (a group of two) on its background; the toolbar its title.
        val first = pages(screen).getValue(0)
        assertEquals(2, rows(first))
        assertEquals(0xFFFF8800.toInt(), (first.background as ColorDrawable).color)
        assertEquals("First", screen.screenBinding.header.title.toString())

        // A header page runs its action when tapped.
        pages(screen).getValue(1).performClick()
        assertEquals(listOf("open-b"), activity.proxied)

        // Another page selected: its elements, and the primary title where the page has none.
        screen.screenBinding.pager.setCurrentItem(2)
        idle()
        assertEquals(3, rows(pages(screen).getValue(2)))
        assertEquals("Cards", screen.screenBinding.header.title.toString())

        // The button runs the header's action, and the footer's once the value under its state key is "true".
        assertEquals(0xFF00FF00.toInt(), (screen.screenBinding.button.drawable as ColorDrawable).color)
        screen.screenBinding.button.performClick()
        screen.eventBus().channel("MAIN").dispatch("favourite", "true", null)
        assertEquals(0xFFFF0000.toInt(), (screen.screenBinding.button.drawable as ColorDrawable).color)
        screen.screenBinding.button.performClick()
        assertEquals(listOf("open-b", "add", "remove"), activity.proxied)
    }
}
