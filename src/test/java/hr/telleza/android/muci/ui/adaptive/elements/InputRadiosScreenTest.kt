/*
 * Reads a screen with a radios input keyed "account" and preset to "savings", reaches its
 * RadioGroup through fixed child indexes, and checks the checked states and details() after a tap,
 * after a value sent on the SET channel, and around an error sent on the ERROR channel. Nothing
 * idles the looper, so every change is expected to happen synchronously.
 */
package hr.telleza.android.muci.ui.adaptive.elements

import android.view.View
import android.view.ViewGroup
import android.widget.RadioButton
import android.widget.RadioGroup
import app.AdaptiveActivity
import o.AEScreenPanel
import o.ModelReader
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import server.showPanel

/** A radios input of a server screen, shown through the app's registry. */
@RunWith(RobolectricTestRunner::class)
class InputRadiosScreenTest {

    class ScreenActivity : AdaptiveActivity()

    /**
     * The id is the value sent when this radio is checked, and item.text is the caption shown.
     */
    private fun item(id: String, caption: String) = mapOf("data#type" to "RadioItem", "id" to id, "item" to mapOf("text" to caption))

    @Test
    fun theRadiosShowTheSelectedOptionAndATapMakesAnotherTheValue() {
        val spec = ModelReader.read(mapOf(
            "data#type" to "AEScreenPanel",
            "left" to mapOf("data#type" to "AEGroupVertical", "text" to "payment", "children" to listOf(
                mapOf("data#type" to "AEInputRadios", "key" to "account", "value" to "savings",
                    "items" to listOf(item("current", "Current"), item("savings", "Savings"), item("loan", "Loan"))))),
        )) as AEScreenPanel
        val activity = Robolectric.buildActivity(ScreenActivity::class.java).setup().get()
        val screen = activity.showPanel(spec)
        /**
         * A fixed path: the fragment view's first child, then that child's first child, is the
         * element's root. Inside the root, the group is at index 0 and the error caption at index
         * 1. Any change to this nesting breaks these casts.
         */
        val root = ((screen.requireView() as ViewGroup).getChildAt(0) as ViewGroup).getChildAt(0) as ViewGroup
        val group = root.getChildAt(0) as RadioGroup
        val radios = (0 until group.childCount).map { group.getChildAt(it) as RadioButton }
        assertEquals(listOf("Current", "Savings", "Loan"), radios.map { it.text.toString() })
        assertEquals(listOf(false, true, false), radios.map { it.isChecked })
        assertEquals("savings", screen.details()["account"])

        /**
         * Clicking a RadioButton checks it, and its RadioGroup unchecks the others.
         */
        radios[2].performClick()
        assertEquals(listOf(false, false, true), radios.map { it.isChecked })
        assertEquals("loan", screen.details()["account"])

        // A value set from elsewhere checks its radio; an error for the key shows under the group until the next pick.
        screen.eventBus().channel("SET").dispatch("account", "current", null)
        assertEquals(listOf(true, false, false), radios.map { it.isChecked })
        assertEquals("current", screen.details()["account"])
        /**
         * The error caption is the root's second child; it is cast to RadioButton further down.
         */
        val caption = root.getChildAt(1)
        screen.eventBus().channel("ERROR").dispatch("account", "Pick an account", null)
        assertEquals(View.VISIBLE, caption.visibility)
        assertEquals("Pick an account", (caption as RadioButton).text.toString())
        /**
         * Picking again hides the caption and makes the new radio's id the value.
         */
        radios[1].performClick()
        assertEquals(View.GONE, caption.visibility)
        assertEquals("savings", screen.details()["account"])
    }
}
