/*
 * Presents an amount input with an optional currency selector inside an adaptive form. bind picks
 * a starting currency through selectCurrency, watches visibility state, registers itself as the
 * amount change listener and subscribes to the "SET" and "ERROR" channels. Each currency choice
 * replaces amountHelper with a new helper built from that option's rules, so amount checks follow
 * the selected currency. Typed amounts pass through onAmountChanged and outside values through
 * onValueSet, and both update the stored value and the helper.
 */
package hr.telleza.android.muci.ui.adaptive.elements.input.aeinputamount

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.ViewDataBinding
import hr.telleza.android.muci.ui.adaptive.elements.input.AEInputAbstractPresenter
import java.math.BigDecimal
import java.math.RoundingMode
import o.PresenterContext as AdaptiveFragment
import o.AmountInputElement
import o.AmountEditText as AmountInputView
import androidx.databinding.DataBindingUtil as BindingInflater
import o.InputValueController as CrashlyticsNativeComponentDeferredProxyLambda1
import o.CroatiaAmountParser as CurrencyOption
import o.ElementAction
import android.view.View as FieldContainer
import common.VisibilityState as FieldState
import o.AppComponent as FieldStyle
import common.EventDetails as FormData
import o.AmountInputBinding as InputAmountBinding
import o.ElementErrorAction as KeyedAction
import o.AppComponentHolder as StyleProvider
import o.ValueController as ValidationLiveData
import common.ValidationResult

class AEInputAmountPresenter(
    context: AdaptiveFragment,
    element: AmountInputElement,
    parent: ViewGroup
) : AEInputAbstractPresenter<AmountInputElement>(context, element, parent),
    AmountInputView.AmountChangeListener {

    /**
     * Null until a currency is selected. While it is null the amount counts as valid.
     */
    internal var amountHelper: CrashlyticsNativeComponentDeferredProxyLambda1? = null
    /**
     * Selected currency code. fillDetails writes it under element.currencyKey and
     * notifyCurrencyChanged dispatches it.
     */
    var currency: String? = null
    override var binding: InputAmountBinding
    val writableWithContainer: FieldContainer

    init {
        // Inflated once without attaching to parent, and both fields stay fixed from then on.
        val view = BindingInflater.inflate(
            LayoutInflater.from(context.context),
            2131558498,
            parent,
            false
        ) as InputAmountBinding
        binding = view
        writableWithContainer = view.container
    }

    override fun viewBinding(): ViewDataBinding = binding

    override val inputLayout get() = binding.amountLayout

    val isValid: Boolean
        get() = isAmountValid && isCurrencySelected

    private val isAmountValid: Boolean
        get() = amountHelper?.value?.valid ?: true

    private val isCurrencySelected: Boolean
        get() {
            // A missing code only fails when more than one currency exists. Elements with one
            // currency or none always pass.
            if (element.currencies.size > 1 && currency.isNullOrBlank()) {
                return false
            }
            return true
        }

    override fun fillDetails(data: FormData): FormData {
        data.add(element.currencyKey, currency)
        return super.fillDetails(data)
    }

    override fun bind() {
        super.bind()

        if (element.currencies.isNotEmpty()) {
            // A null or non-blank default picks the matching option, or else the first one. A
            // blank default selects nothing. For example, a default of "EUR" with no EUR option
            // picks index 0.
            val selectedParser = if (element.defaultCurrency?.isBlank() != true) {
                element.currencies.firstOrNull { it.code == element.defaultCurrency }
                    ?: element.currencies.getOrNull(0)
            } else null

            // fromUser is false, so the helper receives Origin.Code(1).
            selectCurrency(selectedParser, false)

            ClickThrottle.setOnClick(binding.currencySelector, 1001L, AEInputAmountPresenterClosure4(this))

            // With exactly one currency the selector is hidden. The amount layout is also hidden
            // when that option has no symbol.
            if (element.currencies.size == 1) {
                binding.amountLayout.visibility =
                    if (selectedParser != null && selectedParser.symbol == null)
                        View.GONE
                    else View.VISIBLE

                binding.currencySelector.visibility = View.GONE
                if (element.iconAction == null) {
                    binding.infoIcon.visibility = View.INVISIBLE
                }
                binding.currencyText.background = null
            }
        }

        stateData().observe(context) { state ->
            val visibility = fieldView.value.visibility
            fieldView.value.visibility = if (state != null && !state.active) View.GONE else View.VISIBLE
            // The currency is re-announced only when the field goes from hidden to shown.
            if (visibility == View.GONE && fieldView.value.visibility == View.VISIBLE) {
                notifyCurrencyChanged()
            }
        }

        with(binding.amountInput) {
            allowNegative = element.allowNegative
            // Only a non-blank stored value is pushed into the input.
            if (!this@AEInputAmountPresenter.currentValue().isNullOrBlank())
                setAmount(this@AEInputAmountPresenter.currentValue())

            amountChangelistener = this@AEInputAmountPresenter
        }

        // Both subscriptions use element.currencyKey. onValueSet handles both the amount key and
        // the currency key.
        context.eventBus().channel("SET")
            .subscribeWithLifecycle(context, this, element.currencyKey)

        context.eventBus().channel("ERROR")
            .subscribeWithLifecycle(context, this, element.currencyKey)
    }

    fun setActive(active: Boolean) {
        writableWithContainer.setActive(active)
    }

    fun title() = element.title

    fun canSubmit() = isInteractive()

    fun linkedAction(): LinkedAction? =
        element.infoAction as? LinkedAction

    override fun validate(actions: List<KeyedAction>?, callback: (Boolean) -> Unit) {
        // Without a helper, validation stays local. The amount then counts as valid and only the
        // currency rule decides the result.
        if (amountHelper == null) {
            runValidation(null, actions, callback)
            return
        }
        super.validate(actions, callback)
    }

    fun revalidate(
        trigger: ValidationLiveData.Origin?,
        actions: List<KeyedAction>?
    ) {
        runValidation(trigger, actions, null)
    }

    private fun runValidation(
        trigger: ValidationLiveData.Origin?,
        actions: List<KeyedAction>?,
        callback: ((Boolean) -> Unit)?
    ) {
        val amount = formattedAmount()
        // The helper hears about the amount first, so isAmountValid reflects it.
        if (trigger != null) {
            amountHelper?.onValueChanged(amount, trigger)
        }
        updateValue(amount)
        // When the amount is valid but the currency is missing, this shows the current error and
        // runs the action keyed by the currency key.
        if (isAmountValid && !isCurrencySelected && actions != null) {
            val action = actions.firstOrNull { it.key == element.currencyKey }?.action
            if (action != null) {
                binding.amountLayout.setError(getCurrentError())
                val view = binding.hintText
                // resolves the lazily created field view before the color is applied
                fieldView.value.resources
                view.setTextColor(-1966054)
                context.executeAction(action)
            }
        }
        // The callback is null when called from revalidate.
        callback?.invoke(isAmountValid && isCurrencySelected)
    }

    internal fun notifyCurrencyChanged() {
        if (isInitialized()) {
            context.eventBus().channel("MAIN")
                .dispatch(element.currencyKey, currency, null)
        }
    }

    override fun onValidation(result: ValidationResult?) {
        super.onValidation(result)
        // After each validation, any maximum the helper reports becomes the input's limit.
        amountHelper?.maxAmount()
            ?.let { binding.amountInput.maxAmount = it }
    }

    override fun onAmountChanged(input: AmountInputView) {
        val amount = formattedAmount()
        updateValue(amount)
        element.changeAction?.let { context.executeAction(it) }
        // Changes from the input's listener use origin code 3, while selectCurrency uses 0 or 1
        // depending on fromUser.
        amountHelper?.onValueChanged(amount, ValidationLiveData.Origin.Code(3))

        // Each edit schedules the delayed action with its configured delay, whereas onValueSet
        // schedules it with zero delay.
        element.delayedAction?.let {
            executeDelayed(it.action, it.delay.toLong())
        }
    }

    private fun formattedAmount(): String? {
        val input = binding.amountInput
        // Empty input yields null. Otherwise the value is rounded half-up to the input's decimal
        // places, so 12.345 with 2 places gives "12.35".
        return if (input.length() == 0) {
            null
        } else {
            BigDecimal.valueOf(input.currentValue())
                .setScale(input.decimalPlaces, RoundingMode.HALF_UP)
                .toString()
        }
    }

    internal fun selectCurrency(
        option: CurrencyOption?,
        fromUser: Boolean
    ) {
        // A null option clears the code but keeps the previous format, symbol and helper.
        currency = option?.code
        if (option != null) {
            binding.amountInput.setFormat(option.format)
            binding.currencyText.text = option.symbol

            binding.amountLayout.setError(null)
            val view = binding.hintText
            // resolves the lazily created field view before the color is applied
            fieldView.value.resources
            view.setTextColor(-6710887)

            // The old helper stops observing before the new one registers, so only one helper
            // observes the context.
            amountHelper?.removeObservers(context)
            amountHelper = CrashlyticsNativeComponentDeferredProxyLambda1(
                context.eventBus(),
                option.rules,
                StyleProvider.get(context.requireContext()) as FieldStyle,
                fieldKey(),
                context
            ).apply {
                register(context, this@AEInputAmountPresenter)
            }

            // The new helper is given the current value and every stored value, so its results
            // follow the new rules at once.
            amountHelper?.onValueChanged(
                currentValue(),
                ValidationLiveData.Origin.Code(if (fromUser) 0 else 1)
            )

            for (stored in context.storedValues()) {
                amountHelper?.validateExternal(
                    stored.key,
                    stored.value,
                    ValidationLiveData.Origin.Code(if (fromUser) 0 else 1)
                )
            }
        }

        val layoutView = binding.layoutContainer
        // The listener is added on every call, including when the option is null.
        layoutView.viewTreeObserver.addOnGlobalLayoutListener(
            LayoutReadyListener(layoutView, this)
        )
    }

    override fun onValueSet(key: String, value: String?) {
        // For example, "1.234,56" becomes "1234,56" and then "1234.56".
        if (key == fieldKey()) {
            // keeps only the last decimal separator and turns it into a dot
            val amount = value
                ?.let { Regex("[\\.|,](?=.*[\\.|,])").replace(it, "") }
                ?.replace(",", ".")

            binding.amountInput.setAmount(amount, true)

            // The helper is told of the change with origin code 1 inside the setValueAndNotify
            // callback.
            setValueAndNotify(amount) {
                amountHelper?.onValueChanged(amount, ValidationLiveData.Origin.Code(1))
            }

            element.delayedAction?.let {
                executeDelayed(it.action, 0L)
            }
            return
        } else if (key == element.currencyKey) {
            // An unknown code selects nothing, but the delayed action still runs.
            element.currencies.firstOrNull { it.code == value }
                ?.let { selectCurrency(it, false) }

            element.delayedAction?.let {
                executeDelayed(it.action, 0L)
            }
            return
        }
    }

    fun acceptsKey(key: String, value: String?): Boolean =
        key == fieldKey() || key == element.currencyKey

    override fun applyEnabled(state: FieldState) {
        super.applyEnabled(state)
        binding.currencyText.isEnabled = state.active
    }

    fun displayValue(): String {
        // Value and code are joined without a separator, so "100.00" and "EUR" give "100.00EUR". A
        // null on either side becomes empty.
        return (currentValue() ?: "") + (currency ?: "")
    }

    fun linkedTargetAction(): ElementAction? {
        val linked = element.infoAction as? LinkedAction
        // Returns null when infoAction is not a LinkedAction or has no link.
        return linked?.link?.action
    }
}
