/*
 * Shows an AEInputDateSelector inside a vertical group on an AEScreenPanel and finds its one
 * HintEditLayout. show merges extra entries into the selector's model, so each test adds a value
 * or a required flag. pick taps the click area, finds the picker's dialog fragment, checks the day
 * it opens on, sets a new day and confirms it. One test follows a value through the picker into
 * screen.details(). The other sends an ActionValidate whose element error targets the date, then
 * picks a day to clear the error.
 */
package hr.telleza.android.muci.ui.adaptive.elements.input

import android.app.DatePickerDialog
import android.content.DialogInterface
import android.view.ViewGroup
import app.AdaptiveActivity
import model.Action
import o.AEScreenPanel
import o.AdaptiveScreenFragment
import o.HintEditLayout
import o.ModelReader
import o.stdManglePropertyName
import org.joda.time.LocalDate
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper
import server.all
import server.showPanel

/** A date selector on a server screen: its value in the model's format; a tap opens the day picker, whose day becomes the value. */
@RunWith(RobolectricTestRunner::class)
class DateSelectorScreenTest {

    /**
     * One activity per test instance, used by both show and pick.
     */
    private val activity = Robolectric.buildActivity(AdaptiveActivity::class.java).setup().get()

    private fun show(date: Map<String, Any?>): Pair<AdaptiveScreenFragment, HintEditLayout> {
        // With "d. M. yyyy", 5 January 2027 reads "5. 1. 2027". A key in [date] that matches a
        // default replaces it, because the later map wins in the plus.
        val spec = ModelReader.read(mapOf(
            "data#type" to "AEScreenPanel",
            "left" to mapOf("data#type" to "AEGroupVertical", "text" to "trip", "children" to listOf(
                mapOf("data#type" to "AEInputDateSelector", "key" to "travelDate", "label" to "Travel date",
                    "format" to "d. M. yyyy", "constraints" to emptyList<Any>()) + date)),
        )) as AEScreenPanel
        val screen = activity.showPanel(spec)
        // single() fails the test unless exactly one HintEditLayout is shown.
        return screen to screen.requireView().all(HintEditLayout::class.java).single()
    }

    // A tap on the field (the click area over it) opens the picker: its day is checked, then picked.
    private fun pick(field: HintEditLayout, day: List<Int>, opensOn: List<Int>) {
        ((field.parent as ViewGroup).getChildAt(1)).performClick()
        // Runs the pending transactions so the dialog fragment is added before it is looked up.
        activity.supportFragmentManager.executePendingTransactions()
        val dialog = activity.supportFragmentManager.fragments.filterIsInstance<stdManglePropertyName>().single().dialog as DatePickerDialog
        // DatePicker months are zero-based, so one is added to compare with the 1-based [opensOn];
        // updateDate below subtracts one for the same reason.
        assertEquals(opensOn, dialog.datePicker.run { listOf(year, month + 1, dayOfMonth) })
        dialog.updateDate(day[0], day[1] - 1, day[2])
        // The positive button confirms the day; idling the looper lets the result reach the field.
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        ShadowLooper.idleMainLooper()
    }

    @Test
    fun theValueShowsInTheModelsFormatAndTheDayPickedBecomesTheValueSentWithTheScreen() {
        val (screen, field) = show(mapOf("value" to "5. 1. 2027"))
        assertEquals("Travel date", field.hint.toString())
        assertEquals("5. 1. 2027", field.editText!!.text.toString())

        // The picker opens on the field's current value, 5. 1. 2027; 14 February 2027 then formats
        // as "14. 2. 2027".
        pick(field, listOf(2027, 2, 14), opensOn = listOf(2027, 1, 5))
        assertEquals("14. 2. 2027", field.editText!!.text.toString())
        assertEquals("14. 2. 2027", screen.details()["travelDate"])
    }

    @Test
    fun anEmptyRequiredDateShowsTheFormsErrorUntilADayIsPicked() {
        // A required date with no value starts empty.
        val (screen, field) = show(mapOf("required" to true))
        assertEquals("", field.editText!!.text.toString())

        // The form's check names the date among its element errors: its error action shows on the field.
        activity.handleAction(ModelReader.read(mapOf("data#type" to "ActionValidate", "key" to "tripValid",
            "validAction" to mapOf("data#type" to "ActionCopyText", "payload" to "sent"),
            "elementErrors" to listOf(mapOf("data#type" to "ElementErrorAction", "code" to "travelDate",
                "value" to mapOf("data#type" to "ActionError", "errorInfo" to mapOf(
                    "keyValues" to listOf(mapOf("data#type" to "KeyValuePair", "label" to "travelDate", "value" to "Pick the travel date")))))))) as Action)
        // The element error's code "travelDate" matches the field's key, so its KeyValuePair text
        // shows as the field's error.
        assertEquals("Pick the travel date", field.error.toString())

        // With no value, the picker opens on today; Joda's monthOfYear is already 1-based.
        pick(field, listOf(2027, 3, 1), opensOn = LocalDate.now().run { listOf(year, monthOfYear, dayOfMonth) })
        assertEquals("1. 3. 2027", screen.details()["travelDate"])
        // Picking a day clears the error.
        assertNull(field.error)
    }
}
