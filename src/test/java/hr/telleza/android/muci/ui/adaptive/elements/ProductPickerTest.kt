/*
 * Reads screens with a product picker keyed "product". Each product has a code, a title, events, a
 * select action that copies its code, and a details group with a balance label. The first test
 * checks that the shown page is selected and is the value, that a page's details are drawn only
 * once it is shown, and that changing pages runs the select action and publishes the value and
 * events on MAIN. It also checks that a SET moves the pager back. The second test checks the card
 * transformation and the hidden page dots of a picker that is not enabled. activity is assigned in
 * each test before clipboard() is used.
 */
package hr.telleza.android.muci.ui.adaptive.elements

import android.content.ClipboardManager
import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import app.AdaptiveActivity
import common.EventListener
import common.PickerViewPager
import hr.telleza.android.jimba.mUCI.si.R
import o.AEScreenPanel
import o.ModelReader
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper
import server.showPanel

/** A product picker on a server screen: a page per product, its content drawn by its element, the shown one the value. */
@RunWith(RobolectricTestRunner::class)
class ProductPickerTest {

    class ScreenActivity : AdaptiveActivity()

    private lateinit var activity: ScreenActivity

    /**
     * Events are name/value maps. The test shows them published on MAIN, after the value, when
     * their product is shown.
     */
    private fun product(code: String, title: String, balance: String, events: List<Map<String, String>> = emptyList()) = mapOf(
        "code" to code, "title" to title, "events" to events,
        "selectAction" to mapOf("data#type" to "ActionCopyText", "payload" to code),
        "details" to mapOf("data#type" to "AEGroupVertical", "text" to "content-$code", "children" to listOf(
            mapOf("data#type" to "AELabel", "content" to mapOf("text" to balance)))),
    )

    private fun clipboard() = (activity.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager)
        .primaryClip?.getItemAt(0)?.text?.toString()

    /**
     * Collects the text of every TextView depth-first, whatever its visibility.
     */
    private fun texts(view: View): List<String> = when (view) {
        is TextView -> listOf(view.text.toString())
        is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    /**
     * Finds a page by the text of its R.id.title view rather than by child position.
     */
    private fun page(pager: PickerViewPager, title: String) = (0 until pager.childCount).map { pager.getChildAt(it) as ViewGroup }
        .first { it.findViewById<TextView>(R.id.title).text.toString() == title }

    @Test
    fun theShownProductIsTheValueAndSwipingToAnotherShowsItsContentRunsItsSelectActionAndPublishesItsEvents() {
        val spec = ModelReader.read(mapOf("data#type" to "AEScreenPanel",
            "left" to mapOf("data#type" to "AEGroupVertical", "text" to "payment", "children" to listOf(mapOf(
                "data#type" to "AEProductPicker", "key" to "product", "items" to listOf(
                    product("P1", "Current account", "1.234,56 EUR"),
                    product("P2", "Savings", "80,00 EUR", listOf(mapOf("name" to "savingsShown", "value" to "true"))),
                )))))) as AEScreenPanel
        activity = Robolectric.buildActivity(ScreenActivity::class.java).setup().get()
        val screen = activity.showPanel(spec)

        val pager = screen.requireView().findViewById<PickerViewPager>(R.id.pager)
        assertEquals(2, pager.adapter!!.count)
        // The first product is shown with its content, selected; it is the value and its select action ran.
        val current = page(pager, "Current account")
        assertEquals(listOf("Current account", "1.234,56 EUR"), texts(current))
        // The first child of the shown page is marked selected.
        assertTrue(current.getChildAt(0).isSelected)
        assertEquals("P1", screen.details()["product"])
        assertEquals("P1", clipboard())
        // The other product's content is drawn once it is shown.
        assertEquals(listOf("Savings"), texts(page(pager, "Savings")))

        val published = mutableListOf<String?>()
        val listener = object : EventListener {
            override fun onEvent(channel: String, key: String, value: String?) { published.add("$key=$value") }
        }
        // Listens on MAIN only for the picker's key and the event name. published then shows the
        // value first and the event after it.
        screen.eventBus().channel("MAIN").subscribe(listener, "product", "savingsShown")
        // Setting currentItem changes the page as a swipe would; idling lets the page-change
        // callbacks run.
        pager.currentItem = 1
        ShadowLooper.idleMainLooper()
        assertEquals("P2", screen.details()["product"])
        assertEquals("P2", clipboard())
        assertEquals(listOf("product=P2", "savingsShown=true"), published)
        val savings = page(pager, "Savings")
        assertEquals(listOf("Savings", "80,00 EUR"), texts(savings))
        assertTrue(savings.getChildAt(0).isSelected)
        assertFalse(page(pager, "Current account").getChildAt(0).isSelected)

        // A value set from outside shows that product's page.
        screen.eventBus().channel("SET").dispatch("product", "P1", null)
        ShadowLooper.idleMainLooper()
        assertEquals(0, pager.currentItem)
        assertEquals("P1", screen.details()["product"])
        java.lang.ref.Reference.reachabilityFence(listener) // the bus holds it weakly: kept alive to here
    }

    @Test
    fun theCardTransformationDrawsTheNeighboursContentAtOnceAndOverlapsThePages() {
        val spec = ModelReader.read(mapOf("data#type" to "AEScreenPanel",
            "left" to mapOf("data#type" to "AEGroupVertical", "text" to "payment", "children" to listOf(mapOf(
                "data#type" to "AEProductPicker", "key" to "product", "title" to "transformation/card", "enabled" to false,
                "items" to listOf(product("P1", "Current account", "1.234,56 EUR"), product("P2", "Savings", "80,00 EUR")),
            ))))) as AEScreenPanel
        activity = Robolectric.buildActivity(ScreenActivity::class.java).setup().get()
        val screen = activity.showPanel(spec)

        val pager = screen.requireView().findViewById<PickerViewPager>(R.id.pager)
        // With this transformation the neighbour's balance is drawn without the page being shown.
        assertEquals(listOf("Savings", "80,00 EUR"), texts(page(pager, "Savings")))
        // A negative page margin lets neighbouring pages overlap.
        assertTrue(pager.pageMargin < 0)
        // A picker that is not enabled shows no page dots.
        assertEquals(View.GONE, (pager.parent as ViewGroup).getChildAt(1).visibility)
    }
}
