package hr.telleza.android.muci.ui.adaptive.elements.input.aeinputamount

import android.view.View
import androidx.fragment.app.FragmentManager
import common.VisibilityState
import o.Action
import o.AmountBinding
import o.AmountInputElement
import o.CroatiaAmountParser
import o.ElementErrorAction
import o.InputValueController
import o.PresenterContext
import o.ValueController
import o.ValueSource
import o.asChildren
import shared.onClick

// The amount input presenter's names for members of its base, binding, model and value controller.

// The layout's views (o.AmountBinding): the row, the currency's picker arrow, the amount's layout
// and field, the info icon, the currency's symbol and the label under the field.
val AmountBinding.container: View get() = root
val AmountBinding.layoutContainer: View get() = root
val AmountBinding.currencySelector: View get() = inputField
val AmountBinding.amountLayout get() = inputLayout
val AmountBinding.infoIcon get() = actionIcon
val AmountBinding.currencyText get() = currency
val AmountBinding.amountInput get() = inputAmount
val AmountBinding.hintText get() = valueLabel

// The model's fields as the presenter and binding read them: a reading chosen here (the model's
// optional texts in order, its flag).
val AmountInputElement.defaultCurrency: String? get() = optionalText1
val AmountInputElement.valueText: String? get() = optionalText2
val AmountInputElement.inputDescription: String? get() = optionalText3
val AmountInputElement.title: String get() = optionalText4 ?: currencyLabel
val AmountInputElement.allowNegative: Boolean get() = flag
val AmountInputElement.iconAction: Action? get() = action
val AmountInputElement.infoAction: Action? get() = action

// The amount dialog's inputs are the currencies, its title the currency label, the code the default
// currency's; the amount offered, its items and result are the model's amount parts.
val AmountInputElement.inputs: List<CroatiaAmountParser> get() = currencies
val AmountInputElement.currency: String get() = currencyLabel
val AmountInputElement.currencyCode: String? get() = defaultCurrency
val AmountInputElement.limit get() = inputAmount
val AmountInputElement.selected get() = mainResult
val AmountInputElement.result get() = mainResult
val AmountInputElement.optionalItems get() = tracks
val AmountInputElement.validation get() = hint

// A currency (CurrencySpec): its symbol is its note, its checks its elements; a pick's update is its action.
val CroatiaAmountParser.symbol: String? get() = note
val CroatiaAmountParser.rules get() = elements
val CroatiaAmountParser.update: Action? get() = scale

// The action run once typing has paused (DebounceData): its action and wait.
val CroatiaAmountParser.Result.action: Action get() = scale
val CroatiaAmountParser.Result.delay: Int get() = waitTime

// An error action's element key and its action.
val ElementErrorAction.key: String get() = code
val ElementErrorAction.action: Action get() = value

// A linked action (one with side actions) leads to its main action.
typealias LinkedAction = model.ActionWithSideActions
val LinkedAction.link: LinkedAction get() = this
val LinkedAction.action: Action get() = mainAction

val VisibilityState.active: Boolean get() = isOn

val PresenterContext.fragmentManager: FragmentManager? get() = activity?.supportFragmentManager

// The values of the screen's other elements.
fun PresenterContext.storedValues(): Map<String, String?> =
    rootNode.asChildren().filterIsInstance<ValueSource>().associate { it.getText() to it.getValue() }

// The value controller: its last result; its checks depend on no other element's value, and dropping
// it is enough to stop its results.
val InputValueController.value get() = validationResult()
fun InputValueController.validateExternal(key: String, value: String?, origin: ValueController.Origin) = Unit
fun InputValueController.removeObservers(owner: PresenterContext) = Unit

val AEInputAmountPresenter.fieldView: Lazy<View> get() = lazyOf(root)
fun AEInputAmountPresenter.fieldKey(): String = getText()
fun AEInputAmountPresenter.isInitialized() = isAvailable()
fun AEInputAmountPresenter.updateValue(value: String?) = setValue(value)
fun AEInputAmountPresenter.executeDelayed(action: Action, delay: Long) = scheduleScaleUpdate(action, delay)
val AEInputAmountPresenter.inputText: String? get() = getValue()

// A tap on the info icon runs its action.
fun AEInputAmountPresenter.onActionClick() {
    element.iconAction?.let { context.executeAction(it) }
}

// A currency picked in the amount dialog is selected as the user's choice.
fun AEInputAmountPresenter.refresh(option: CroatiaAmountParser) = selectCurrency(option, true)

// An amount offered by the dialog's result: shown in the field, its update run.
fun AEInputAmountPresenter.applyAmount(update: Action?, amount: Int) {
    binding.amountInput.setAmount(amount.toString())
    update?.let { context.executeAction(it) }
}

// A click on a view runs once for taps closer together than the interval.
object ClickThrottle {
    fun setOnClick(view: View, interval: Long, action: (View) -> Unit) = view.onClick(interval) { action(view) }
}

// The element's shown state: its visibility flag.
fun AEInputAmountPresenter.stateData() = getVisibleFlag()

// The row takes input while the element is active.
fun View.setActive(active: Boolean) {
    isEnabled = active
}

// After the layout pass that follows a currency's selection: the first commit gives it nothing more to do.
fun AEInputAmountPresenter.onLayoutReady() = Unit
