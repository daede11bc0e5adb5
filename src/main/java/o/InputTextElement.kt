package o

/**
 * The text input element (AEInputText), written from what its presenter (AEInputTextPresenter) and
 * its binding (TextInputBinding) read: its hint, helper text and action icon, the keyboard it asks
 * for (0 text, 1 phone, 2 number, 3 password, 4 phone PIN, 5 number PIN), the characters it allows,
 * its mask ('?' a typed character), length, prefix, rules and checks.
 */
open class InputTextElement : InputElement() {
    override val type: String = "AEInputText"
    var hint: String? = null
    var maxLines: Int? = null
    var maxLength: Int? = null
    var action: Action? = null
    var accessibilityLabel: String = ""
    var keyboardType: Int = 0
    var allowedPattern: String? = null
    var mask: String? = null
    var prefix: String? = null
    var initialValue: String? = null
    var blankAsNull: Boolean = false
    var copyPasteEnabled: Boolean = true
    var showCounter: Boolean = false
    var rules: List<ResponseModel>? = null
    var validators: List<RegexValidation> = emptyList()
    var lengthTrigger: LengthTrigger? = null

    override fun toString(): String = type
}

/** The action an input runs once its text reaches a length. */
open class LengthTrigger : ResponseModel() {
    lateinit var action: Action
    var length: Int = 0

    override fun toString(): String = "LengthTrigger"
}

/** An input's rule: its text in capitals. */
open class UppercaseRule : ResponseModel() {
    override fun toString(): String = "UppercaseRule"
}

/** A check of an input's value (RegexValidator): the pattern it must contain and the message shown otherwise. */
open class RegexValidation : ResponseModel() {
    var key: String = ""
    var options: String? = null
    var pattern: String = ""
    var errorMessage: String? = null

    override fun toString(): String = "RegexValidation"
}
