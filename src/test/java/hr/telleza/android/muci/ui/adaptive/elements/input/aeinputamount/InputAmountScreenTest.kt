package hr.telleza.android.muci.ui.adaptive.elements.input.aeinputamount

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import app.AdaptiveActivity
import o.AEScreenPanel
import o.HintEditLayout
import o.ModelReader
import o.PanelFactory
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper

/** An amount input of a server screen, shown through the app's registry. */
@RunWith(RobolectricTestRunner::class)
class InputAmountScreenTest {

    class ScreenActivity : AdaptiveActivity()

    private fun currency(code: String, symbol: String, vararg rules: Map<String, Any?>) = mapOf(
        "data#type" to "CurrencySpec", "code" to code, "note" to symbol, "elements" to rules.toList(),
        "format" to mapOf("data#type" to "AmountFormat", "dec" to 2, "grpSize" to 3, "grpSym" to ".", "decSym" to ","),
    )

    @Test
    fun typedAmountIsTheValueInItsCurrencyAndTheCurrencyRoundingShowsItsMessage() {
        val spec = ModelReader.read(mapOf(
            "data#type" to "AEScreenPanel",
            "left" to mapOf("data#type" to "AEGroupVertical", "text" to "payment", "children" to listOf(mapOf(
                "data#type" to "AEInputAmount", "key" to "amount", "currencyKey" to "currency", "currencyLabel" to "Currency",
                "currencies" to listOf(currency("EUR", "€", mapOf("data#type" to "ValueRounding", "factor" to "0.05", "label" to "Round to 5 cents"))),
            ))),
        )) as AEScreenPanel
        val activity = Robolectric.buildActivity(ScreenActivity::class.java).setup().get()
        val screen = PanelFactory.create(spec, activity)
        activity.showScreen(screen)
        ShadowLooper.idleMainLooper()
        val form = (screen.requireView() as ViewGroup).getChildAt(0) as ViewGroup
        val row = (form.getChildAt(0) as ViewGroup).getChildAt(0) as ViewGroup
        val layout = row.getChildAt(0) as HintEditLayout

        // One currency: its symbol shows, its picker arrow doesn't.
        assertEquals("€", (row.getChildAt(1) as TextView).text.toString())
        assertEquals(View.GONE, row.getChildAt(2).visibility)

        layout.editText!!.setText("12,3")
        assertEquals("12.30", screen.details()["amount"])
        assertEquals("EUR", screen.details()["currency"])
        assertNull(layout.error)

        layout.editText!!.setText("12,33")
        assertEquals("12.33", screen.details()["amount"])
        assertEquals("Round to 5 cents", layout.error.toString())
    }
}
