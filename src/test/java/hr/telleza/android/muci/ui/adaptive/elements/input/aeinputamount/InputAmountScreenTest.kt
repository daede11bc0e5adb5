package hr.telleza.android.muci.ui.adaptive.elements.input.aeinputamount

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import app.AdaptiveActivity
import o.AEScreenPanel
import o.AdaptiveScreenFragment
import o.HintEditLayout
import o.ModelReader
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLooper
import androidx.appcompat.app.AlertDialog
import server.showPanel

/** An amount input of a server screen, shown through the app's registry. */
@RunWith(RobolectricTestRunner::class)
class InputAmountScreenTest {

    class ScreenActivity : AdaptiveActivity()

    private fun currency(code: String, symbol: String, vararg rules: Map<String, Any?>) = mapOf(
        "data#type" to "CurrencySpec", "code" to code, "note" to symbol, "elements" to rules.toList(),
        "format" to mapOf("data#type" to "AmountFormat", "dec" to 2, "grpSize" to 3, "grpSym" to ".", "decSym" to ","),
    )

    // A screen with one amount input of these currencies; its screen and the input's row.
    private fun show(vararg currencies: Map<String, Any?>, default: String? = null): Pair<AdaptiveScreenFragment, ViewGroup> {
        val spec = ModelReader.read(mapOf(
            "data#type" to "AEScreenPanel",
            "left" to mapOf("data#type" to "AEGroupVertical", "text" to "payment", "children" to listOf(mapOf(
                "data#type" to "AEInputAmount", "key" to "amount", "currencyKey" to "currency", "currencyLabel" to "Currency",
                "currencies" to currencies.toList(), "optionalText1" to default,
            ))),
        )) as AEScreenPanel
        val activity = Robolectric.buildActivity(ScreenActivity::class.java).setup().get()
        val screen = activity.showPanel(spec)
        val form = (screen.requireView() as ViewGroup).getChildAt(0) as ViewGroup
        return screen to ((form.getChildAt(0) as ViewGroup).getChildAt(0) as ViewGroup)
    }

    @Test
    fun typedAmountIsTheValueInItsCurrencyAndItsCurrencysChecksShowTheirMessages() {
        val (screen, row) = show(currency("EUR", "€",
            mapOf("data#type" to "ValueRounding", "factor" to "0.05", "label" to "Round to 5 cents"),
            mapOf("data#type" to "ValueBoundNumber", "bound" to "1", "writeFlag" to true, "label" to "At least 1,00"),
            mapOf("data#type" to "ValueBoundNumber", "bound" to "1000", "label" to "At most 1.000,00"),
        ))
        val layout = row.getChildAt(0) as HintEditLayout

        // One currency: its symbol shows, its picker arrow doesn't.
        assertEquals("€", (row.getChildAt(1) as TextView).text.toString())
        assertEquals(View.GONE, row.getChildAt(2).visibility)

        layout.editText!!.setText("0,5")
        assertEquals("0.50", screen.details()["amount"])
        assertEquals("At least 1,00", layout.error.toString())

        layout.editText!!.setText("12,3")
        assertEquals("12.30", screen.details()["amount"])
        assertEquals("EUR", screen.details()["currency"])
        assertNull(layout.error)

        layout.editText!!.setText("12,33")
        assertEquals("12.33", screen.details()["amount"])
        assertEquals("Round to 5 cents", layout.error.toString())

        // The upper bound is the most the field takes: a digit that would pass it is refused.
        layout.editText!!.setText("999")
        layout.editText!!.text!!.append("9")
        assertEquals("999.00", screen.details()["amount"])
        assertNull(layout.error)
    }

    @Test
    fun theCurrencyPickedInTheDialogOrSetByTheScreenIsTheOneTheAmountIsIn() {
        val (screen, row) = show(currency("USD", "$"), currency("EUR", "€"), default = "EUR")
        val layout = row.getChildAt(0) as HintEditLayout
        val symbol = row.getChildAt(1) as TextView
        assertEquals("€", symbol.text.toString()) // the default currency
        layout.editText!!.setText("5,5")

        // Two currencies: the arrow opens the choice, and the one picked is the amount's currency.
        row.getChildAt(2).performClick()
        ShadowLooper.idleMainLooper()
        val dialog = ShadowDialog.getLatestDialog() as AlertDialog
        dialog.listView.performItemClick(null, 0, 0L)
        ShadowLooper.idleMainLooper()
        assertEquals("$", symbol.text.toString())
        assertEquals("USD", screen.details()["currency"])

        // Another element sets the currency: the amount keeps its value.
        screen.eventBus().channel("SET").dispatch("currency", "EUR", null)
        assertEquals("€", symbol.text.toString())
        assertEquals("EUR", screen.details()["currency"])
        assertEquals("5.50", screen.details()["amount"])

        // Another element sets the amount: its last separator is the decimal one.
        screen.eventBus().channel("SET").dispatch("amount", "1.234,5", null)
        assertEquals("1.234,50" to "1234.5", layout.editText!!.text.toString() to screen.details()["amount"])
    }
}
