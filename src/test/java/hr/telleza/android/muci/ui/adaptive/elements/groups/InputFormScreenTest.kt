/*
 * Builds an AEScreenPanel whose left side is an input form group with two text inputs. It shows
 * the panel with showPanel and reaches each HintEditLayout by walking the view tree. Text typed
 * into each input must show in screen.details() under that input's key. The first input's IME
 * action is next and the last one's is done. Done on the last input runs the form's inputScale
 * action, whose copied text is read back from the system clipboard.
 */
package hr.telleza.android.muci.ui.adaptive.elements.groups

import android.content.ClipboardManager
import android.content.Context
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import app.AdaptiveActivity
import o.AEScreenPanel
import o.HintEditLayout
import o.ModelReader
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper
import server.showPanel

/** An input form group of a server screen, shown through the app's registry. */
@RunWith(RobolectricTestRunner::class)
class InputFormScreenTest {

    class ScreenActivity : AdaptiveActivity()

    @Test
    fun theFormShowsItsInputsAndTheLastOnesDoneRunsTheFormsAction() {
        val spec = ModelReader.read(mapOf(
            "data#type" to "AEScreenPanel",
            "left" to mapOf("data#type" to "AEGroupInputForm", "text" to "payment",
                "inputScale" to mapOf("data#type" to "ActionCopyText", "payload" to "submitted"),
                "children" to listOf(
                    mapOf("data#type" to "AEInputText", "key" to "payee", "hint" to "Payee"),
                    mapOf("data#type" to "AEInputText", "key" to "iban", "hint" to "IBAN"))),
        )) as AEScreenPanel
        val activity = Robolectric.buildActivity(ScreenActivity::class.java).setup().get()
        val screen = activity.showPanel(spec)
        /**
         * The form's view is the first child of the fragment root's first child.
         */
        val form = ((screen.requireView() as ViewGroup).getChildAt(0) as ViewGroup).getChildAt(0) as ViewGroup
        /**
         * Each input is wrapped in a ViewGroup whose first child is the HintEditLayout;
         * destructuring takes the first two in model order.
         */
        val (payee, iban) = (0 until form.childCount).map { (form.getChildAt(it) as ViewGroup).getChildAt(0) as HintEditLayout }
        assertEquals("Payee", payee.hint.toString())
        assertEquals("IBAN", iban.hint.toString())

        payee.editText!!.setText("Ana")
        iban.editText!!.setText("HR1210010051863000160")
        /**
         * The form's details follow each setText without any focus change or submit.
         */
        assertEquals("Ana", screen.details()["payee"])
        assertEquals("HR1210010051863000160", screen.details()["iban"])

        // The first input's keyboard offers next; the last one's, done, which runs the form's action.
        payee.editText!!.requestFocus()
        assertEquals(EditorInfo.IME_ACTION_NEXT, payee.editText!!.imeOptions)
        iban.editText!!.requestFocus()
        assertEquals(EditorInfo.IME_ACTION_DONE, iban.editText!!.imeOptions)
        /**
         * Done is sent to the last input, the one whose IME action is done.
         */
        iban.editText!!.onEditorAction(EditorInfo.IME_ACTION_DONE)
        /**
         * The action is run through the main looper, so it is idled before the clipboard is read.
         */
        ShadowLooper.idleMainLooper()
        val clip = (activity.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager).primaryClip
        /**
         * The safe calls make an empty clipboard fail the assertion with null instead of throwing.
         */
        assertEquals("submitted", clip?.getItemAt(0)?.text)
    }
}
