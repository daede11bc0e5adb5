package o

import hr.fenlevik.mobile.smap.services.muci.ae.library.android.model.AmountFormat
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class AmountFormatterTest {

    @Test
    fun serverFormatSetsSeparatorsGroupingAndFixedDecimals() {
        val format = AmountFormatter.format(AmountFormat(2, 3, ".", ","))
        assertEquals("1.234.567,89", format.format(1234567.891))
        assertEquals("3,00", format.format(3))
        // Only the first character of a symbol counts; a group size of 4 regroups the digits.
        val wide = AmountFormatter.format(AmountFormat(0, 4, " x", ".y"))
        assertEquals("123 4568", wide.format(1234567.5))
    }

    @Test
    fun emptySymbolsFallBackToEnglishAndNoFormatToTheDefault() {
        val format = AmountFormatter.format(AmountFormat(1, 3, "", ""))
        assertEquals("9,876.5", format.format(9876.54))
        // Without a format: default (here English) symbols, grouping by three, two decimals.
        assertEquals("1,234.50", AmountFormatter.format(null).format(1234.5))
    }

    @Test
    fun withHashesAppendsOptionalDecimals() {
        assertEquals("#,##0.##", AmountFormatter.withHashes("#,##0", 2))
        assertEquals("0.", AmountFormatter.withHashes("0", 0))
    }
}
