/*
 * Shows a bank card picker on a real screen and checks which card is its value, how the cards
 * look, and what each tap or swipe runs. `open` puts a list of card maps into a vertical group of
 * a screen panel, parses it with ModelReader and shows it on a newly set up activity. The tests
 * find the pager and the card views by id, and read their texts by walking the view tree. They
 * then check the screen's details, the clipboard and events on the "MAIN" channel. Every card
 * action is ActionCopyText, so the clipboard shows which action ran last.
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
import o.AdaptiveScreenFragment
import o.ModelReader
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper
import shared.CreditCardView
import server.showPanel

/** A bank card picker on a server screen: its cards as pages with masked numbers, the shown one its value. */
@RunWith(RobolectricTestRunner::class)
class BankCardPickerTest {

    /**
     * An empty subclass of AdaptiveActivity that `open` builds with Robolectric.
     */
    class ScreenActivity : AdaptiveActivity()

    /**
     * Only `open` sets this, and `clipboard` reads through it, so calling `clipboard` before
     * `open` throws UninitializedPropertyAccessException.
     */
    private lateinit var activity: ScreenActivity

    /**
     * Each action copies its own text, so the clipboard tells them apart: the select action copies
     * the id, the click action "open-" plus the id, and the one top-end action "copy-" plus the
     * id. The details block is a value holder keyed "cardLimit" that holds `limit`.
     */
    private fun card(id: String, title: String, number: String, limit: String, events: List<Map<String, String>> = emptyList()) = mapOf(
        "id" to id, "title" to title, "number" to number, "events" to events,
        "selectAction" to mapOf("data#type" to "ActionCopyText", "payload" to id),
        "clickAction" to mapOf("data#type" to "ActionCopyText", "payload" to "open-$id"),
        "topEndActions" to listOf(mapOf("data#type" to "ActionCopyText", "title" to "Copy", "payload" to "copy-$id")),
        "detailsBlock" to mapOf("data#type" to "AEValueHolder", "key" to "cardLimit", "value" to limit),
    )

    /**
     * The picker is keyed "card". The cast to AEScreenPanel fails if the reader returns another
     * type. Each call builds a fresh activity and replaces `activity`.
     */
    private fun open(items: List<Map<String, Any>>): AdaptiveScreenFragment {
        val spec = ModelReader.read(mapOf("data#type" to "AEScreenPanel",
            "left" to mapOf("data#type" to "AEGroupVertical", "text" to "cards", "children" to listOf(mapOf(
                "data#type" to "AEBankCardPicker", "key" to "card", "items" to items))))) as AEScreenPanel
        activity = Robolectric.buildActivity(ScreenActivity::class.java).setup().get()
        val screen = activity.showPanel(spec)
        return screen
    }

    /**
     * Returns the text of the clipboard's first item, or null when there is no primary clip; the
     * tests use it as a record of the last ActionCopyText that ran.
     */
    private fun clipboard() = (activity.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager)
        .primaryClip?.getItemAt(0)?.text?.toString()

    /**
     * Lists the view and all of its descendants depth-first, with the view itself first; a view
     * that is not a ViewGroup gives a list of just itself.
     */
    private fun allViews(view: View): List<View> =
        listOf(view) + ((view as? ViewGroup)?.let { group -> (0 until group.childCount).flatMap { allViews(group.getChildAt(it)) } } ?: emptyList())

    private fun texts(view: View): List<String> = allViews(view).filterIsInstance<TextView>().map { it.text.toString() }

    @Test
    fun theShownCardIsTheValueAndSwipingToAnotherRunsItsSelectActionAndPublishesItsEvents() {
        val screen = open(listOf(
            card("C1", "Visa Classic", "4111 1111 1111 1234", "500"),
            card("C2", "Mastercard Gold", "5500000000005678", "900", listOf(mapOf("name" to "cardType", "payload" to "credit"))),
        ))

        val pager = screen.requireView().findViewById<PickerViewPager>(R.id.pager)
        assertEquals(2, pager.adapter!!.count)
        // Collects the CreditCardView of each attached page; the next two lines pick the cards by
        // title text, so the test does not depend on the order of the children.
        val cards = (0 until pager.childCount).map { pager.getChildAt(it).findViewById<CreditCardView>(R.id.cardView) }
        val visa = cards.first { "Visa Classic" in texts(it) }
        val gold = cards.first { "Mastercard Gold" in texts(it) }
        // The numbers show masked: only their last four digits.
        assertTrue(texts(visa).contains("•••• •••• •••• 1234"))
        // The number "5500000000005678" comes without spaces, yet it still shows in the same
        // four-group mask as the spaced one.
        assertTrue(texts(gold).contains("•••• •••• •••• 5678"))
        // The first card is shown and selected: it is the value, its select action ran, its details block's value is sent.
        assertEquals("C1", screen.details()["card"])
        assertEquals("500", screen.details()["cardLimit"])
        // C1 is on the clipboard because the first card's select action copies its id.
        assertEquals("C1", clipboard())
        assertTrue(visa.isSelected)
        assertFalse(gold.isSelected)

        // Records "key=value" strings in the order they arrive.
        val published = mutableListOf<String?>()
        val listener = object : EventListener {
            override fun onEvent(channel: String, key: String, value: String?) { published.add("$key=$value") }
        }
        // Only the keys "card" and "cardType" are heard. The listener subscribes after the first
        // card was selected, so nothing published for C1 is recorded.
        screen.eventBus().channel("MAIN").subscribe(listener, "card", "cardType")
        pager.currentItem = 1
        // Runs the work that was posted on the main looper by the page change before the
        // assertions check its results.
        ShadowLooper.idleMainLooper()
        assertEquals("C2", screen.details()["card"])
        assertEquals("900", screen.details()["cardLimit"])
        assertEquals("C2", clipboard())
        // The picker's own value comes first, then the event from the second card's events list;
        // the first card has no events, so nothing for it would follow a swipe back.
        assertEquals(listOf("card=C2", "cardType=credit"), published)
        assertTrue(gold.isSelected)
        assertFalse(visa.isSelected)

        // A tap on a card runs its click action.
        gold.performClick()
        assertEquals("open-C2", clipboard())
        // A tap on one of its top-end actions runs that action.
        allViews(gold).first { it is TextView && it.text.toString() == "Copy" }.performClick()
        assertEquals("copy-C2", clipboard())
        java.lang.ref.Reference.reachabilityFence(listener) // the bus holds it weakly: kept alive to here
    }

    @Test
    fun aPickerWithNoCardsShowsNoPagesAndHasNoValue() {
        // An empty item list is still a valid picker: the screen is built with no pages.
        val screen = open(emptyList())

        val pager = screen.requireView().findViewById<PickerViewPager>(R.id.pager)
        assertEquals(0, pager.adapter!!.count)
        assertNull(screen.details()["card"])
        // No card is ever selected, so no select action runs and the clipboard stays empty.
        assertNull(clipboard())
    }
}
