package o

import common.Presentable
import common.VisibilityState
import hr.telleza.android.ae.core.elements.groups.AEGroupAbstractPresenter

// The names the AE input presenters (muci.ui's adaptive/elements/input) and the text input's
// binding give the pieces they use.

// The text input's model and layout binding under the names its binding and presenter use.
typealias TextInputElement = InputTextElement
typealias InputTextBinding = TextInputBinding

// The action icon at the end of an input row.
typealias InfoIconView = android.widget.ImageView

// A text input watches its text as it is typed.
typealias InputListener = android.text.TextWatcher

// An element of the screen's tree (a presenter).
typealias ElementNode = Presentable

// An enabled flag's value.
typealias Enablement = VisibilityState

// The screen an input looks in for the next element to focus: the presenter context (its rootNode).
typealias FormContext = PresenterContext

// The elements in tree order: each, then the children of a group.
fun List<Presentable>.asChildren(): List<Presentable> =
    flatMap { listOf(it) + ((it as? AEGroupAbstractPresenter<*>)?.children?.asChildren() ?: emptyList()) }

// An input's scale action that runs even while the input is not shown: a silent one (sent in the
// background), a reading chosen here.
typealias MrzDetector = model.ActionSilentPublic

// The result of a check of an input's value; a provisional one (an answer still to come) blocks.
typealias ValidationState = ValidationResult

/** Gets the result of a check of an element's value. */
interface ResultListener<T> {
    fun onValidation(validationState: T?)
}

/** An element whose value is checked when the screen validates it, with the element errors asked for. */
interface Validatable<T> : ResultListener<T> {
    fun validate(result: List<ElementErrorAction>?, callback: (Boolean) -> Unit)
}

/** An element a form can move the input focus to (the next field on the keyboard's NEXT). */
interface FocusableElement {
    val isFocusable: Boolean

    // Whether the keyboard stays up when the focus moves to this element.
    val keepsKeyboard: Boolean
        get() = true

    fun requestFocusWithIme()

    fun clearFocusSilently(keepsKeyboard: Boolean)
}

/** What an input hands to its checks: an event (focus lost 0, keyboard done 2) or a validation. */
object InputActions {
    sealed class Action {
        class Event(val code: Int) : Action()

        class Validate(val callback: (Boolean) -> Unit, val hasFocus: Boolean) : Action()
    }
}

// An action's icon (an input row's action icon): its image options.
typealias ElementIcon = EngineOptions

val Action.icon: ElementIcon?
    get() = options
