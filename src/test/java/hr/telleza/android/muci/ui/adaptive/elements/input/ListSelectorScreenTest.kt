/*
 * Drives a server-defined screen with one list selector input through a full pick. The rule's
 * server supplies both the screen spec and the rows of the 'cities' list. The test opens the
 * screen, taps the field, waits for the dialog's rows, picks one and confirms it with the dialog's
 * button. The picked item's extra must then show up in three places: the field's text, an event
 * published on the MAIN channel under the input's key, and the screen's details map.
 */
package hr.telleza.android.muci.ui.adaptive.elements.input

import android.view.View
import android.widget.TextView
import app.ListSelectorDialogFragment
import common.EventListener
import o.ActionButton
import o.AdaptiveScreenFragment
import o.HintEditLayout
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import server.waitUntil
import server.all
import server.ServerScreens

/** A list selector input on a server screen: its value in its field; a tap opens its list, and the item picked becomes its value. */
@RunWith(RobolectricTestRunner::class)
class ListSelectorScreenTest {

    /**
     * JUnit builds a new test class instance for each test, so this rule and the screens and lists
     * registered on it are fresh every time.
     */
    @get:Rule
    val screens = ServerScreens()

    /** Held here: the event bus holds its listeners weakly, and a local one may be collected while the test waits. */
    private val published = mutableListOf<String?>()
    private val listener = object : EventListener {
        override fun onEvent(channel: String, key: String, value: String?) { published += value }
    }

    @Test
    fun aTapOpensTheSelectorsListAndTheItemPickedBecomesItsValue() {
        // Each row's description is the capitalised name that the dialog shows, and its extra is
        // the lowercase name that the test expects as the value: the row shown as 'Split' carries
        // 'split'.
        screens.server.lists["cities"] = listOf("zagreb", "split", "rijeka").map { mapOf("description" to it.replaceFirstChar(Char::uppercaseChar), "extra" to it) }
        screens.screen("branch", """
            {"data#type": "AEScreenPanel", "left": {"data#type": "AEGroupVertical", "text": "branch", "children": [
              {"data#type": "AEInputListSelector", "key": "city", "value": "zagreb",
               "selectorAction": {"data#type": "ActionListSelectorDialog", "dialogTitle": "Choose a city", "selectLabel": "Select",
                 "readCount": 10, "extra": "city", "leadingItem": {"tag": "cities"},
                 "secondaryItem": {"data#type": "ActionReturnData", "key": "city"}}}]}}""")
        val activity = screens.open("branch")
        val screen = activity.currentActionFragment() as AdaptiveScreenFragment
        val field = screen.requireView().all(HintEditLayout::class.java).single().editText!!
        assertEquals("zagreb", field.text.toString())
        // The subscription starts only after the initial 'zagreb' is checked, so published should
        // end up holding nothing but the pick.
        screen.presenterContext.eventBus.channel("MAIN").subscribe(listener, "city")
        // The dialog is looked up again on each call: it is null before the tap and null again
        // after dismissal, which is what the final wait relies on.
        fun dialog() = activity.supportFragmentManager.fragments.filterIsInstance<ListSelectorDialogFragment>().singleOrNull()
        fun rows() = dialog()!!.requireView().all(TextView::class.java)

        field.performClick()
        // The rows load asynchronously, so the test waits until the last of the three, Rijeka, is
        // shown before it looks for Split.
        waitUntil { dialog()?.view != null && rows().any { it.text.toString() == "Rijeka" } }
        (rows().single { it.text.toString() == "Split" }.parent as View).performClick()
        // Once the row is chosen, the dialog's only ActionButton, the one the spec labels Select,
        // confirms the choice.
        dialog()!!.requireView().all(ActionButton::class.java).single().performClick()
        waitUntil { dialog() == null }

        // The one pick must reach the field, appear exactly once on the bus, and be stored in the
        // screen's details under the input's key 'city'.
        assertEquals("split", field.text.toString())
        assertEquals(listOf("split"), published)
        assertEquals("split", screen.details()["city"])
    }
}
