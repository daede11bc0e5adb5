package o

import android.content.Context
import android.content.res.TypedArray
import android.os.Build
import android.text.Editable
import android.text.InputType
import android.text.Spanned
import android.text.TextWatcher
import android.text.method.DigitsKeyListener
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatEditText
import hr.fenlevik.mobile.smap.services.muci.ae.library.android.model.AmountFormat
import java.math.BigDecimal
import java.math.RoundingMode
import java.text.DecimalFormat
import java.text.DecimalFormatSymbols
import kotlin.math.max
import kotlin.math.min
import kotlin.math.roundToLong

/**
 * Edit field that reformats the amount on every change, with grouping and at most decimalPlaces
 * fraction digits, keeping it at or below maxAmount.
 */
class AmountEditText : AppCompatEditText {
    private var pattern: String = "#,##0"

    var allowNegative: Boolean = false
    var maxAmount: BigDecimal = BigDecimal(922337203685477580L)
    private var selectionFree: Boolean = false
    private var emptyAllowed: Boolean = false
    private var silentUpdate: Boolean = false

    /**
     * Factor 10^decimalPlaces used to convert between the amount and its value in cents.
     */
    @JvmField
    var scale: Double = 0.0

    private lateinit var formatter: DecimalFormat
    private lateinit var parseFormat: DecimalFormat

    private lateinit var watcher: AmountTextWatcher
    private lateinit var symbols: DecimalFormatSymbols

    private var decimalSeparator: Char = ','
    private var groupingSeparator: Char = '.'

    /**
     * Number of decimal places used.
     */
    @JvmField
    var decimalPlaces: Int = 2

    /**
     * Listener which will be notified when the amount in this input field changes, except for silent updates.
     */
    var amountChangelistener: AmountChangeListener? = null

    /**
     * Any decimal separator other than ',' maps to ','.
     */
    private val oppositeSeparator: Char
        get() = if (decimalSeparator == ',') '.' else ','

    /**
     * Amount change listener. The listener is not notified when the amount is set silently.
     */
    interface AmountChangeListener {
        /**
         * Notify the listener that the amount in the given edit text component has changed.
         */
        fun onAmountChanged(target: AmountEditText)
    }

    constructor(context: Context) : super(context) {
        readAttributes(null)
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        readAttributes(attrs)
    }

    constructor(context: Context, attrs: AttributeSet, defStyle: Int) : super(context, attrs, defStyle ) {
        readAttributes(attrs)
    }

    /**
     * Read customization attributes set in xml.
     */
    private fun readAttributes(attrs: AttributeSet?) {
        // In the layout editor the formatters and the watcher are never created, so the lateinit
        // fields stay unset.
        if (isInEditMode) {
            return
        }
        attrs?.let {
            var typedArray: TypedArray? =
                context.obtainStyledAttributes(it, R.styleable.AmountEditText)
            typedArray?.let {
                // Only the first character is used. A missing or empty value falls back to the
                // default.
                decimalSeparator = it.getString(R.styleable.AmountEditText_decimalSeparator)?.let { string ->
                    if (string.isNotEmpty()) string[0] else null } ?: ','
                groupingSeparator = it.getString(R.styleable.AmountEditText_groupingSeparator)?.let { string ->
                    if (string.isNotEmpty()) string[0] else null } ?: '.'
                decimalPlaces = it.getInt(R.styleable.AmountEditText_decimalPlaces, 2)
                // The XML value is whole units, while setMaxAmount treats its argument as minor
                // units: with two places, 12345 means 123.45. A non-numeric value falls back to
                // the default.
                maxAmount = it.getString(R.styleable.AmountEditText_maxAmount)?.let { string ->
                    try {
                        BigDecimal.valueOf(string.toLong())
                    } catch (ex: Exception) {
                        null
                    }
                } ?: BigDecimal.valueOf(922337203685477580L)
                // The XML default is true, but the field's own default is false, so views built
                // without attributes pin the cursor.
                selectionFree = it.getBoolean(R.styleable.AmountEditText_selectionFree, true)
                emptyAllowed = it.getBoolean(R.styleable.AmountEditText_emptyAllowed, false)
                allowNegative = it.getBoolean(R.styleable.AmountEditText_allowNegative, false)
                it.recycle()
            }
        }
        // Create internal formatters
        symbols = DecimalFormatSymbols()
        symbols.groupingSeparator = groupingSeparator
        symbols.decimalSeparator = decimalSeparator
        pattern = "#,##0"

        // Replacing '0' with '#' removes the required integer digit.
        if (emptyAllowed) {
            pattern = pattern.replace('0', '#')
        }
        // Format that parses the given string without all decimal places
        parseFormat = DecimalFormat(pattern, symbols)
        // Format that produces a string with all required decimal places
        val formatStr = AmountFormatter.withHashes(pattern, decimalPlaces)
        formatter = DecimalFormat(formatStr, symbols)

        scale = Math.pow(10.0, decimalPlaces.toDouble())

        // This runs before the watcher is attached, so the initial "0" does not notify the
        // listener.
        if (!emptyAllowed) {
            // Set default value to 0
            setText("0")
            setSelection(1)
        }
        watcher = AmountTextWatcher()
        addTextChangedListener(watcher)
        setKeyListener(AmountKeyListener(decimalSeparator, groupingSeparator))
    }
    fun setMaxAmount(maxAmnt: Long) {
        maxAmount = BigDecimal.valueOf(maxAmnt, decimalPlaces)
    }

    /**
     * Set the amount.
     * @param amount set a new entered amount
     * @param silent when true, the amount change listener is not notified
     */
    fun setAmount(amount: BigDecimal, silent: Boolean = false) {
        // BigDecimal equality also compares scale, so an amount whose scale is not decimalPlaces
        // is applied even when it is numerically equal.
        val oldAmount = BigDecimal.valueOf(currentValue()).setScale(decimalPlaces, RoundingMode.HALF_UP)
        // Only update the amount if the new amount differs from the old one
        if (amount != oldAmount) {
            // setText below runs the watcher synchronously, which reads and clears this flag.
            silentUpdate = silent
            var text = formatter.format(amount)

            if (decimalPlaces > 0) {
                val sb = StringBuilder(text)
                val sepIndex = text.indexOf(decimalSeparator)
                if (sepIndex < 0) {
                    // When the number of required decimal places > 0, the editor will always contain decimal
                    // separator after setting the new text
                    sb.append(decimalSeparator)
                }
                val len = text.length

                // Pad the text with zeros after the separator
                for (i in 0 until len + decimalPlaces - max(sepIndex, 0)) {
                    sb.append("0")
                }
                text = sb.toString()
            }
            setText(text)
            setSelection(length())
        }
    }

    /**
     * Set the amount in cents
     * @param amountInCents set a new value expressed in cents
     */
    fun setAmount(amountInCents: Long) {
        // Convert it to Bigdecimal
        setAmount(BigDecimal.valueOf(amountInCents, decimalPlaces))
    }

    /**
     * Set the amount
     * @param amount set a new value
     */
    fun setAmount(amount: Double) {
        // For example, 12.34 with two places becomes 1234 minor units. roundToLong throws on NaN.
        val adjustedAmount = (amount * scale).roundToLong()
        setAmount(adjustedAmount)
    }

    /**
     * Set the amount
     * @param amount set a new value
     */
    fun setAmount(amount: String?, silent: Boolean = false) {
        // Null clears the field. An unparseable string leaves the text unchanged.
        amount?.let {
            try {
                setAmount(BigDecimal(amount), silent )
            } catch (e: NumberFormatException) {
                // Do nothing
            }
        } ?: setText("")
    }

    override fun onSelectionChanged(selStart: Int, selEnd: Int) {
        super.onSelectionChanged(selStart, selEnd)
        // Pins the cursor to the end. The nested setSelection call arrives with selStart equal to
        // the length, so it does not recurse further.
        if (!selectionFree) {
            // Make sure that the selection is always at the end of the text
            if (selStart < length()) {
                setSelection(length())
            }
        }
    }

    /**
     * Get the current value of the amount as double.
     * @return the current double amount.
     */
    fun currentValue(): Double {
        var value = 0.0
        if (length() != 0) {
            try {
                // Empty or unparseable text, including a lone "-", reads as 0.0.
                val num = formatter.parse(text.toString()) as Number
                value = num.toDouble()
            } catch(e: Exception) {
                // If it cannot be parsed, return 0 on default
            }
        }
        return value
    }

    fun setEmptyAllowed(emptyAllowed: Boolean) {
        this.emptyAllowed = emptyAllowed

        pattern = "#,##0"
        if (emptyAllowed) {
            pattern = pattern.replace('0', '#')
        }
        parseFormat = DecimalFormat(pattern, symbols)
        val formatStr = AmountFormatter.withHashes(pattern, decimalPlaces)
        formatter = DecimalFormat(formatStr, symbols)
        if (emptyAllowed) {
            // When empty input becomes allowed, a value that rounds to zero minor units clears the
            // field.
            if ((currentValue() * scale).roundToLong() == 0L) {
                setText(null)
            }
        }
    }

    /**
     * Change the number format (separators)
     * @param amountFormat new format
     */
    fun setFormat(amountFormat: AmountFormat) {
        groupingSeparator = amountFormat.grpSym.get(0)
        decimalSeparator = amountFormat.decSym.get(0)
        symbols.groupingSeparator = groupingSeparator
        symbols.decimalSeparator = decimalSeparator

        watcher.cachedFormat = null
        // DecimalFormat copies the symbols when it is built, so changing the separators above only
        // takes effect in formatters rebuilt afterwards. setDecimalPlaces rebuilds the formatter.
        parseFormat = DecimalFormat(pattern, symbols)
        setDecimalPlaces(amountFormat.dec)
    }

    /**
     * Set the new decimal places. The maximum amount is converted to the new number of decimal places.
     * @param decimalPlaces new decimal places.
     */
    fun setDecimalPlaces(decimalPlaces: Int) {
        val formatStr = AmountFormatter.withHashes(pattern, decimalPlaces)
        formatter = DecimalFormat(formatStr, symbols)
        scale = Math.pow(10.0, decimalPlaces.toDouble())
        maxAmount = maxAmount.movePointRight(this.decimalPlaces - decimalPlaces)
        // Assigned last because the maximum conversion above needs the previous count.
        this.decimalPlaces = decimalPlaces
    }

    private inner class AmountTextWatcher : TextWatcher {

        var cachedFormat: DecimalFormat? = null
        private var lastText: String? = null

        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
        }

        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        }

        override fun afterTextChanged(editable: Editable?) {
            if ( editable == null ) {
                return
            }

            var str = editable.toString()

            // replaceText calls setText, which runs this watcher again; because lastText is set to
            // the new text first, that second pass returns here.
            if (str == lastText) {
                return
            }

            if (emptyAllowed && str.isEmpty()) {
                lastText = str
                replaceText(str, str)
                notifyListener()
                return
            }

            val minusCount = AppSupport.TextNumbers.countChar(str, '-')
            val firstMinusIndex = str.indexOf('-')
            // With exactly one minus that the previous text lacked, the new minus is moved to the
            // front, or dropped if negatives are not allowed. A minus already present in the
            // previous text is left where it is.
            if (minusCount == 1) {
                if (lastText == null || !(lastText!!.contains('-'))) {
                    str = str.removeRange(firstMinusIndex, firstMinusIndex + 1).toString()
                    if (allowNegative) {
                        str = "-$str"
                    }
                }
            }

            val decimalPart = if (decimalSeparator == ',') "," else "\\."

            // Matches a lone "-", "-0", or "-0" plus the separator and up to decimalPlaces zeros.
            // These all parse to zero, so formatting would drop the minus; they are kept exactly
            // as typed.
            if (Regex("-$|-0$|-0${decimalPart}0{0,${decimalPlaces}}$").matches(str)) {
                // Allow these inputs
                // -, -0, -0. etc.
                lastText = str
                replaceText(str, str)
                notifyListener()
                return
            }

            if (cachedFormat == null) {
                cachedFormat = DecimalFormat()
                cachedFormat!!.decimalFormatSymbols = symbols
            }

            val sepPos = str.indexOf(decimalSeparator, 0)
            // With zero decimal places a typed separator is ignored.
            val hasDecimalPoint = sepPos >= 0 && decimalPlaces > 0

            // Choose formatter depending on state of text field
            // if decimal separator has already been entered, use the max decimal places. (formatter)
            // otherwise use the format which is used for parsing (parseFormat)
            val decimalFormat = if (hasDecimalPoint) formatter else parseFormat

            val amount: BigDecimal = try {
                val parsed =  AppSupport.TextNumbers.parseDecimal(str, groupingSeparator, decimalSeparator,
                    decimalPlaces)
                // Above the maximum, the previous text's amount is formatted again, so the
                // keystroke has no effect.
                if (parsed > maxAmount) {
                    AppSupport.TextNumbers.parseDecimal(lastText, groupingSeparator, decimalSeparator,
                        decimalPlaces)
                } else {
                    parsed
                }
            } catch (ex: Exception) {
                // On a parse failure the previous text is restored; with no previous text the
                // typed string stays.
                lastText?.let { replaceText(it, str) }
                return
            }

            val sb = StringBuilder(decimalFormat.format(amount))

            // The formatter drops trailing fraction zeros. With two places, "1,50" formats as
            // "1,5" and gets its zero back here; "1," gets its separator back.
            if (hasDecimalPoint) {
                // Append the separator manually because it might get truncated
                if (sb.indexOf(decimalSeparator.toString()) < 0) {
                    // There was a decimal separator, we need to add it
                    sb.append(decimalSeparator)
                }

                // Last index to inspect, limited by the number of decimal places
                val endIndex = min(str.length - 1, sepPos + decimalPlaces)

                // Append the trailing zeros typed after the decimal separator, which the formatter drops
                var i = endIndex
                if (sepPos <= endIndex) {
                    // Walks back from the last allowed fraction digit. The walk stops at the first
                    // non-zero digit and never passes the separator.
                    while (str[i] == '0') {
                        sb.append('0')
                        if (i == sepPos) break
                        i--
                    }
                }
            }
            lastText = sb.toString()
            replaceText(lastText!!, str)

            notifyListener()
        }

        private fun notifyListener() {
            // Do not notify the listener when the amount was set silently
            if (!silentUpdate) {
                amountChangelistener?.onAmountChanged(this@AmountEditText)
            }

            // Reset after every notification, so a silent setAmount suppresses exactly one
            // notification.
            silentUpdate = false;
        }

        /**
         * Replace the text in the input and move the cursor accordingly.
         * @param text new text to display in the input.
         * @param prevStr previous, un-formatted string which will be used to compute the new cursor position.
         */
        private fun replaceText(text: String, prevStr: String?) {
            // Save the current selection before setting the new text
            val selStart = selectionStart

            // Set the new text
            setText(text)

            // Set the new selection
            var newCursor = selStart + (text.length - (prevStr?.length ?: 0))

            // Make sure that the new position is within the text bounds
            if (newCursor < 0) {
                newCursor = 0
            } else if (newCursor > text.length) {
                newCursor = text.length
            }
            setSelection(newCursor)
        }
    }

    /**
     * Custom key listener that replaces the comma by the dot and vice versa, depending on the thousands and decimal
     * point separators setting. If the decimal separator is dot, it replaces a comma by a dot. If the decimal separator
     * is comma, it replaces a dot by a comma
     */
    private inner class AmountKeyListener
    /**
     * Create a new instance of the key listener
     * @param decimal decimal separator
     * @param group grouping separator
     */
    (decimal: Char, group: Char) : DigitsKeyListener() {

        // Minus and both configured separators are accepted along with the digits.
        private val acceptedChars = charArrayOf('0', '1', '2', '3', '4', '5', '6', '7', '8', '9','-', decimal, group)

        override fun getInputType(): Int {
            return if (Build.MANUFACTURER.equals("samsung", ignoreCase = true)) {
                InputType.TYPE_CLASS_PHONE
            } else {
                InputType.TYPE_CLASS_NUMBER or InputType.TYPE_NUMBER_FLAG_DECIMAL
            }
        }

        override fun getAcceptedChars(): CharArray {
            return acceptedChars
        }

        override fun filter(
            source: CharSequence?,
            start: Int,
            end: Int,
            dest: Spanned?,
            dstart: Int,
            dend: Int
        ): CharSequence? {
            // Detect whether a wrong decimal point character has been entered. To correct this mistake, the system
            // would have to be able to track the last entered character. It does not. Therefore, the best we can do to
            // get at least some level of correction is to check the source character when the destination ends with the
            // character on the other side from the current locale. It covers a situation when the user enters the wrong
            // character in between digits. For example when the user enters 1,154,567.04 and puts the cursor between
            // the characters "1" and ",", it should correct the character to ".". On the other side, if the user types
            // 1,234.05 starting with an empty input field, there's no way for the system (at least not without anger)
            // to figure out what it has to do.
            if (dest.toString().indexOf(decimalSeparator) < 0 && source != null) {
                val numOfSourceChar = source.length
                if (numOfSourceChar > 0) {
                    // Check whether the last character is not a wrong decimal point character
                    if (source[numOfSourceChar - 1] == oppositeSeparator) {
                        val sb = StringBuilder()
                        sb.append(source.subSequence(start, end - 1))
                        sb.append(decimalSeparator)
                        // Returned directly, without going through super.filter.
                        return sb.toString()
                    }
                }
            }
            return super.filter(source, start, end, dest, dstart, dend)
        }
    }

    companion object

}
