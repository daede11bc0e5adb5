/*
 * Checks that a constraint group turns each child's constraint list into ConstraintLayout params.
 * anchor builds one constraint spec with a type and an optional weight, an optional label naming
 * the sibling to tie to and an optional extra type. decorated wraps a separator in a constraint
 * decorator with an id. The test opens a panel with one group of two decorated children and
 * compares each child's params with what its constraints should give.
 */
package hr.telleza.android.ae.core.elements.groups

import androidx.constraintlayout.widget.ConstraintLayout
import app.AdaptiveActivity
import o.AEScreenPanel
import o.ModelReader
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import server.showPanel

/** A constraint group on a server screen lays out its constraint decorators by their anchors. */
@RunWith(RobolectricTestRunner::class)
class ConstraintGroupTest {

    class ScreenActivity : AdaptiveActivity()

    private val separator = mapOf("data#type" to "AESeparator", "color" to "#CCCCCC")

    /**
     * Null arguments stay in the map as null entries; extra, when set, is wrapped as a typed spec
     * of its own.
     */
    private fun anchor(type: String, weight: Int? = null, label: String? = null, extra: String? = null) =
        mapOf("data#type" to "Constraint", "type" to mapOf("data#type" to type), "weight" to weight, "label" to label,
            "extra" to extra?.let { mapOf("data#type" to it) })

    private fun decorated(id: String, vararg constraints: Map<String, Any?>) =
        mapOf("data#type" to "AEDecoratorConstraint", "id" to id, "constraints" to constraints.toList(), "child" to separator)

    @Test
    fun aConstraintGroupAnchorsItsChildrenToTheGroupAndToEachOther() {
        // b comes first yet names a by label, so an anchor to a later sibling must resolve;
        // children keep list order, with b at index 0 and a at index 1.
        val spec = ModelReader.read(mapOf("data#type" to "AEScreenPanel", "left" to mapOf("data#type" to "AEGroupConstraint",
            "text" to "box", "children" to listOf(
                decorated("b", anchor("LeadingConstraintType", 4, "a", "TrailingConstraintType"),
                    anchor("TopConstraintType", label = "a"), anchor("WidthConstraintType", 40)),
                decorated("a", anchor("LeadingConstraintType", 8), anchor("CenterYConstraintType"), anchor("CenterXConstraintType")))))) as AEScreenPanel
        val activity = Robolectric.buildActivity(ScreenActivity::class.java).setup().get()
        val screen = activity.showPanel(spec)
        val group = (screen.requireView() as android.view.ViewGroup).getChildAt(0) as ConstraintLayout
        val b = group.getChildAt(0)
        val a = group.getChildAt(1)
        val density = group.resources.displayMetrics.density
        val aParams = a.layoutParams as ConstraintLayout.LayoutParams
        // A constraint without a label anchors to the parent: a's leading anchor gives
        // startToStart PARENT_ID with an 8 dp margin.
        assertEquals(ConstraintLayout.LayoutParams.PARENT_ID, aParams.startToStart)
        assertEquals((8 * density).toInt(), aParams.marginStart)
        assertEquals(ConstraintLayout.LayoutParams.PARENT_ID, aParams.topToTop)
        // The centre-Y anchor ties both top and bottom to the parent, and centre-X ties both left
        // and right, as asserted next.
        assertEquals(ConstraintLayout.LayoutParams.PARENT_ID, aParams.bottomToBottom)
        assertEquals(listOf(ConstraintLayout.LayoutParams.PARENT_ID, ConstraintLayout.LayoutParams.PARENT_ID), listOf(aParams.leftToLeft, aParams.rightToRight))
        assertEquals(ConstraintLayout.LayoutParams.WRAP_CONTENT, aParams.width) // tied to no other child: its own size
        assertEquals(ConstraintLayout.LayoutParams.WRAP_CONTENT, aParams.height)
        val bParams = b.layoutParams as ConstraintLayout.LayoutParams
        // A leading anchor with label a and extra trailing gives startToEnd of a, so b starts
        // where a ends, 4 dp away from it.
        assertEquals(a.id, bParams.startToEnd)
        assertEquals((4 * density).toInt(), bParams.marginStart)
        assertEquals(a.id, bParams.topToTop)
        assertEquals((40 * density).toInt(), bParams.width)
        // A height of 0 is MATCH_CONSTRAINT; b gives no height of its own, while its 40 dp width
        // comes from the width anchor's weight.
        assertEquals(0, bParams.height)
    }
}
