package o

import android.text.TextUtils
import hr.fenlevik.mobile.smap.services.muci.ae.library.android.model.AmountFormat
import java.text.DecimalFormat
import java.text.DecimalFormatSymbols
import java.util.Locale

object AmountFormatter {

    /**
     * Used when no AmountFormat is given: default locale symbols, grouping by three, at least two
     * decimals; 1234.5 gives "1,234.50" in an English locale.
     */
    private val defaultFormat = DecimalFormat("#,###.00")

    /**
     * Returns a formatter
     * @param amount An amount format object
     * @return a [DecimalFormat] instance according to [AmountFormat]
     */
    @JvmStatic
    fun format(amount: AmountFormat?): DecimalFormat {
        if (amount != null) {
            val format = DecimalFormat()
            // English symbols are the base, so unset separators default to '.' and ','.
            val symbols = DecimalFormatSymbols(Locale.ENGLISH)
            if (!TextUtils.isEmpty(amount.decSym)) {
                // Only the first character of each symbol string is used.
                symbols.decimalSeparator = amount.decSym[0]
            }
            if (!TextUtils.isEmpty(amount.grpSym)) {
                symbols.groupingSeparator = amount.grpSym[0]
            }
            format.decimalFormatSymbols = symbols
            format.groupingSize = amount.grpSize
            format.isGroupingUsed = true
            // Equal minimum and maximum fix the decimal count; with dec 2, 3.456 gives "3.46".
            format.minimumFractionDigits = amount.dec
            format.maximumFractionDigits = amount.dec
            return format
        } else {
            return defaultFormat
        }
    }

    /**
     * Returns the string followed by a '.' and the given number of '#'
     * @param string string to be concatenated
     * @param hashCount number of hashes to be added
     * @return concatenated string
     */
    @JvmStatic
    fun withHashes(string: String, hashCount: Int): String {
        val sb = StringBuilder(string)
        sb.append('.')
        // A hashCount of zero or less adds no hashes, leaving a trailing '.'; withHashes("0", 2)
        // gives "0.##".
        for (i in 0 until hashCount) {
            sb.append('#')
        }
        return sb.toString()
    }
}
