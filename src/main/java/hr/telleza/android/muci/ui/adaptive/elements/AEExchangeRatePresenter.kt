/*
 * Shows one row per exchange rate and fills each row with the requested value multiplied by that
 * rate. bind() builds the rows and records them in rateViews. The first rate reuses the row
 * already in the layout, and each later rate gets a new row appended to the container. bind() then
 * requests the value over the "MAIN" event-bus channel. When onValueReceived delivers it, each
 * recorded row gets a formatted, styled amount, so the rows must exist before the answer arrives.
 * applyEnabled dims the whole layout when the element is disabled.
 */
package hr.telleza.android.muci.ui.adaptive.elements

import android.os.Build
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.AbsoluteSizeSpan
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.ViewDataBinding
import hr.telleza.android.ae.core.elements.AEAbstractPresenter
import hr.telleza.android.muci.R
import java.math.BigDecimal
import java.math.RoundingMode
import shared.AmountFormats
import androidx.databinding.DataBindingUtil as BindingInflater
import shared.EnabledState
import shared.ExchangeRateBinding
import shared.ExchangeRateData
import shared.ExchangeRateElement
import shared.ExchangeRateItemView
import o.FontResourceLoader
import o.PresenterContext
import shared.ScaleOffsetSpan
import shared.ValueDesc

/**
 * Displays exchange rates and the received value converted by each of them.
 */
class AEExchangeRatePresenter(
    context: PresenterContext,
    element: ExchangeRateElement,
    parent: ViewGroup
) : AEAbstractPresenter<ExchangeRateElement>(context, element, parent) {

    override var binding: ExchangeRateBinding = BindingInflater.inflate(LayoutInflater.from(context.context), R.layout.element_ae_exchange_rate, parent, false) as ExchangeRateBinding
    /**
     * Filled in bind() in rate order; onValueReceived walks only this list, so a row not added
     * here never gets an amount.
     */
    private val rateViews: MutableList<ExchangeRateItemView> = ArrayList(element.rates.size)
    var valueDesc: ValueDesc = ValueDesc(element.valueDescEnabled)

    override fun viewBinding(): ViewDataBinding {
        return binding
    }

    override fun bind() {
        super.bind()

        // With N rates this yields one reused row and N-1 newly created rows.
        for ((index, c) in element.rates.withIndex()) {
            val rateItemData = c as ExchangeRateData
            if (index == 0) {
                binding.firstRate.setRateData(rateItemData)
                rateViews.add(binding.firstRate)
            } else {
                val rateItem = ExchangeRateItemView(parentView.getContext())
                rateItem.setRateData(rateItemData)
                binding.rateContainer.addView(rateItem)
                rateViews.add(rateItem)
            }
        }

        // Get values for rate items
        val message = this
        val channel = parentView.getEventBus().channel("MAIN")
        // The requested value comes back through onValueReceived under element.valueReference.
        channel.request(parentView, message, element.valueReference)
    }

    override fun onValueReceived(topic: String, reference: String, value: String?) {
        super.onValueReceived(topic, reference, value)
        // A null value leaves every row's previous text unchanged.
        if (value == null) return
        for (rateView in rateViews) {
            if (value != null) {
                rateView.rateData?.let {
                    val saldoCur = it.rate
                    var separatorLength = 1
                    // A rate of exactly 0.0 clears the row's text instead of showing a zero
                    // amount.
                    rateView.binding.valueText.text = if (saldoCur == 0.0) {
                        ""
                    } else {
                        // The decimal count defaults to 2 when the rate has no amountFormat.
                        val amount = rateView.rateData?.amountFormat?.getDec() ?: 2
                        val formatter = AmountFormats.getFormat(rateView.rateData?.amountFormat)
                        // For example, value "10" at rate 1.5 with 2 decimals gives 15.00.
                        // BigDecimal(value) throws NumberFormatException if the received string is
                        // not numeric.
                        val saldoValue = BigDecimal(value).multiply(BigDecimal(saldoCur)).setScale(amount, RoundingMode.HALF_DOWN)
                        val suffix = rateView.rateData?.amountFormat?.getSuffix() ?: ""
                        val stringToBind = formatter.format(saldoValue) + suffix
                        // With no decimals there is no separator, so only the suffix is counted as
                        // the small part.
                        if (amount <= 0) {
                            separatorLength = 0
                        }
                        // Decimal separator, decimals and suffix are styled as the smaller part
                        val smallPartLength = separatorLength + amount + suffix.length
                        val builder = SpannableStringBuilder(stringToBind)
                        // Only the loaded typeface's style flags reach the text, through
                        // StyleSpan. The !! throws if the font cannot be loaded.
                        val typeface = FontResourceLoader.getFont(rateView.context, 2131296265)!!
                        builder.setSpan(StyleSpan(typeface.style), 0, builder.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                        // The large and small size spans cover adjacent ranges that meet at the
                        // start of the small part.
                        builder.setSpan(AbsoluteSizeSpan(rateView.largeTextSize), 0, builder.length - smallPartLength, Spanned.SPAN_INCLUSIVE_INCLUSIVE)
                        builder.setSpan(AbsoluteSizeSpan(rateView.smallTextSize), builder.length - smallPartLength, builder.length, Spanned.SPAN_INCLUSIVE_INCLUSIVE)
                        builder.setSpan(ForegroundColorSpan(rateView.textColor), 0, builder.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                        // The scale and offset spans are added only on Lollipop and newer; older
                        // versions get just style, size and color.
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                            builder.setSpan(ScaleOffsetSpan(0.8f, 20), 0, builder.length - smallPartLength, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                            builder.setSpan(ScaleOffsetSpan(1.0f, 13), builder.length - smallPartLength, builder.length, Spanned.SPAN_INCLUSIVE_INCLUSIVE)
                        }
                        builder
                    }
                }
            }
        }
    }

    override fun applyEnabled(enabled: EnabledState) {
        super.applyEnabled(enabled)
        // A disabled element is drawn at 40% opacity.
        binding.exchangeRateLayout.alpha = if (enabled.isEnabled) 1.0f else 0.4f
    }

}
