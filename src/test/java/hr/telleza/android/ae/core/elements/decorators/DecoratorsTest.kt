/*
 * Checks decorator elements by building whole server screens from plain maps. show reads a
 * decorator spec as a panel screen holding one horizontal group, opens it in a fresh activity and
 * returns the group, whose first child is the decorator's view. The layout test reads that view's
 * params, padding and background. The action tests tap the view and read the clipboard, which the
 * copy-text action fills. The last test checks that a value held inside a decorator still reaches
 * the screen's details.
 */
package hr.telleza.android.ae.core.elements.decorators

import android.content.ClipboardManager
import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import app.AdaptiveActivity
import o.AEScreenPanel
import o.ModelReader
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper
import server.showPanel

/** Decorators on a server screen: each wraps one element and adds its layout or its action. */
@RunWith(RobolectricTestRunner::class)
class DecoratorsTest {

    class ScreenActivity : AdaptiveActivity()

    private lateinit var activity: ScreenActivity

    private val separator = mapOf("data#type" to "AESeparator", "color" to "#CCCCCC")
    private val box = mapOf("data#type" to "AEGroupVertical", "text" to "box", "children" to listOf<Any>()) // no background of its own

    /**
     * A copy-text action spec; the clipboard shows whether an action ran and with which payload.
     */
    private fun copy(text: String) = mapOf("data#type" to "ActionCopyText", "payload" to text)

    // Shows a panel screen of the given decorators in a horizontal group; gives the group's views.
    private fun show(vararg decorators: Map<String, Any?>): ViewGroup {
        val spec = ModelReader.read(mapOf("data#type" to "AEScreenPanel",
            "left" to mapOf("data#type" to "AEGroupHorizontal", "text" to "row", "children" to decorators.toList()))) as AEScreenPanel
        // Kept in a field because clipboard() reads the service from it, so show must run before
        // clipboard is called.
        activity = Robolectric.buildActivity(ScreenActivity::class.java).setup().get()
        val screen = activity.showPanel(spec)
        return (screen.requireView() as ViewGroup).getChildAt(0) as ViewGroup
    }

    /**
     * Gives null when nothing has been copied yet; the long-click test relies on this.
     */
    private fun clipboard() = (activity.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager)
        .primaryClip?.getItemAt(0)?.text

    @Test
    fun aDecoratorLaysOutItsElementWithItsWeightMarginsAndPadding() {
        val row = show(mapOf("data#type" to "AEDecorator", "child" to box, "barBounds" to 2, "extraValue" to 1,
            "margins" to mapOf("left" to 4, "top" to 0, "right" to 0, "bottom" to 0),
            "padding" to mapOf("left" to 0, "top" to 3, "right" to 0, "bottom" to 0),
            // its background: an embedded 1 x 1 PNG
            "details" to mapOf("data#type" to "ImageEmb", "data" to "iVBORw0KGgoAAAANSUhEUgAAAAEAAAABCAIAAACQd1PeAAAADElEQVR4nGMwTpsJAAICATNWh+JUAAAAAElFTkSuQmCC")))
        val view = row.getChildAt(0)
        val params = view.layoutParams as LinearLayout.LayoutParams
        assertEquals(2f, params.weight)
        // The spec's barBounds is 2 and the weight is 2; with a width of 0, a horizontal
        // LinearLayout shares out its width by weight.
        assertEquals(0, params.width)
        assertEquals(android.view.Gravity.END, params.gravity)
        val density = view.resources.displayMetrics.density
        // Margins and padding are given in dp: at density 1.5, a left margin of 4 becomes 6
        // pixels, truncated by toInt.
        assertEquals((4 * density).toInt(), params.leftMargin)
        assertEquals((3 * density).toInt(), view.paddingTop)
        // The background is not set at once, so the test waits until the view holds a bitmap
        // before reading a pixel.
        server.waitUntil { view.background is android.graphics.drawable.BitmapDrawable }
        assertEquals(0xFF336699.toInt(), (view.background as android.graphics.drawable.BitmapDrawable).bitmap.getPixel(0, 0))
    }

    @Test
    fun anActionDecoratorRunsItsActionOnATap() {
        val row = show(mapOf("data#type" to "AEDecoratorAction", "child" to separator, "action" to copy("HR1210010051863000160")))
        row.getChildAt(0).performClick()
        // Idling the main looper runs any work the action posted before the clipboard is read.
        ShadowLooper.idleMainLooper()
        assertEquals("HR1210010051863000160", clipboard())
    }

    @Test
    fun aLongClickDecoratorRunsItsActionOnALongPressOnly() {
        val row = show(mapOf("data#type" to "AEDecoratorLongClickAction", "child" to separator, "action" to copy("SI56")))
        val view: View = row.getChildAt(0)
        view.performClick()
        ShadowLooper.idleMainLooper()
        // A plain click must leave the clipboard empty; only the long press below copies.
        assertEquals(null, clipboard())
        view.performLongClick()
        ShadowLooper.idleMainLooper()
        assertEquals("SI56", clipboard())
    }

    @Test
    fun aDecoratedElementsValueReachesTheScreensDetails() {
        show(mapOf("data#type" to "AEDecorator",
            "child" to mapOf("data#type" to "AEValueHolder", "key" to "accountId", "value" to "42")))
        // The copy-value action looks up accountId among the screen's values, so 42 on the
        // clipboard shows that the decorated holder's value was collected.
        activity.handleAction(ModelReader.read(mapOf("data#type" to "ActionCopyValue", "key" to "accountId")) as o.ActionCopyValue)
        ShadowLooper.idleMainLooper()
        assertEquals("42", clipboard())
    }
}
