/*
 * Reads screens with a simple picker keyed "card", shown as cards in an ItemListView with a
 * LinearLayoutManager. swipeLeft feeds real touch sequences, either a fling or a slow drag, and
 * then lets the scroll settle. The first test checks the value and select action of the card the
 * list rests on, the events published after a swipe, scrolling on a SET, the shrink spacing, and
 * snapping to the middle. The second checks that an empty picker shows nothing and sends no value.
 */
package hr.telleza.android.muci.ui.adaptive.elements

import android.content.ClipboardManager
import android.content.Context
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import app.AdaptiveActivity
import common.EventListener
import common.ItemListView
import hr.telleza.android.jimba.mUCI.si.R
import o.AEScreenPanel
import o.AdaptiveScreenFragment
import o.ModelReader
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper
import java.time.Duration
import server.showPanel

/** A simple picker on a server screen: a card per item in a list, the card the list rests on the value. */
@RunWith(RobolectricTestRunner::class)
class SimplePickerTest {

    class ScreenActivity : AdaptiveActivity()

    private lateinit var activity: ScreenActivity

    /**
     * The id becomes the value when this card is the one the list rests on, and the select action
     * copies the id. The content is a label with the balance.
     */
    private fun item(id: String, balance: String, events: List<Map<String, String>> = emptyList()) = mapOf(
        "id" to id, "events" to events,
        "selectAction" to mapOf("data#type" to "ActionCopyText", "payload" to id),
        "content" to mapOf("data#type" to "AELabel", "content" to mapOf("text" to balance)),
    )

    /**
     * Builds a panel around one picker and assigns activity, which clipboard() needs, so show must
     * run first.
     */
    private fun show(picker: Map<String, Any>): AdaptiveScreenFragment {
        val spec = ModelReader.read(mapOf("data#type" to "AEScreenPanel",
            "left" to mapOf("data#type" to "AEGroupVertical", "text" to "payment", "children" to listOf(picker)))) as AEScreenPanel
        activity = Robolectric.buildActivity(ScreenActivity::class.java).setup().get()
        val screen = activity.showPanel(spec)
        return screen
    }

    private fun clipboard() = (activity.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager)
        .primaryClip?.getItemAt(0)?.text?.toString()

    /**
     * Skips views that are not VISIBLE, together with everything inside them, so hidden content is
     * not counted.
     */
    private fun texts(view: View): List<String> = when {
        view.visibility != View.VISIBLE -> emptyList()
        view is TextView -> listOf(view.text.toString())
        view is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    /** A drag of [distance] widths to the left, let go at once (a fling) or after holding still (none). */
    private fun swipeLeft(list: ItemListView, distance: Float = 0.8f, fling: Boolean = true) {
        // start is the down time of every event, and each event's time is start plus its offset.
        val start = SystemClock.uptimeMillis()
        val y = list.height / 2f
        fun touch(action: Int, x: Float, at: Long) =
            MotionEvent.obtain(start, start + at, action, x, y, 0).let { list.dispatchTouchEvent(it); it.recycle() }
        // The drag starts at 90% of the width and makes 8 moves of distance/8 each, 10 ms apart.
        // With 0.8 it reaches 0.1 of the width at 80 ms and lifts at 90 ms, which is fast enough
        // to fling. Without a fling it holds at the end, with a move at 590 ms and the lift at 600
        // ms, so the release velocity is close to zero.
        touch(MotionEvent.ACTION_DOWN, list.width * 0.9f, 0)
        for (step in 1..8) touch(MotionEvent.ACTION_MOVE, list.width * (0.9f - distance / 8 * step), 10L * step)
        val end = if (fling) 90L else 600L
        if (!fling) touch(MotionEvent.ACTION_MOVE, list.width * (0.9f - distance), end - 10)
        touch(MotionEvent.ACTION_UP, list.width * (0.9f - distance), end)
        // Runs two seconds of looper time so the scroll and snap animations finish before the
        // checks.
        ShadowLooper.idleMainLooper(2, java.util.concurrent.TimeUnit.SECONDS)
    }

    @Test
    fun theCardTheListRestsOnIsTheValueAndSwipingToAnotherRunsItsSelectActionAndPublishesIt() {
        // "extra" picks the shrink transformation, whose spacing is checked below.
        val screen = show(mapOf("data#type" to "AESimplePicker", "key" to "card", "extra" to "transformation/shrink",
            "items" to listOf(item("C1", "1.234,56 EUR"), item("C2", "80,00 EUR", listOf(mapOf("name" to "savingsShown", "value" to "true"))))))

        val list = screen.requireView().findViewById<ItemListView>(R.id.item_list)
        assertEquals(2, list.adapter!!.itemCount)
        // The first card shows its content; it is the value and its select action ran.
        assertEquals(listOf("1.234,56 EUR"), texts(list.getChildAt(0)))
        assertEquals("C1", screen.details()["card"])
        assertEquals("C1", clipboard())

        val published = mutableListOf<String?>()
        val listener = object : EventListener {
            override fun onEvent(channel: String, key: String, value: String?) { published.add("$key=$value") }
        }
        screen.eventBus().channel("MAIN").subscribe(listener, "card", "savingsShown")
        // The default is a 0.8-width fling to the left.
        swipeLeft(list)
        assertEquals("C2", screen.details()["card"])
        assertEquals("C2", clipboard())
        assertEquals(listOf("card=C2", "savingsShown=true"), published)

        // A value set from outside scrolls the list to that card.
        screen.eventBus().channel("SET").dispatch("card", "C1", null)
        ShadowLooper.idleMainLooper()
        assertEquals("C1", screen.details()["card"])
        val cards = list.layoutManager as androidx.recyclerview.widget.LinearLayoutManager
        assertEquals(0, cards.findFirstVisibleItemPosition())
        // Shrunk cards are spaced on their inner sides only, half the spacing each.
        val (first, second) = (0..1).map { cards.findViewByPosition(it)!! }
        // Compares [0, second card's left decoration] with [first card's left, first card's
        // right]. The outer side is 0, and the inner sides are equal.
        assertEquals(listOf(0, cards.getLeftDecorationWidth(second)), listOf(cards.getLeftDecorationWidth(first), cards.getRightDecorationWidth(first)))
        assertTrue(cards.getRightDecorationWidth(first) > 0)

        // Dragged past half a card and let go without a fling, the list snaps that card to its middle.
        swipeLeft(list, 0.6f, fling = false)
        // The middle is the start padding plus half the space between the paddings. The card's
        // centre, taken from its decorated edges, must match it.
        val middle = androidx.recyclerview.widget.OrientationHelper.createHorizontalHelper(cards).let { it.startAfterPadding + it.totalSpace / 2 }
        assertEquals(middle, cards.findViewByPosition(1)!!.let { (cards.getDecoratedLeft(it) + cards.getDecoratedRight(it)) / 2 })
        assertEquals("C2", screen.details()["card"])
        java.lang.ref.Reference.reachabilityFence(listener) // the bus holds it weakly: kept alive to here
    }

    @Test
    fun aPickerWithNoItemsShowsNoCardAndHasNoValue() {
        val screen = show(mapOf("data#type" to "AESimplePicker", "key" to "card", "items" to emptyList<Any>()))

        val list = screen.requireView().findViewById<ItemListView>(R.id.item_list)
        // No child is laid out, and details() has no value for "card".
        assertEquals(0, list.childCount)
        assertNull(screen.details()["card"])
    }
}
