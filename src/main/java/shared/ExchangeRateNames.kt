package shared

import android.content.Context
import android.text.TextPaint
import android.text.style.MetricAffectingSpan
import android.util.AttributeSet
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import hr.telleza.android.jimba.mUCI.si.R
import o.CurrencyLineBinding

// The exchange-rate element (o.ExchangeRateResponse) and its rates (app.ExchangeRateData) under the
// names its presenter reads them by.
typealias ExchangeRateElement = o.ExchangeRateResponse
typealias ExchangeRateData = app.ExchangeRateData
typealias EnabledState = common.VisibilityState
typealias AmountFormats = o.AmountFormatter

/** Whether the element's rates describe the value they convert (the model's `valid` flag). */
class ValueDesc(val enabled: Boolean)

/** Scales the text it covers by [scale] and raises it by [offset] pixels. */
class ScaleOffsetSpan(private val scale: Float, private val offset: Int) : MetricAffectingSpan() {
    override fun updateMeasureState(paint: TextPaint) {
        paint.textSize *= scale
        paint.baselineShift -= offset
    }

    override fun updateDrawState(paint: TextPaint) = updateMeasureState(paint)
}

/**
 * One rate of the exchange-rate element (item_exchange_rate): its label and secondary label, and the
 * value converted by its rate, in a large and a small size of its text colour.
 */
class ExchangeRateItemView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    FrameLayout(context, attrs) {

    val binding: CurrencyLineBinding =
        DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.item_exchange_rate, this, true)

    var rateData: ExchangeRateData? = null
        private set

    val largeTextSize: Int = sp(20f)
    val smallTextSize: Int = sp(14f)
    val textColor: Int get() = binding.currency.currentTextColor

    fun setRateData(data: ExchangeRateData) {
        rateData = data
        binding.startLine.text = o.MarkupParser.create().parse(data.label)
        binding.endLine.text = data.secondaryLabel?.let { o.MarkupParser.create().parse(it) }
        binding.endLine.visibility = if (data.secondaryLabel == null) View.GONE else View.VISIBLE
    }

    private fun sp(value: Float) =
        TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, value, resources.displayMetrics).toInt()
}

/** Binding base of the exchange-rate element's layout: its column, the first rate and the further rates. */
abstract class ExchangeRateBinding protected constructor(
    bindingComponent: Any?,
    root: View,
    @JvmField val exchangeRateLayout: LinearLayout,
    @JvmField val firstRate: ExchangeRateItemView,
    @JvmField val rateContainer: LinearLayout
) : ViewDataBinding(bindingComponent, root, 0)
