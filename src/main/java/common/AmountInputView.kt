package common

import android.content.Context
import android.text.Editable
import android.text.InputFilter
import android.text.InputType
import android.text.Spanned
import android.text.TextWatcher
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatEditText
import hr.fenlevik.mobile.smap.services.muci.ae.library.android.model.AmountFormat
import o.AmountFormatter
import java.math.BigDecimal

/**
 * The amount input's field (AEInputAmount): an amount typed in its currency's format (its decimal and
 * group symbols and its number of decimals), read back as a number; it tells its listener of each
 * typed change, refuses amounts over its maximum and allows a sign only when negative amounts are allowed.
 */
class AmountInputView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : AppCompatEditText(context, attrs) {

    interface AmountChangeListener {
        fun onAmountChanged(input: AmountInputView)
    }

    private var format: AmountFormat? = null
    private var maxAmount: BigDecimal? = null
    private var listener: AmountChangeListener? = null
    private var silent = false

    val decimalPlaces: Int
        get() = format?.dec ?: 2

    init {
        inputType = InputType.TYPE_CLASS_NUMBER or InputType.TYPE_NUMBER_FLAG_DECIMAL
        keyListener = android.text.method.DigitsKeyListener.getInstance("0123456789.,-")
        filters = arrayOf(InputFilter { source, start, end, dest, dstart, dend -> refuse(source, start, end, dest, dstart, dend) })
        addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) = Unit
            override fun afterTextChanged(s: Editable?) {
                if (!silent) listener?.onAmountChanged(this@AmountInputView)
            }
        })
    }

    fun setFormat(format: AmountFormat) {
        this.format = format
    }

    fun setAllowNegative(allow: Boolean) {
        inputType = if (allow) inputType or InputType.TYPE_NUMBER_FLAG_SIGNED else inputType and InputType.TYPE_NUMBER_FLAG_SIGNED.inv()
    }

    fun setMaxAmount(max: BigDecimal?) {
        maxAmount = max
    }

    fun setAmountChangelistener(listener: AmountChangeListener?) {
        this.listener = listener
    }

    /** Shows an amount given with a dot for decimals ("1234.5") in the field's format. */
    fun setAmount(amount: String?) = setAmount(amount, false)

    /** The same, without telling the listener when [silently]. */
    fun setAmount(amount: String?, silently: Boolean) {
        silent = silently
        try {
            setText(amount?.toBigDecimalOrNull()?.let { (AmountFormatter.format(format).clone() as java.text.DecimalFormat).apply { isGroupingUsed = false }.format(it) } ?: amount)
        } finally {
            silent = false
        }
    }

    /** The typed amount as a number (0 while empty). */
    fun numericValue(): Double = parse(text?.toString().orEmpty())?.toDouble() ?: 0.0

    private fun parse(text: String): BigDecimal? {
        val format = format
        var plain = text
        if (format != null && format.grpSym.isNotEmpty()) plain = plain.replace(format.grpSym, "")
        plain = plain.replace(format?.decSym?.takeIf { it.isNotEmpty() } ?: ".", ".").replace(',', '.')
        return plain.toBigDecimalOrNull()
    }

    // Refuses an edit that leaves a second sign, more decimals than the format has, or an amount over the maximum.
    private fun refuse(source: CharSequence, start: Int, end: Int, dest: Spanned, dstart: Int, dend: Int): CharSequence? {
        val result = dest.substring(0, dstart) + source.subSequence(start, end) + dest.substring(dend)
        if (result.isEmpty() || result == "-") return null
        if (result.startsWith("-") && inputType and InputType.TYPE_NUMBER_FLAG_SIGNED == 0) return ""
        val separator = format?.decSym?.takeIf { it.isNotEmpty() } ?: "."
        if (result.contains(separator) && result.substringAfterLast(separator).length > decimalPlaces) return ""
        val amount = parse(result) ?: return ""
        val max = maxAmount
        return if (max != null && amount > max) "" else null
    }
}
