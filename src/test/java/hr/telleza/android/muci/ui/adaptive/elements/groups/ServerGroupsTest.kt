/*
 * Tests the async group, whose content comes from a fake server held by the ServerScreens rule,
 * and the collapsible payment group. open registers a screen JSON under a tag with one
 * AEGroupAsyncPublic element, opens it, and returns the activity and the group's view. The tests
 * fetch the AsyncGroupBinding from that view. Server answers arrive asynchronously, so each
 * assertion on them waits first with waitUntil on a child count or a toast. The payment test goes
 * through showElement and toggles by clicking the header, with the shadow clock advanced past 300
 * ms between taps.
 */
package hr.telleza.android.muci.ui.adaptive.elements.groups

import android.view.View
import android.view.ViewGroup
import app.AdaptiveActivity
import common.AsyncGroupBinding
import common.CollapsiblePaymentBinding
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowSystemClock
import java.time.Duration
import org.robolectric.shadows.ShadowToast
import server.waitUntil
import server.ServerScreens
import server.copiedText
import server.showElement

/** Groups of a server screen: the async group asks the server for its content once the screen is shown; the collapsible payment group. */
@RunWith(RobolectricTestRunner::class)
class ServerGroupsTest {

    /**
     * The annotation targets the property's getter, which JUnit 4 accepts as a rule, so
     * ServerScreens wraps every test.
     */
    @get:Rule
    val screens = ServerScreens()

    /** Opens the server's screen of [tag], whose only element is an async group loaded from [source]. */
    private fun open(tag: String, source: String): Pair<AdaptiveActivity, ViewGroup> {
        // The group fetches [source] with the item "segment" = "retail". Its "triggerKeys" and
        // "note" name the MAIN channel keys that reload it and that carry its loading state.
        screens.screen(tag,
            """
            {"data#type": "AEScreenPanel",
             "left": {"data#type": "AEGroupAsyncPublic", "text": "offers", "isActive": true, "triggerKeys": ["offersGroup"], "note": "offersLoading",
                      "fetchData": {"tag": "$source", "items": [{"label": "segment", "value": "retail"}]}, "children": []}}
            """
        )
        val activity = screens.open(tag)
        // The fragment's root view is the panel; the group is its first child.
        val panel = activity.currentActionFragment()!!.requireView() as ViewGroup
        return activity to panel.getChildAt(0) as ViewGroup
    }

    @Test
    fun anAsyncGroupShowsTheElementsTheServerSendsForItsSourceAndTheValuesItSends() {
        // The answer for "offers/list" holds a separator and a value holder whose "{segment}" is
        // expected to be filled from the request's segment item.
        screens.server.asyncGroups["offers/list"] = mapOf("data#type" to "AsyncGroupData", "adaptiveElements" to listOf(
            mapOf("data#type" to "AESeparator", "color" to "#00FF00"),
            mapOf("data#type" to "AEValueHolder", "key" to "segment", "value" to "{segment}")))
        val (activity, group) = open("offers", "offers/list")
        val binding = androidx.databinding.DataBindingUtil.getBinding<AsyncGroupBinding>(group)!!

        // Waits until both answered elements are in the content.
        waitUntil { binding.contentLayout.childCount == 2 }
        // No toast means the load raised no error.
        assertNull(ShadowToast.getTextOfLatestToast())
        assertEquals(2, binding.contentLayout.childCount)
        assertEquals(View.VISIBLE, binding.contentLayout.visibility)
        // After a successful load the content is visible and the footer hidden.
        assertEquals(View.GONE, binding.footer.visibility)
        // the value the group sent came back in its content
        val values = (activity.currentActionFragment() as o.AdaptiveScreenFragment).details()
        // "retail" in the screen's values shows the placeholder took the value the group sent.
        assertEquals("retail", values["segment"])

        // an event under its trigger key loads it again; its loading state goes out under its key
        val loading = mutableListOf<String?>()
        // Records every loading value in order, so both transitions are seen.
        val listener = object : common.EventListener {
            override fun onEvent(channel: String, key: String, value: String?) { loading.add(value) }
        }
        (activity.currentActionFragment() as o.AdaptiveScreenFragment).eventBus().channel("MAIN").subscribe(listener, "offersLoading")
        // The answer is swapped to one element before the reload, so the reload is told apart by
        // its child count.
        screens.server.asyncGroups["offers/list"] = mapOf("data#type" to "AsyncGroupData", "adaptiveElements" to listOf(mapOf("data#type" to "AESeparator", "color" to "#00FF00")))
        (activity.currentActionFragment() as o.AdaptiveScreenFragment).eventBus().channel("MAIN").dispatch("offersGroup", "true", null)
        // Waits for the reloaded content with one child.
        waitUntil { binding.contentLayout.childCount == 1 }
        assertEquals(1, binding.contentLayout.childCount)
        // The loading key goes "true" when the reload starts and "false" when it ends.
        assertEquals(listOf("true", "false"), loading)
        java.lang.ref.Reference.reachabilityFence(listener) // the bus holds it weakly: kept alive to here
    }

    @Test
    fun aGroupTheServerHasNoDataForShowsTheErrorAndKeepsItsContentHidden() {
        // The fake server has no entry for "offers/none", so the load fails.
        val (_, group) = open("missing", "offers/none")
        val binding = androidx.databinding.DataBindingUtil.getBinding<AsyncGroupBinding>(group)!!

        waitUntil { ShadowToast.getLatestToast() != null }
        // The failure shows as a toast naming the missing source.
        assertEquals("No group offers/none", ShadowToast.getTextOfLatestToast())
        // The content stays empty after the failure.
        assertEquals(0, binding.contentLayout.childCount)
    }

    @Test
    fun theCollapsiblePaymentGroupsHeaderOpensAndClosesItsContentAndRunsTheActionOfTheNewState() {
        val activity = Robolectric.buildActivity(AdaptiveActivity::class.java).setup().get()
        val presenter = activity.showElement(mapOf(
            "data#type" to "AEGroupCollapsiblePayment", "text" to "payment", "children" to listOf(
                mapOf("data#type" to "AESeparator", "color" to "#00FF00"),
                mapOf("data#type" to "AESeparator", "color" to "#0000FF")),
            "expandedScale" to mapOf("data#type" to "ActionCopyText", "payload" to "OPENED"),
            "collapsedScale" to mapOf("data#type" to "ActionCopyText", "payload" to "CLOSED"),
        )).second
        val binding = presenter.binding as CollapsiblePaymentBinding
        binding.executePendingBindings()
        // Both children are bound before the first open.
        assertEquals(2, binding.contentLayout.childCount)
        assertEquals(View.GONE, binding.contentLayout.visibility)

        // A header tap opens the content and runs the expandedScale action.
        binding.headerLayout.performClick()
        binding.executePendingBindings()
        assertEquals(View.VISIBLE, binding.contentLayout.visibility)
        assertEquals("OPENED", activity.copiedText())

        // Taps within 300 ms of each other make one toggle.
        ShadowSystemClock.advanceBy(Duration.ofMillis(301))
        // Coming 301 ms after the first tap, this tap is outside the 300 ms window and closes the
        // content.
        binding.headerLayout.performClick()
        binding.executePendingBindings()
        assertEquals(View.GONE, binding.contentLayout.visibility)
        assertEquals("CLOSED", activity.copiedText())
    }
}
