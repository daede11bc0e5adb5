/*
 * Uses the ServerScreens rule to serve two screens as JSON by tag. "payment" holds an item list
 * selector whose title refers to a group of two accounts and whose selector action navigates to
 * "accounts". "accounts" holds two buttons, each quitting with an ActionQuitResult that carries an
 * "account" item. The test opens "payment", checks the row's label and icon colour, taps the row,
 * waits for the list screen, taps Loan, waits to be back, and checks the value together with the
 * currency option.
 */
package hr.telleza.android.muci.ui.adaptive.elements

import android.graphics.drawable.ColorDrawable
import android.widget.ImageView
import android.widget.TextView
import app.ActionNavigatePublic
import o.AdaptiveScreenFragment
import o.LabelTextView
import o.RowLayout
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import server.waitUntil
import server.all
import server.ServerScreens

/** An item list selector on a server screen: its row shows the current choice; a tap opens the list, whose pick becomes its value. */
@RunWith(RobolectricTestRunner::class)
class ItemListSelectorTest {

    @get:Rule
    val screens = ServerScreens()

    /**
     * The engine colour becomes the row icon, and the KeyValuePair option comes back as an extra
     * value: here "currency".
     */
    private fun account(key: String, caption: String, colour: String, currency: String) = """
        {"data#type": "ExtendedItem", "key": "$key", "caption": {"text": "$caption"},
         "engine": {"data#type": "ImageColor", "hexValue": "$colour"},
         "options": [{"data#type": "KeyValuePair", "label": "currency", "value": "$currency"}]}"""

    /**
     * A button whose ActionQuitResult closes the list screen with the caption as title and an
     * "account" item, whose key matches the selector's key.
     */
    private fun pick(key: String, caption: String) = """
        {"data#type": "AEButton", "button": {
            "style": {"data#type": "RoundedButtonStyle", "count": 20, "flag": false,
                      "enabledStyle": {"textColor": "#FFFFFF", "backgroundColor": "#0000FF"}},
            "action": {"data#type": "ActionQuitResult", "resultCode": 0, "title": "$caption",
                       "items": [{"key": "account", "value": "$key"}]}}}"""

    @Test
    fun theRowShowsTheChoiceAndThePickFromTheListBecomesTheValueSentWithTheScreen() {
        screens.screen("payment", """
            {"data#type": "AEScreenPanel", "left": {"data#type": "AEGroupVertical", "text": "payment", "children": [
              {"data#type": "AEInputItemListSelector", "key": "account", "value": "savings",
               "title": {"data#type": "ScaleReference", "target": {"data#type": "ItemGroup", "holder": {"items": [
                 ${account("savings", "Savings", "#00AA44", "EUR")}, ${account("loan", "Loan", "#AA0000", "USD")}]}}},
               "selectorAction": {"data#type": "ActionNavigatePublic", "tag": "accounts"}}]}}""")
        screens.screen("accounts", """
            {"data#type": "AEScreenPanel", "left": {"data#type": "AEGroupVertical", "text": "accounts", "children": [
              ${pick("savings", "Savings")}, ${pick("loan", "Loan")}]}}""")
        val activity = screens.open("payment")
        // Reads the current fragment again on each call, so every check sees whichever screen is
        // showing after navigation.
        fun screen() = activity.currentActionFragment() as AdaptiveScreenFragment
        fun row() = screen().requireView().all(RowLayout::class.java).single()
        fun label() = row().all(LabelTextView::class.java).single().text.toString()
        // The row's first child is an ImageView whose drawable is a ColorDrawable.
        fun iconColour() = ((row().getChildAt(0) as ImageView).drawable as ColorDrawable).color

        // The row shows the item its value names, through the reference to its group.
        assertEquals("Savings", label())
        // "#00AA44" with full alpha is 0xFF00AA44. That Long is above Int.MAX_VALUE, so toInt()
        // wraps it into the signed Int that ColorDrawable.color returns.
        assertEquals(0xFF00AA44.toInt(), iconColour())
        assertEquals("savings", screen().details()["account"])

        // A tap opens the list's screen; its pick comes back as the element's value, with the item's options.
        row().performClick()
        // The list screen has no RowLayout, so an empty search means the list screen has replaced
        // "payment".
        waitUntil { screen().requireView().all(RowLayout::class.java).isEmpty() }
        // single() fails unless exactly one TextView reads "Loan".
        screen().requireView().all(TextView::class.java).single { it.text.toString() == "Loan" }.performClick()
        waitUntil { screen().requireView().all(RowLayout::class.java).isNotEmpty() }
        assertEquals("Loan", label())
        assertEquals(0xFFAA0000.toInt(), iconColour())
        assertEquals("loan", screen().details()["account"])
        // The picked item's "currency" option of "USD" is added to the values sent under its
        // label.
        assertEquals("USD", screen().details()["currency"])
    }
}
