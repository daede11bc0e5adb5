package hr.telleza.android.muci.ui.adaptive.elements.input

import android.widget.EditText
import com.google.android.material.textfield.TextInputLayout
import common.Presentable
import common.VisibilityState
import hr.telleza.android.ae.core.elements.AEAbstractPresenter
import o.Action
import o.HintEditLayout
import o.InputElement
import o.InteractiveElement
import o.PortraitScale
import o.PresenterContext
import o.ValidationResult
import o.ValueController

// The input presenters' names for members of their base and model.

// The keyboard's done submits (runs the scale action) when the input has one.
val AEInputAbstractPresenter<*>.submitOnDone: Boolean
    get() = portraitScale != null

val AEInputAbstractPresenter<*>.isRequired: Boolean
    get() = model.required

// The input's current text: its value.
val AEInputAbstractPresenter<*>.text: String?
    get() = getValue()

var InputElement.pendingValue: String?
    get() = value
    set(value) {
        this.value = value
    }

// Refreshes the element's layout from its model.
fun AEAbstractPresenter<*>.refresh(force: Boolean, keys: Array<String>?) = update()

fun AEAbstractPresenter<*>.isShownOnScreen(): Boolean = root.isShown

// The element's key.
fun InteractiveElement.elementId(): String = getText()

// Typed text: commitValue stores it as the value and runs the input's checks on it.
fun AEInputTextPresenter.onTextInput(text: String, check: () -> Unit) =
    commitValue(ValueController.Origin.Code(3), emptyList())

// Runs the action once the value has as many characters as the trigger's length.
fun AEInputTextPresenter.checkLengthAction(action: Action, length: Int) {
    if ((model.value?.length ?: 0) == length) context.executeAction(action)
}

// A tap on the input's action icon runs its action.
fun AEInputTextPresenter.onActionClick() {
    element.action?.let { context.executeAction(it) }
}

// An element's view.
fun Presentable.view() = getView()

// Whether an enabled flag's value is on.
val VisibilityState.isEnabled: Boolean
    get() = isOn

// An input's scale action runs as the screen's action.
fun PresenterContext.applyScale(action: PortraitScale) = executeAction(action)

// A provisional result (an answer still to come) blocks.
val ValidationResult.blocking: Boolean
    get() = updated

// The input layout's focus flag, its error as shown, its edit text, whether its prefix shows, and
// its enabled state.
var HintEditLayout.isFocusEnabled: Boolean
    get() = layoutFocused
    set(value) = setLayoutHasFocus(value)

class ErrorState(val isEnabled: Boolean, val text: CharSequence?)

val TextInputLayout.errorState: ErrorState
    get() = ErrorState(isErrorEnabled, error)

val TextInputLayout.inputEditText: EditText?
    get() = editText

val TextInputLayout.prefixShown: Boolean
    get() = prefixTextView.isShown

fun TextInputLayout.applyState(enabled: Boolean) {
    isEnabled = enabled
}
