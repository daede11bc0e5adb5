package o

// The button element and its parts under the names its presenter, binding and styler read them by.
typealias ButtonElement = AEButtonElement
typealias BindingSource = AEButtonElement
typealias BindingHolder = ConfigurableButtonStyle
typealias BaseStyle = ConfigurableButtonStyle

// The action a button or selector runs; its title is the text that offers it.
typealias SelectorAction = model.Action

val model.Action.localizedContent: String?
    get() = title

// A style's kind (its label) and its states: enabled, pressed, and disabled, which the model
// sends as its hover style (a button on a touch screen has no hover; this reading is a choice).
fun ConfigurableButtonStyle.styleName(): String = typeLabel()

val ConfigurableButtonStyle.enabledState: ButtonStyle.Result
    get() = enabledStyle

val ConfigurableButtonStyle.pressedState: ButtonStyle.Result?
    get() = pressedStyle

val ConfigurableButtonStyle.disabledState: ButtonStyle.Result?
    get() = hoverStyle

// A rounded button's size (10 small, 20 large) and whether it takes only its text's width.
val RoundedButtonStyle.size: Int
    get() = count

val RoundedButtonStyle.fullWidth: Boolean
    get() = flag

val LinkButtonStyle.size: Int
    get() = count
