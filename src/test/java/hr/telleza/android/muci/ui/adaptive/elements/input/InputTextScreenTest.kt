/*
 * Shows AEInputText models in a vertical group on a fresh ScreenActivity and returns the screen
 * with each input's HintEditLayout in model order. Tests type into an EditText and read its value
 * back from screen.details() under the input's key. The checks cover text rules, blank handling,
 * regex validation and server errors on the ERROR channel. They also cover keyboard type, allowed
 * characters, length, prefix, IME next between inputs, and masking with caret placement.
 */
package hr.telleza.android.muci.ui.adaptive.elements.input

import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import app.AdaptiveActivity
import o.AEScreenPanel
import o.AdaptiveScreenFragment
import o.HintEditLayout
import o.ModelReader
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper
import server.showPanel

/** Text inputs of a server screen, shown through the app's registry. */
@RunWith(RobolectricTestRunner::class)
class InputTextScreenTest {

    class ScreenActivity : AdaptiveActivity()

    /**
     * The inputs become the group's children in the order given.
     */
    private fun show(vararg inputs: Map<String, Any?>): Pair<AdaptiveScreenFragment, List<HintEditLayout>> {
        val spec = ModelReader.read(mapOf(
            "data#type" to "AEScreenPanel",
            "left" to mapOf("data#type" to "AEGroupVertical", "text" to "payment", "children" to inputs.toList()),
        )) as AEScreenPanel
        val activity = Robolectric.buildActivity(ScreenActivity::class.java).setup().get()
        val screen = activity.showPanel(spec)
        val form = (screen.requireView() as ViewGroup).getChildAt(0) as ViewGroup
        /**
         * Each child wraps its HintEditLayout as its first child.
         */
        return screen to (0 until form.childCount).map { (form.getChildAt(it) as ViewGroup).getChildAt(0) as HintEditLayout }
    }

    @Test
    fun typedTextBecomesTheValueAndFailedChecksAndServerErrorsShowOnTheField() {
        val (screen, layouts) = show(mapOf(
            "data#type" to "AEInputText", "key" to "iban", "hint" to "IBAN", "rules" to listOf(mapOf("data#type" to "UppercaseRule")),
            "blankAsNull" to true,
            "validators" to listOf(mapOf("data#type" to "RegexValidation", "pattern" to "^HR\\d{19}$", "errorMessage" to "Not an IBAN")),
        ))
        val layout = layouts.single()
        assertEquals("IBAN", layout.hint.toString())

        // Its rule puts the text in capitals; the value is trimmed, and blank text is no value.
        layout.editText!!.setText(" ")
        // With "blankAsNull", text of only a space gives no value.
        assertNull(screen.details()["iban"])
        layout.editText!!.setText("hr12 ")
        // "hr12 " becomes "HR12" through the uppercase rule and trimming; the pattern needs "HR"
        // and 19 digits, so the error shows.
        assertEquals("HR12", screen.details()["iban"])
        assertEquals("Not an IBAN", layout.error.toString())

        // Nineteen digits after "HR" match, and the error clears.
        layout.editText!!.setText("HR1210010051863000160")
        assertEquals("HR1210010051863000160", screen.details()["iban"])
        assertNull(layout.error)

        // An error the server answers for the field's key (an error action's, on the ERROR channel).
        screen.eventBus().channel("ERROR").dispatch("iban", "Account closed", null)
        // An ERROR channel event with the field's key "iban" sets its error text.
        assertEquals("Account closed", layout.error.toString())
    }

    @Test
    fun theFieldOpensItsKeyboardTakesOnlyItsAllowedCharactersUpToItsLengthAndItsValueCarriesItsPrefix() {
        val (screen, layouts) = show(mapOf(
            "data#type" to "AEInputText", "key" to "phone", "prefix" to "+385", "allowedPattern" to "[0-9]", "maxLength" to 9,
            "keyboardType" to 1,
        ))
        val edit = layouts.single().editText!!
        // The test expects keyboardType 1 to give a phone input type.
        assertEquals(android.text.InputType.TYPE_CLASS_PHONE, edit.inputType)
        edit.setText("91-234 567 890")
        // Characters outside "[0-9]" are dropped, leaving "91234567890" (11 digits); "maxLength" 9
        // cuts that to "912345678".
        assertEquals("912345678", edit.text.toString())
        // The prefix "+385" goes into the value but not into the shown text.
        assertEquals("+385912345678", screen.details()["phone"])
    }

    @Test
    fun keyboardNextMovesToTheNextInputAndTheLastOneLetsGoOfTheFocus() {
        val (_, layouts) = show(
            mapOf("data#type" to "AEInputText", "key" to "payee"),
            mapOf("data#type" to "AEInputText", "key" to "iban"),
        )
        val (first, second) = layouts
        first.editText!!.requestFocus()
        assertEquals(EditorInfo.IME_ACTION_NEXT, first.editText!!.imeOptions)

        // Next on the first input moves focus to the second once the looper runs.
        first.editText!!.onEditorAction(EditorInfo.IME_ACTION_NEXT)
        ShadowLooper.idleMainLooper()
        assertTrue(second.editText!!.hasFocus())

        // Next on the last input has no input to move to, so focus is let go.
        second.editText!!.onEditorAction(EditorInfo.IME_ACTION_NEXT)
        ShadowLooper.idleMainLooper()
        assertTrue(!second.editText!!.hasFocus())
    }

    @Test
    fun aMaskedInputGroupsItsTextAtTheMasksSpaceHidesAllButTheMasksPlacesAndKeepsTheValueWithoutSpaces() {
        // In the mask the space marks where the text is grouped, and "*" marks places hidden on
        // screen.
        val (screen, layouts) = show(mapOf("data#type" to "AEInputText", "key" to "card", "mask" to "**** ????"))
        val edit = layouts.single().editText!!
        edit.setText("12345678")
        assertEquals("1234 5678", edit.text.toString())
        // The value drops the grouping space.
        assertEquals("12345678", screen.details()["card"])

        // The transformation hides the four "*" places and shows the "?" places as typed.
        val shown = edit.transformationMethod.getTransformation(edit.text, edit)
        ShadowLooper.idleMainLooper()
        assertEquals("\u2022\u2022\u2022\u2022 5678", (0 until shown.length).map { shown[it] }.joinToString(""))

        // Typing moves the caret past the space a full group gets, and keeps it behind a digit typed inside a group.
        edit.setText("1234")
        edit.setSelection(4)
        edit.text.insert(4, "5")
        // Inserting "5" at 4 in "1234" makes five digits, regrouped as "1234 5"; the caret lands
        // at 6, past the new space and digit.
        assertEquals("1234 5" to 6, edit.text.toString() to edit.selectionStart)
        edit.setSelection(2)
        edit.text.insert(2, "9")
        // Inserting "9" at 2 in "1234 5" gives the digits "129345", regrouped as "1293 45"; the
        // caret stays at 3, just after the 9.
        assertEquals("1293 45" to 3, edit.text.toString() to edit.selectionStart)
    }
}
