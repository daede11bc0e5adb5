/*
 * Uses the ServerScreens rule, whose test server serves screen definitions and named lists, to
 * open screens and list selector dialogs. In the first test, a payment screen's selector row opens
 * the dialog. The dialog asks the server for the "accounts" list with the leading item's params,
 * readCount rows per page. It shows a search box from the hint, and on Select writes the pick into
 * the row and into the screen's details. The second test sends the pick through a silent request,
 * and the third covers a list the server lacks. Views are found with all(), by type.
 */
package app

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import hr.telleza.android.jimba.mUCI.si.R
import o.ActionButton
import o.AdaptiveScreenFragment
import o.AustraliaAccountParserTemplate
import o.LabelTextView
import o.RequestAction
import o.RowLayout
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowToast
import server.waitUntil
import common.ItemListView
import server.all
import server.ServerScreens

/** A list selector dialog opened from a screen: the server's list in pages, the pick handed back to the screen. */
@RunWith(RobolectricTestRunner::class)
class ListSelectorDialogTest {

    /**
     * The rule owns the test server and the opened screens for each test.
     */
    @get:Rule
    val screens = ServerScreens()

    /**
     * Builds one ExtendedItem as JSON. Its key is the value, and its caption is what the row
     * shows.
     */
    private fun item(key: String, caption: String) = """{"data#type": "ExtendedItem", "key": "$key", "caption": {"text": "$caption"}}"""

    @Test
    fun theSelectorsDialogShowsTheServersListInPagesAndThePickBecomesTheElementsValue() {
        // Builds four accounts, three of them in EUR. The description is the capitalised key, and
        // extra holds the key, which becomes the element's value when picked.
        screens.server.lists["accounts"] = listOf("savings" to "EUR", "dollars" to "USD", "loan" to "EUR", "current" to "EUR").map { (key, currency) ->
            mapOf("description" to key.replaceFirstChar { it.uppercaseChar() }, "subtitle" to currency, "extra" to key, "currency" to currency)
        }
        // The element starts at "savings". With readCount 2, the three EUR accounts come in two
        // pages, of 2 and 1. ActionReturnData with key "account" writes the pick back under that
        // key.
        screens.screen("payment", """
            {"data#type": "AEScreenPanel", "left": {"data#type": "AEGroupVertical", "text": "payment", "children": [
              {"data#type": "AEInputItemListSelector", "key": "account", "value": "savings",
               "title": {"data#type": "ItemGroup", "holder": {"items": [${item("savings", "Savings")}, ${item("loan", "Loan")}, ${item("current", "Current")}]}},
               "selectorAction": {"data#type": "ActionListSelectorDialog", "dialogTitle": "Choose an account", "selectLabel": "Select",
                 "readCount": 2, "extra": "account", "hint": {"hintText": "Search accounts"},
                 "leadingItem": {"tag": "accounts", "params": [{"label": "currency", "value": "EUR"}]},
                 "secondaryItem": {"data#type": "ActionReturnData", "key": "account"}}}]}}""")
        val activity = screens.open("payment")
        // These helpers look the views up again on every call, because the dialog and its rows
        // come and go during the test.
        fun screen() = activity.currentActionFragment() as AdaptiveScreenFragment
        fun row() = screen().requireView().all(RowLayout::class.java).single()
        fun dialog() = activity.supportFragmentManager.fragments.filterIsInstance<ListSelectorDialogFragment>().singleOrNull()
        fun texts() = dialog()!!.requireView().all(TextView::class.java).map { it.text.toString() }

        // The row's tap opens the dialog; the server's euro accounts come two at a time, all three pages' worth shown.
        row().performClick()
        // Current is the third EUR account, on the second page. Seeing it means both pages have
        // loaded.
        waitUntil { dialog()?.view != null && "Current" in texts() }
        // Dollars is absent because its currency is USD and the list was asked for EUR only.
        assertEquals(listOf("Savings", "Loan", "Current"), texts().filter { it in listOf("Savings", "Dollars", "Loan", "Current") })
        assertEquals(true, "Choose an account" in texts())
        val select = dialog()!!.requireView().all(ActionButton::class.java).single()
        assertEquals("Select", select.text.toString())

        // Its hint shows the search box; typing narrows the rows.
        val search = dialog()!!.requireView().all(androidx.appcompat.widget.SearchView::class.java).single()
        assertEquals("Search accounts", search.queryHint.toString())
        // "lo" matches only Loan among the shown accounts, so Savings and Current drop out.
        search.setQuery("lo", false)
        waitUntil { "Savings" !in texts() }
        assertEquals(listOf("Loan"), texts().filter { it in listOf("Savings", "Dollars", "Loan", "Current") })

        // A tap picks Loan; Select hands it back to the screen as the element's value and closes.
        (dialog()!!.requireView().all(TextView::class.java).single { it.text.toString() == "Loan" }.parent as View).performClick()
        select.performClick()
        waitUntil { dialog() == null }
        assertNull(dialog())
        assertEquals("Loan", row().all(LabelTextView::class.java).single().text.toString())
        // The screen's details now hold the picked key, not its caption.
        assertEquals("loan", screen().details()["account"])
    }

    @Test
    fun aRequestTheDialogRunsSendsThePickedValueUnderTheDialogsKey() {
        screens.server.lists["branches"] = listOf(mapOf("description" to "Zagreb", "extra" to "ZG"))
        screens.screen("branch", """{"data#type": "AEScreenPanel", "left": {"data#type": "AEGroupVertical", "text": "branch", "children": []}}""")
        val activity = screens.open("branch")
        // The dialog action is handed in directly, with no selector row on the screen. extra names
        // the key under which the pick is sent.
        activity.handleAction(AustraliaAccountParserTemplate().apply {
            dialogTitle = "Choose a branch"
            selectLabel = "Select"
            extra = "branch"
            leadingItem = RequestAction().apply { tag = "branches" }
            // The silent action's tag is what the server records with the request's params.
            secondaryItem = model.ActionSilentPublic().apply { tag = "pickBranch" }
        })
        fun dialog() = activity.supportFragmentManager.fragments.filterIsInstance<ListSelectorDialogFragment>().singleOrNull()
        fun row() = dialog()?.view?.all(TextView::class.java)?.singleOrNull { it.text.toString() == "Zagreb" }?.parent as View?

        // A tap picks Zagreb; Select sends the request with the pick under the dialog's key.
        waitUntil { row() != null }
        row()!!.performClick()
        dialog()!!.requireView().all(ActionButton::class.java).single().performClick()

        waitUntil { screens.server.silentActions.isNotEmpty() }
        // "ZG" is the picked item's extra, sent under "branch", which is the dialog's extra.
        assertEquals("pickBranch" to "ZG", screens.server.silentActions.single().let { (tag, params) -> tag to params["branch"] })
    }

    @Test
    fun aListTheServerDoesNotHaveShowsItsErrorAndNoRows() {
        // No list named "cards" is registered, so the server's error text comes back as a toast.
        val activity = Robolectric.buildActivity(AdaptiveActivity::class.java).setup().get()
        activity.handleAction(AustraliaAccountParserTemplate().apply {
            dialogTitle = "Choose an account"
            selectLabel = "Select"
            leadingItem = RequestAction().apply { tag = "cards" }
        })
        waitUntil { ShadowToast.getTextOfLatestToast() != null }
        assertEquals("No list cards", ShadowToast.getTextOfLatestToast())
        val dialog = activity.supportFragmentManager.fragments.filterIsInstance<ListSelectorDialogFragment>().single()
        assertEquals(0, dialog.requireView().all(ItemListView::class.java).single().adapter!!.itemCount)
        // With no hint set, the search box stays hidden.
        assertEquals(View.GONE, dialog.requireView().all(androidx.appcompat.widget.SearchView::class.java).single().visibility)

        // Its close icon closes it.
        dialog.requireView().findViewById<ViewGroup>(R.id.header).getChildAt(0).performClick()
        waitUntil { activity.supportFragmentManager.fragments.none { it is ListSelectorDialogFragment } }
        assertNull(activity.supportFragmentManager.fragments.singleOrNull { it is ListSelectorDialogFragment })
    }
}
