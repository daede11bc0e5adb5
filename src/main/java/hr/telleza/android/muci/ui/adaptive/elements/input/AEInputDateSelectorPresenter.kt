package hr.telleza.android.muci.ui.adaptive.elements.input

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import hr.telleza.android.jimba.mUCI.si.R
import hr.telleza.android.muci.ui.adaptive.elements.input.aeinputamount.fragmentManager
import o.AppSettings
import o.DateSelectorBinding
import o.DateSelectorClickListener
import o.HintEditLayout
import o.InputDateSelector
import o.PresenterContext
import o.itfNativeGet
import org.joda.time.format.DateTimeFormat

/**
 * Presenter of the date selector input (AEInputDateSelector): its value is a date in the model's
 * format, shown in the date field; a tap on the field opens the day picker, and the day picked
 * becomes the value.
 *
 * @param presenterContext AE context.
 * @param element Model of the date selector.
 * @param root Parent the view is added to.
 */
class AEInputDateSelectorPresenter(
    presenterContext: PresenterContext,
    element: InputDateSelector,
    root: ViewGroup
) : AEInputAbstractPresenter<InputDateSelector>(presenterContext, element, root) {

    override val binding: DateSelectorBinding = DataBindingUtil.inflate(
        LayoutInflater.from(presenterContext.context), R.layout.element_ae_input_date_selector, root, false
    )

    override val inputLayout: HintEditLayout
        get() = binding.hint

    override fun bind() {
        super.bind()
        binding.builder.setDatePattern(element.format)
        binding.builder.setOnDateChangedCallback { onDatePicked() }
        // The field's own click (an accessibility or keyboard click: a touch falls on the binding's
        // click area over it) opens the picker too.
        binding.builder.setOnClickListener(DateSelectorClickListener(this))
        showValue()
    }

    /** A value set from outside is shown. */
    override fun onValueSet() = showValue()

    /** A tap on the field opens the day picker on the date shown (today when there is none). */
    fun onFieldClick() {
        binding.builder.setupPicker(context.fragmentManager)
    }

    /** The day picked is shown in the field (in the model's format): that text becomes the value. */
    private fun onDatePicked() {
        setValue(binding.builder.text.toString())
        onValidation(null)
    }

    private fun showValue() {
        val value = getValue()
        val date = value?.let { runCatching { DateTimeFormat.forPattern(element.format).parseLocalDate(it) }.getOrNull() }
        if (date != null) {
            binding.builder.setSelectedDate(itfNativeGet(date.year, date.monthOfYear, date.dayOfMonth, AppSettings.getToday()))
        } else {
            binding.builder.setText(value)
        }
    }

    companion object {
        /** The click listener's call: opens the picker. */
        @JvmStatic
        fun IconCompatParcelizer(presenter: AEInputDateSelectorPresenter) = presenter.onFieldClick()
    }
}
