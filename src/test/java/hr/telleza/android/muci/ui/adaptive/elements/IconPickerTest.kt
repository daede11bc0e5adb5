/*
 * Reads a screen with an icon picker keyed "category" and preset to "food", with three icons whose
 * payloads copy "picked <key>". Each icon's checkbox is found through the label text of its
 * laid-out row. The test checks the checked states, the value in details(), the clipboard after
 * each pick, an error sent on the ERROR channel, and that tapping the picked icon again clears it.
 * The steps share one screen and must run in this order.
 */
package hr.telleza.android.muci.ui.adaptive.elements

import android.content.ClipboardManager
import android.content.Context
import android.view.View
import android.widget.TextView
import app.AdaptiveActivity
import hr.telleza.android.jimba.mUCI.si.R
import o.AEScreenPanel
import o.IconCheckBox
import o.ModelReader
import o.PickerView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper
import server.showPanel

/** An icon picker on a server screen: its icons in a row, the picked one its value. */
@RunWith(RobolectricTestRunner::class)
class IconPickerTest {

    class ScreenActivity : AdaptiveActivity()

    /**
     * The key becomes the screen value when this icon is picked, item() matches on the label, and
     * the payload action runs on a pick.
     */
    private fun icon(key: String, label: String, color: String) = mapOf(
        "data#type" to "IconPickerItem", "key" to key, "label" to label, "color" to "#EEEEEE", "itemName" to color,
        "source" to mapOf("data#type" to "ImageColor", "hexValue" to color),
        "payload" to mapOf("data#type" to "ActionCopyText", "payload" to "picked $key"),
    )

    @Test
    fun thePickedIconIsTheValueSentWithTheScreenAndRunsItsAction() {
        val spec = ModelReader.read(mapOf("data#type" to "AEScreenPanel",
            "left" to mapOf("data#type" to "AEGroupVertical", "text" to "category", "children" to listOf(mapOf(
                "data#type" to "AEIconPicker", "key" to "category", "value" to "food",
                "action" to mapOf("data#type" to "ActionCopyText", "payload" to "cleared"), "items" to listOf(
                    icon("food", "Food", "#FF8800"), icon("car", "Car", "#0088FF"), icon("home", "Home", "#00AA44"),
                )))))) as AEScreenPanel
        val activity = Robolectric.buildActivity(ScreenActivity::class.java).setup().get()
        val screen = activity.showPanel(spec)

        val picker = screen.requireView().findViewById<PickerView>(R.id.picker)
        /**
         * itemCount counts all three items, whether or not each one is laid out.
         */
        assertEquals(3, picker.adapter!!.itemCount)
        /**
         * Looks only at laid-out children and takes the one whose first child is a TextView
         * showing the label. The cast throws if a row's first child is not a ViewGroup or that
         * child is not a TextView.
         */
        fun item(label: String) = (0 until picker.childCount).map { picker.getChildAt(it) }
            .first { (it as android.view.ViewGroup).getChildAt(0).let { v -> (v as TextView).text.toString() } == label }
        fun box(label: String) = item(label).findViewById<IconCheckBox>(R.id.check)
        // The model's value is the picked icon.
        assertTrue(box("Food").isChecked)
        assertFalse(box("Car").isChecked)

        box("Car").performClick()
        ShadowLooper.idleMainLooper()
        /**
         * details() maps each key to the value sent with the screen. After the tap, "category"
         * holds the key of the tapped icon.
         */
        assertEquals("car", screen.details()["category"])
        assertTrue(box("Car").isChecked)
        assertFalse(box("Food").isChecked)
        val clip = (activity.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager).primaryClip
        assertEquals("picked car", clip?.getItemAt(0)?.text?.toString())

        // An error for its key shows under the icons, with a badge on each; the next pick clears it.
        screen.eventBus().channel("ERROR").dispatch("category", "Pick a category", null)
        ShadowLooper.idleMainLooper()
        val error = screen.requireView().findViewById<TextView>(R.id.textError)
        assertEquals("Pick a category", error.text.toString())
        /**
         * Checks the badge on Home, an icon that was not picked, so the badge is not limited to
         * the picked icon.
         */
        assertEquals(View.VISIBLE, item("Home").findViewById<View>(R.id.errorView).visibility)
        box("Home").performClick()
        ShadowLooper.idleMainLooper()
        assertEquals("home", screen.details()["category"])
        assertEquals(View.GONE, error.visibility)

        // A tap on the picked icon clears the pick and runs the model's action.
        box("Home").performClick()
        ShadowLooper.idleMainLooper()
        assertFalse(box("Home").isChecked)
        /**
         * Clearing the pick runs the picker model's own "action", not an icon's payload.
         */
        assertEquals("cleared", (activity.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager).primaryClip?.getItemAt(0)?.text?.toString())
    }
}
