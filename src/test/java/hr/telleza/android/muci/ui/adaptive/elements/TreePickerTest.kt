/*
 * Builds a server screen with one tree picker from a map model, shows it in a bare adaptive
 * activity under Robolectric, and checks its rows, radios, value, action and search filter through
 * the view tree. The test finds views by resource id. The row container yields one row for each
 * item without a parent key, and each row's radio group holds that item's children in model order.
 * A pick is checked in two places: the screen's collected details under the element's key, and the
 * clipboard that the child's copy-text action fills. The main looper is idled after the screen is
 * shown and after a pick, so posted work has run before the asserts.
 */
package hr.telleza.android.muci.ui.adaptive.elements

import android.content.ClipboardManager
import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.RadioButton
import android.widget.RadioGroup
import android.widget.TextView
import androidx.appcompat.widget.SearchView
import app.AdaptiveActivity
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

/** A tree picker on a server screen: a row per root item, its children as radios; a picked child is the value. */
@RunWith(RobolectricTestRunner::class)
class TreePickerTest {

    /**
     * An empty subclass, so Robolectric can build an adaptive activity that this test owns.
     */
    class ScreenActivity : AdaptiveActivity()

    /**
     * Assigned inside the test before clipboard is first called, since clipboard reads the system
     * service through it; lateinit makes an earlier call throw.
     */
    private lateinit var activity: ScreenActivity

    /**
     * Every item has the same colour image and an action that copies its own key, so the clipboard
     * shows which item's action ran last; a null parent key is what the root items Food and
     * Transport are given.
     */
    private fun item(key: String, label: String, parentKey: String? = null) = mapOf(
        "key" to key, "label" to label, "parentKey" to parentKey,
        "source" to mapOf("data#type" to "ImageColor", "hexValue" to "#1E5AA8"),
        "payload" to mapOf("data#type" to "ActionCopyText", "payload" to key),
    )

    /**
     * Returns the text of the primary clip's first item, or null when nothing has been copied yet.
     */
    private fun clipboard() = (activity.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager)
        .primaryClip?.getItemAt(0)?.text?.toString()

    /**
     * Casts every child of the row's radio group to RadioButton, so any other kind of child would
     * throw a ClassCastException.
     */
    private fun radios(row: ViewGroup): List<RadioButton> {
        val group = row.findViewById<RadioGroup>(R.id.radioGroup)
        return (0 until group.childCount).map { group.getChildAt(it) as RadioButton }
    }

    @Test
    fun aPickedChildIsTheValueRunsItsActionAndASearchShowsTheRowsThatMatch() {
        // The value fuel names a child of Transport, so the picker is expected to open with that
        // child checked and its row expanded.
        val spec = ModelReader.read(mapOf("data#type" to "AEScreenPanel",
            "left" to mapOf("data#type" to "AEGroupVertical", "text" to "payment", "children" to listOf(mapOf(
                "data#type" to "AETreePicker", "key" to "category", "value" to "fuel", "items" to listOf(
                    item("food", "Food"), item("transport", "Transport"),
                    item("groceries", "Groceries", "food"), item("restaurants", "Restaurants", "food"),
                    item("fuel", "Fuel", "transport"),
                )))))) as AEScreenPanel
        activity = Robolectric.buildActivity(ScreenActivity::class.java).setup().get()
        val screen = activity.showPanel(spec)
        // Drains work posted while the screen was shown, before the row container is read.
        ShadowLooper.idleMainLooper()

        val container = screen.requireView().findViewById<LinearLayout>(R.id.rowContainer)
        val rows = (0 until container.childCount).map { container.getChildAt(it) as ViewGroup }
        assertEquals(listOf("Food", "Transport"), rows.map { it.findViewById<TextView>(R.id.title).text.toString() })
        // Destructuring takes the first two rows; the assert above pins exactly two, in item
        // order.
        val (food, transport) = rows
        assertEquals(listOf("Groceries", "Restaurants"), radios(food).map { it.text.toString() })
        // The value's child is checked and its row expanded.
        assertTrue(radios(transport)[0].isChecked)
        assertEquals(View.VISIBLE, transport.findViewById<View>(R.id.radioGroup).visibility)
        assertEquals(View.GONE, food.findViewById<View>(R.id.radioGroup).visibility)

        // A tap on a row's header expands it; picking a child makes it the value, runs its action and unchecks the other rows.
        food.findViewById<View>(R.id.title).performClick()
        assertEquals(View.VISIBLE, food.findViewById<View>(R.id.radioGroup).visibility)
        radios(food)[1].performClick()
        // Idles again so work the pick posted has run before the details and the clipboard are
        // read.
        ShadowLooper.idleMainLooper()
        assertEquals("restaurants", screen.details()["category"])
        assertEquals("restaurants", clipboard())
        assertTrue(radios(food)[1].isChecked)
        assertFalse(radios(transport)[0].isChecked)

        // A search shows the rows whose label or a child's label holds it, and of those only the children that match.
        val search = screen.requireView().findViewById<SearchView>(R.id.searchView)
        // Passing false sets the query without submitting it, so the filtering below follows from
        // the text change alone.
        search.setQuery("fue", false)
        // Each row's first child is the view these checks read to tell whether a row is shown.
        assertEquals(View.GONE, food.getChildAt(0).visibility)
        assertEquals(View.VISIBLE, transport.getChildAt(0).visibility)
        search.setQuery("rest", false)
        assertEquals(listOf(View.GONE, View.VISIBLE), radios(food).map { it.visibility })
        search.setQuery("FOOD", false) // in any case
        assertEquals(View.VISIBLE, food.getChildAt(0).visibility)
        // An empty query shows every row again.
        search.setQuery("", false)
        assertEquals(View.VISIBLE, food.getChildAt(0).visibility)
        ShadowLooper.idleMainLooper()
    }
}
