/*
 * Tests an amount input that regroups typed text, cuts off extra decimals, drops or moves a minus
 * sign, turns the other separator key into the decimal separator, rejects amounts above its
 * maximum and follows a format from the server. The last test checks the shared parsing and
 * counting helpers directly.
 */
package o

import android.app.Activity
import android.view.KeyEvent
import hr.fenlevik.mobile.smap.services.muci.ae.library.android.model.AmountFormat
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import java.math.BigDecimal

@RunWith(RobolectricTestRunner::class)
class AmountEditTextTest {

    /**
     * Each test gets a fresh amount field in a started activity.
     */
    private fun field(): AmountEditText {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        return AmountEditText(activity)
    }

    @Test
    fun typedAmountIsRegroupedAndKeepsItsValue() {
        val input = field()
        // A new field shows 0.
        assertEquals("0", input.text.toString())
        var changes = 0
        input.amountChangelistener = object : AmountEditText.AmountChangeListener {
            override fun onAmountChanged(target: AmountEditText) {
                changes++
            }
        }
        // Typed text is regrouped with dots and keeps its comma decimal, and the listener counts
        // at least one change.
        input.setText("1234567,5")
        assertEquals("1.234.567,5", input.text.toString())
        assertEquals(1234567.5, input.currentValue(), 0.0)
        assertEquals(true, changes > 0)
        // Digits past the decimal places are cut off.
        input.setText("12,345")
        assertEquals("12,34", input.text.toString())
        // A zero typed after the separator stays (so 1,05 can be typed); a minus is dropped where negatives are not allowed, else it goes in front.
        input.setText("1,0")
        assertEquals("1,0", input.text.toString())
        input.setText("-5")
        assertEquals("5", input.text.toString())
        // With negatives allowed, a trailing minus is moved in front.
        input.allowNegative = true
        input.setText("5-")
        assertEquals("-5", input.text.toString())
        // The text is reset to a plain 5 so that the key event starts from a field with no decimal
        // separator.
        input.setText("5")
        // The key on the other side of the decimal separator, typed before one is in the field, is the decimal separator.
        input.dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_PERIOD))
        assertEquals("5,", input.text.toString())
    }

    @Test
    fun amountAboveTheMaximumKeepsThePreviousText() {
        val input = field()
        input.maxAmount = BigDecimal("100")
        input.setText("99")
        assertEquals("99", input.text.toString())
        // 101 is over the maximum of 100, so the field keeps 99.
        input.setText("101")
        assertEquals("99", input.text.toString())
    }

    @Test
    fun serverFormatChangesSeparatorsAndDecimals() {
        val input = field()
        // The format gives three decimals and group size three, with a comma for grouping and a
        // dot for the decimal separator, the same argument order that AmountFormatterTest uses.
        input.setFormat(AmountFormat(3, 3, ",", "."))
        input.setAmount(BigDecimal("1234.5"))
        assertEquals(1234.5, input.currentValue(), 0.0)
        // Only the start of the text is checked, so any trailing decimal digits are not tested.
        assertEquals(true, input.text.toString().startsWith("1,234.5"))
    }

    @Test
    fun parsingDropsGroupingAndTruncatesDecimals() {
        // parseDecimal removes the grouping character and truncates rather than rounds: 1,234.567
        // with two places gives 1234.56, and null gives zero.
        assertEquals(BigDecimal("1234.56"), AppSupport.TextNumbers.parseDecimal("1,234.567", ',', '.', 2))
        assertEquals(BigDecimal("12.5"), AppSupport.TextNumbers.parseDecimal("12.5", ',', '.', 2))
        assertEquals(BigDecimal.ZERO, AppSupport.TextNumbers.parseDecimal(null, ',', '.', 2))
        // countChar counts each occurrence, so both minus signs in -1- count.
        assertEquals(2, AppSupport.TextNumbers.countChar("-1-", '-'))
    }
}
