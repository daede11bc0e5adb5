/*
 * Renders AERadioList elements through the real screen path. A spec map is read by ModelReader,
 * wrapped as the only child of an AEScreenPanel and shown with showPanel, and the ItemListView is
 * then found by walking the view tree. Rows are read back as ItemRadioBinding objects after a
 * forced measure and layout. The first test covers single selection: the option checked in the
 * spec, the value under valuesKey, and the list's extra action firing on a change. The second
 * covers multiSelect, with its upperBound and its '#'-joined value.
 */
package hr.telleza.android.muci.ui.adaptive.elements.list

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import app.AdaptiveActivity
import common.ItemListView
import o.AEScreenPanel
import o.ItemRadioBinding
import o.ModelReader
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import server.showPanel

/** A radio list of a server screen, shown through the app's registry. */
@RunWith(RobolectricTestRunner::class)
class RadioListTest {

    class ScreenActivity : AdaptiveActivity()

    private val activity = Robolectric.buildActivity(ScreenActivity::class.java).setup().get()

    /**
     * checked defaults to false, so only the options passed true start selected.
     */
    private fun option(id: String, caption: String, checked: Boolean = false) =
        mapOf("data#type" to "RadioItem", "id" to id, "item" to mapOf("text" to caption), "checked" to checked)

    private fun show(list: Map<String, Any?>): Pair<o.AdaptiveScreenFragment, ItemListView> {
        val spec = ModelReader.read(mapOf(
            "data#type" to "AEScreenPanel",
            "left" to mapOf("data#type" to "AEGroupVertical", "text" to "payment", "children" to listOf(list)),
        )) as AEScreenPanel
        val screen = activity.showPanel(spec)
        return screen to find(screen.requireView())!!
    }

    /**
     * Searches depth first and returns the first ItemListView it meets: the view itself first,
     * then each child in order. It returns null when there is none, and show() turns that null
     * into a failure with !!.
     */
    private fun find(view: View): ItemListView? = view as? ItemListView
        ?: (view as? ViewGroup)?.let { group -> (0 until group.childCount).firstNotNullOfOrNull { find(group.getChildAt(it)) } }

    /**
     * The list is measured at an exact 1080 px width with unbounded height, so every option is
     * laid out as a child view, not just those that fit a screen.
     */
    private fun ItemListView.rows(): List<ItemRadioBinding> {
        measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED))
        layout(0, 0, 1080, measuredHeight)
        // Each child is expected to carry a data binding; a child without one fails the !!.
        return (0 until childCount).map { androidx.databinding.DataBindingUtil.getBinding<ItemRadioBinding>(getChildAt(it))!! }
    }

    @Test
    fun theOptionsShowAsRadioRowsAndATapSelectsOneAsTheValueAndRunsTheListsAction() {
        val (screen, list) = show(mapOf("data#type" to "AERadioList", "valuesKey" to "account",
            "extra" to mapOf("data#type" to "ActionURL", "url" to "https://bank.example/changed"),
            "options" to listOf(option("current", "Current"), option("savings", "Savings", true), option("loan", "Loan"))))
        val rows = list.rows()
        assertEquals(listOf("Current", "Savings", "Loan"), rows.map { (it.footer as TextView).text.toString() })
        assertEquals(listOf(View.VISIBLE, View.VISIBLE, View.VISIBLE), rows.map { it.checkboxStart.visibility })
        assertEquals(listOf(false, true, false), rows.map { it.checkboxStart.isChecked })
        // The value under valuesKey is the id of the checked option, not its caption.
        assertEquals("savings", screen.details()["account"])

        rows[2].root.performClick()
        assertEquals(listOf(false, false, true), list.rows().map { it.checkboxStart.isChecked })
        assertEquals("loan", screen.details()["account"])
        // The extra action is an ActionURL, so the change shows up as a started activity whose
        // data is that URL.
        assertEquals("https://bank.example/changed", shadowOf(activity).nextStartedActivity.data.toString())
        // Tapping the selected option again keeps it selected.
        list.rows()[2].root.performClick()
        // The value stays 'loan', so a second tap does not clear a single-select list.
        assertEquals("loan", screen.details()["account"])
    }

    @Test
    fun aMultiSelectListChecksUpToItsMaximumAndStartsWithNothingSelected() {
        val (screen, list) = show(mapOf("data#type" to "AERadioList", "valuesKey" to "accounts",
            "multiSelect" to true, "upperBound" to 2,
            "options" to listOf(option("current", "Current"), option("savings", "Savings"), option("loan", "Loan"))))
        // Nothing starts checked, and the value is then empty rather than missing.
        assertEquals("", screen.details()["accounts"])

        list.rows()[0].root.performClick()
        list.rows()[1].root.performClick()
        // A third is refused while two are checked; unchecking one makes room for it.
        list.rows()[2].root.performClick()
        assertEquals(listOf(true, true, false), list.rows().map { it.checkboxStart.isChecked })
        // The checked ids are joined with '#'. The refused third tap left only current and
        // savings.
        assertEquals("current#savings", screen.details()["accounts"])
        list.rows()[0].root.performClick()
        list.rows()[2].root.performClick()
        assertEquals(listOf(false, true, true), list.rows().map { it.checkboxStart.isChecked })
        // Unchecking current freed a slot, so loan could be checked; the value is now
        // savings#loan.
        assertEquals("savings#loan", screen.details()["accounts"])
    }
}
