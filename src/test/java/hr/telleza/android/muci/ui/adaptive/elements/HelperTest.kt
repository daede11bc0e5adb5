/*
 * A Robolectric test that reads a screen panel from plain maps with one helper element holding two
 * cards, shows it in an activity, and checks the pager, a card tap and both dismissals. Every
 * action is an ActionCopyText, so each action that runs is seen as text on the system clipboard
 * through clipboard(). The recursive all() walks the view tree to find labels, card views and
 * icons inside the pager. Each step depends on the one before: the first card is tapped and
 * dismissed, and then the one remaining card is dismissed.
 */
package hr.telleza.android.muci.ui.adaptive.elements

import android.content.ClipboardManager
import android.content.Context
import android.view.ViewGroup
import android.widget.ImageView
import app.AdaptiveActivity
import common.PickerViewPager
import hr.telleza.android.jimba.mUCI.si.R
import o.AEScreenPanel
import o.DescriptionLabel
import o.LabelView
import o.ModelReader
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper
import server.showPanel

/** A helper element on a server screen: its cards as pages; a card's tap and its dismissal run their actions. */
@RunWith(RobolectricTestRunner::class)
class HelperTest {

    class ScreenActivity : AdaptiveActivity()

    private lateinit var activity: ScreenActivity

    /**
     * Builds an ActionCopyText model that puts its payload on the clipboard when it runs, so the
     * test can tell which action ran by reading the clipboard.
     */
    private fun copy(text: String) = mapOf("data#type" to "ActionCopyText", "payload" to text)

    /**
     * Each card has a description label, a tap action under "scale" that copies "open <text>", and
     * a dismiss action that copies "dismissed <text>" and also carries an ImageColor under
     * "options".
     */
    private fun card(text: String) = mapOf(
        "description" to mapOf("text" to text),
        "scale" to copy("open $text"),
        "dismissAction" to copy("dismissed $text") + ("options" to mapOf("data#type" to "ImageColor", "hexValue" to "#C62828")),
    )

    /**
     * Returns the text of the first item of the primary clip, or null when nothing has been copied
     * yet.
     */
    private fun clipboard() = (activity.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager)
        .primaryClip?.getItemAt(0)?.text?.toString()

    /**
     * Searches depth-first: each child is tested before its descendants, and matches nested inside
     * a matching group are also returned. The receiver itself is never included.
     */
    private fun <T> ViewGroup.all(type: Class<T>): List<T> = (0 until childCount).flatMap {
        val child = getChildAt(it)
        (if (type.isInstance(child)) listOf(type.cast(child)) else emptyList()) + ((child as? ViewGroup)?.all(type) ?: emptyList())
    }

    @Test
    fun theCardsArePagesATapRunsTheCardsActionAndDismissingTheLastRunsTheElementsAction() {
        val spec = ModelReader.read(mapOf("data#type" to "AEScreenPanel",
            "left" to mapOf("data#type" to "AEGroupVertical", "children" to listOf(mapOf(
                "data#type" to "AEHelper", "scale" to copy("all read"),
                "items" to listOf(card("Pay by scanning"), card("Split a bill"))))))) as AEScreenPanel
        // setup() takes the activity through create, start and resume, so showPanel can attach the
        // screen's views.
        activity = Robolectric.buildActivity(ScreenActivity::class.java).setup().get()
        val screen = activity.showPanel(spec)

        val pager = screen.requireView().findViewById<PickerViewPager>(R.id.pager)
        assertEquals(2, pager.adapter!!.count)
        val texts = pager.all(LabelView::class.java).map { it.text.toString() }
        assertEquals(true, texts.containsAll(listOf("Pay by scanning", "Split a bill")))

        // Finds the first card by the text of its label rather than by its child index.
        val first = pager.all(ViewGroup::class.java).first { card ->
            card is AEHelperPresenter.CardItemView && card.all(LabelView::class.java).any { it.text.toString() == "Pay by scanning" }
        } as ViewGroup
        first.all(DescriptionLabel::class.java).single().performClick()
        assertEquals("open Pay by scanning", clipboard())

        // The dismiss icon runs the card's dismiss action and takes the card out of the pager.
        first.all(ImageView::class.java).first().performClick()
        // Runs the main-looper work that was posted, so the card's removal and the adapter change
        // are done before the count is checked.
        ShadowLooper.idleMainLooper()
        assertEquals("dismissed Pay by scanning", clipboard())
        assertEquals(1, pager.adapter!!.count)

        // single() fails if the dismissed card's view is still attached to the pager.
        val last = pager.all(AEHelperPresenter.CardItemView::class.java).single()
        last.all(ImageView::class.java).first().performClick()
        ShadowLooper.idleMainLooper()
        assertEquals(0, pager.adapter!!.count)
        // The clipboard ends on the element's own action, so the helper's "scale" action ran last,
        // once no cards were left.
        assertEquals("all read", clipboard())
    }
}
