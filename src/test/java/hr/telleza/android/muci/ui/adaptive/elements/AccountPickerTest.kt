/*
 * Checks an account picker on a served panel screen. account builds an item spec whose select
 * action copies its id and whose click action copies open plus the id, so the clipboard shows
 * which action ran last. The first test follows the picker from its first page through a page
 * change, the events that change publishes, a value set on the SET channel and a tap. The second
 * test checks that a value given in the spec opens the picker on that account's page.
 */
package hr.telleza.android.muci.ui.adaptive.elements

import android.content.ClipboardManager
import android.content.Context
import android.view.ViewGroup
import android.widget.TextView
import app.AdaptiveActivity
import common.EventListener
import common.PickerViewPager
import hr.telleza.android.jimba.mUCI.si.R
import o.AEScreenPanel
import o.ModelReader
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper
import server.showPanel

/** An account picker on a server screen: its accounts as pages, the shown one its value. */
@RunWith(RobolectricTestRunner::class)
class AccountPickerTest {

    class ScreenActivity : AdaptiveActivity()

    private lateinit var activity: ScreenActivity

    /**
     * Each account's code is code- plus its id; the savings account's event below uses that same
     * name, code-HR22.
     */
    private fun account(id: String, title: String, events: List<Map<String, String>> = emptyList()) = mapOf(
        "id" to id, "code" to "code-$id", "title" to title, "description" to id, "events" to events,
        "selectAction" to mapOf("data#type" to "ActionCopyText", "payload" to id),
        "clickAction" to mapOf("data#type" to "ActionCopyText", "payload" to "open $id"),
    )

    private fun clipboard() = (activity.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager)
        .primaryClip?.getItemAt(0)?.text?.toString()

    @Test
    fun theShownAccountIsTheValueAndSwipingToAnotherRunsItsSelectActionAndPublishesItsEvents() {
        val spec = ModelReader.read(mapOf("data#type" to "AEScreenPanel",
            "left" to mapOf("data#type" to "AEGroupVertical", "text" to "payment", "children" to listOf(mapOf(
                "data#type" to "AEAccountPicker", "key" to "debitAccount", "items" to listOf(
                    account("HR11", "Current account"),
                    account("HR22", "Savings", listOf(mapOf("name" to "code-HR22", "value" to "true"))),
                )))))) as AEScreenPanel
        activity = Robolectric.buildActivity(ScreenActivity::class.java).setup().get()
        val screen = activity.showPanel(spec)

        val pager = screen.requireView().findViewById<PickerViewPager>(R.id.pager)
        assertEquals(2, pager.adapter!!.count)
        // A ViewPager holds only the pages it has built, so the test checks that a title is
        // present rather than the order of the pages.
        val pages = (0 until pager.childCount).map { (pager.getChildAt(it) as ViewGroup).findViewById<TextView>(R.id.title).text.toString() }
        assertTrue(pages.contains("Current account"))
        // The first account is shown: it is the value sent with the screen's request, and its select action ran.
        assertEquals("HR11", screen.details()["debitAccount"])
        assertEquals("HR11", clipboard())

        val published = mutableListOf<String?>()
        val listener = object : EventListener {
            override fun onEvent(channel: String, key: String, value: String?) { published.add("$key=$value") }
        }
        // One subscription covers both keys; the expected list shows the picker's value published
        // before the account's own event.
        screen.eventBus().channel("MAIN").subscribe(listener, "debitAccount", "code-HR22")
        // Setting currentItem stands in for a swipe; idling lets the page change run its select
        // action and publish.
        pager.currentItem = 1
        ShadowLooper.idleMainLooper()
        assertEquals("HR22", screen.details()["debitAccount"])
        assertEquals("HR22", clipboard())
        assertEquals(listOf("debitAccount=HR22", "code-HR22=true"), published)
        // The savings page heard its code and shows itself selected.
        val savings = (0 until pager.childCount).map { pager.getChildAt(it) as ViewGroup }
            .first { it.findViewById<TextView>(R.id.title).text.toString() == "Savings" }
        assertTrue(savings.findViewById<ViewGroup>(R.id.itemRoot).isSelected)

        // A value set from outside shows that account's page.
        screen.eventBus().channel("SET").dispatch("debitAccount", "HR11", null)
        ShadowLooper.idleMainLooper()
        assertEquals(0, pager.currentItem)
        assertEquals("HR11", screen.details()["debitAccount"])
        // A tap on an account runs its click action.
        savings.findViewById<ViewGroup>(R.id.itemRoot).performClick()
        assertEquals("open HR22", clipboard())
        java.lang.ref.Reference.reachabilityFence(listener) // the bus holds it weakly: kept alive to here
    }

    @Test
    fun aPickerSentWithAValueOpensOnThatAccount() {
        val spec = ModelReader.read(mapOf("data#type" to "AEScreenPanel",
            "left" to mapOf("data#type" to "AEGroupVertical", "text" to "payment", "children" to listOf(mapOf(
                "data#type" to "AEAccountPicker", "key" to "debitAccount", "value" to "HR22",
                "items" to listOf(account("HR11", "Current account"), account("HR22", "Savings"))))))) as AEScreenPanel
        activity = Robolectric.buildActivity(ScreenActivity::class.java).setup().get()
        val screen = activity.showPanel(spec)

        // The spec's value HR22 is the second item, so the pager opens at index 1 and the details
        // carry that id without any page change.
        assertEquals(1, screen.requireView().findViewById<PickerViewPager>(R.id.pager).currentItem)
        assertEquals("HR22", screen.details()["debitAccount"])
    }
}
