/*
 * Runs AdaptiveActivity against screens served by ServerScreens: a modal pull-up sheet, a
 * bottom-navigation screen whose tabs load other server screens, a delayed action and a refreshing
 * navigation. Results are read from the fragment manager, the view tree and the clipboard, where
 * ActionCopyText leaves a visible trace of any action that ran. Server-driven steps finish
 * asynchronously, so the tests wait on the expected state. Only the delayed action advances the
 * main looper's fake clock instead.
 */
package o

import android.content.ClipboardManager
import android.content.Context
import android.os.Looper
import android.view.ViewGroup
import app.AEScreenBottomNavigationFragment
import app.ActionNavigatePublic
import app.AdaptiveActivity
import com.fasterxml.jackson.databind.ObjectMapper
import model.AEGroupVertical
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import server.waitUntil
import java.time.Duration
import server.ServerScreens

/** The pull-up and bottom-navigation screens from the server, and the delayed and refreshing actions. */
@RunWith(RobolectricTestRunner::class)
class ScreenTypesTest {

    @get:Rule
    val screens = ServerScreens()

    @Before
    fun setUp() {
        // A panel of n separators under each tag.
        for ((tag, n) in listOf("accounts" to 1, "payments" to 2)) {
            val rows = List(n) { """{"data#type": "AESeparator", "color": "#CCCCCC"}""" }.joinToString()
            screens.screen(tag,
                """{"data#type": "AEScreenPanel", "left": {"data#type": "AEGroupVertical", "text": "$tag", "children": [$rows]}}"""
            )
        }
    }

    private fun open(activity: AdaptiveActivity, tag: String) =
        activity.handleAction(ActionNavigatePublic().apply { this.tag = tag })

    /**
     * Counts the children of the screen's first view group, which are the rows of its vertical
     * group.
     */
    private fun AdaptiveScreenFragment.rows(): Int =
        ((requireView() as ViewGroup).getChildAt(0) as ViewGroup).childCount

    private fun clip(activity: AdaptiveActivity): CharSequence? =
        (activity.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager).primaryClip?.getItemAt(0)?.text

    @Test
    fun aPullUpScreenShowsItsElementsInASheetAndRunsItsActionWhenClosed() {
        screens.screen("card",
            """
            {"data#type": "AEScreenModalPullUp", "flag": true,
             "header": {"data#type": "AEGroupVertical", "text": "card", "children": []},
             "portrait": {"data#type": "AESeparator", "color": "#CCCCCC"},
             "rating": {"data#type": "ActionCopyText", "payload": "closed"}}
            """
        )
        val activity = Robolectric.buildActivity(AdaptiveActivity::class.java).setup().get()
        open(activity, "card")
        waitUntil { activity.supportFragmentManager.fragments.isNotEmpty() }

        val sheet = activity.supportFragmentManager.fragments.single() as ModalPullUpFactory.PullUpScreenFragment
        assertTrue(sheet.requireDialog().isShowing)
        // For this screen, with an empty header group and one portrait separator, the sheet's
        // content group holds two child views.
        assertEquals(2, (sheet.requireView() as ViewGroup).let { (it.getChildAt(0) as ViewGroup).childCount })

        // Cancelling the dialog closes the sheet, which runs its rating action and so copies
        // "closed".
        sheet.requireDialog().cancel()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("closed", clip(activity))
    }

    @Test
    fun aBottomNavigationScreenShowsItsTabsAndEachTabsScreenAndBackReturnsToTheTabBefore() {
        screens.screen("home",
            """
            {"data#type": "AEScreenBottomNavigation", "actions": [
              {"data#type": "ActionNavigatePublic", "name": "Accounts", "tag": "accounts"},
              {"data#type": "ActionNavigatePublic", "name": "Payments", "tag": "payments"}]}
            """
        )
        val activity = Robolectric.buildActivity(AdaptiveActivity::class.java).setup().get()
        open(activity, "home")
        waitUntil { activity.currentActionFragment() != null }
        val home = activity.currentActionFragment() as AEScreenBottomNavigationFragment
        // The selected tab's screen is the single child fragment of the navigation screen, or null
        // while it is still loading.
        fun tab() = home.childFragmentManager.fragments.singleOrNull() as AdaptiveScreenFragment?
        waitUntil { tab() != null }

        val menu = home.bottomNavigation.menu
        assertEquals(listOf("Accounts", "Payments"), (0 until menu.size()).map { menu.getItem(it).title.toString() })
        assertEquals(1, tab()!!.rows())

        // Item ids follow the tab order here, so id 1 selects the Payments tab.
        home.bottomNavigation.selectedItemId = 1
        waitUntil { tab()!!.rows() == 2 }
        assertEquals(2, tab()!!.rows())

        // Back returns to the previously selected tab instead of leaving the screen, and shows no
        // toast.
        home.navigateBack()
        waitUntil { tab()!!.rows() == 1 }
        assertEquals(1, tab()!!.rows())
        assertEquals(0, home.bottomNavigation.selectedItemId)
        assertNull(ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun aDelayedActionRunsItsActionOnlyOnceItsDelayHasPassed() {
        val activity = Robolectric.buildActivity(AdaptiveActivity::class.java).setup().get()
        activity.handleAction(read("""{"data#type": "ActionDelayed", "delay": 3000, "delayedAction": {"data#type": "ActionCopyText", "payload": "later"}}""") as Action)

        // Worked through: the delay is 3000 ms, so nothing is copied after 2000 ms. Another 1500
        // ms makes 3500 ms, which is past the delay.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2000))
        assertNull(clip(activity))
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1500))
        assertEquals("later", clip(activity))
    }

    @Test
    fun aRefreshShowsItsScreenInPlaceOfTheScreenShown() {
        val activity = Robolectric.buildActivity(AdaptiveActivity::class.java).setup().get()
        open(activity, "accounts")
        waitUntil { activity.currentActionFragment() != null }
        assertEquals(1, activity.supportFragmentManager.backStackEntryCount)

        // The refresh replaces the shown screen rather than stacking a new one, so the back stack
        // still has one entry.
        activity.handleAction(read("""{"data#type": "ActionNavigatePublicRefresh", "tag": "payments"}""") as Action)
        waitUntil { activity.currentActionFragment()!!.rows() == 2 }
        assertEquals(2, activity.currentActionFragment()!!.rows())
        assertEquals(1, activity.supportFragmentManager.backStackEntryCount)

        // Popping that single entry leaves no screen shown.
        activity.onBackPressedDispatcher.onBackPressed()
        shadowOf(Looper.getMainLooper()).idle()
        assertNull(activity.currentActionFragment())
    }

    @Suppress("UNCHECKED_CAST")
    private fun read(json: String): Any = ModelReader.read(ObjectMapper().readValue(json, Map::class.java) as Map<String, Any?>)
}
