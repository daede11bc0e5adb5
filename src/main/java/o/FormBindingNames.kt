package o

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout

// The card activation form's binding (o.FormBinding, layout dialog_activate_card) names its pieces so:
// its base is o.CrashlyticsController (the same nine views), its form the server's ActionActivateCard.

typealias FormBindingBase = CrashlyticsController
typealias FormHeaderView = LabelView
typealias FormFooterView = ImageHolderView
typealias FormInputView = FieldLayout
typealias FormTextView = StyledTextView
typealias BindingModel = FormFragment
typealias FormConfig = ActivateCardAction
typealias FormContent = Text
typealias FormAction = Action
typealias ContentBindingAdapters = BindingAdapters

/** A server model that no file names the type of. */
typealias AmountTemplate = ResponseModel

// The views: the submit button, the close icon, the code, PIN and PIN confirmation fields, the
// form's two contents, its secondary action and its info text.
val CrashlyticsController.mediaButton: LabelView get() = textView
val CrashlyticsController.mediaTitle: ImageHolderView get() = frameLayout
val CrashlyticsController.mediaSubtitle: FieldLayout get() = editText
val CrashlyticsController.mediaDescription: FieldLayout get() = spinner
val CrashlyticsController.mediaImage: FieldLayout get() = `switch`
val CrashlyticsController.inputLayout1: StyledTextView get() = checkBox1
val CrashlyticsController.inputLayout2: StyledTextView get() = checkBox2
val CrashlyticsController.inputLayout3: StyledTextView get() = checkBox3
val CrashlyticsController.inputLayout4: StyledTextView get() = checkBox4

// The form's texts: the PIN, its confirmation and the card code (the action has none, so the code
// field stays hidden); its contents, info, and its submit and secondary actions.
val ActivateCardAction.pinHint: String get() = hintInputPIN
val ActivateCardAction.pinRequiredError: String get() = errorInputPINMandatory
val ActivateCardAction.pinLengthError: String get() = errorInputPINInvalid
val ActivateCardAction.confirmationHint: String get() = hintInputConfirmPIN
val ActivateCardAction.confirmationRequiredError: String get() = errorInputConfirmPINMandatory
val ActivateCardAction.confirmationLengthError: String get() = errorInputConfirmPINInvalid
val ActivateCardAction.mismatchError: String get() = errorPINNotSame
val ActivateCardAction.codeHint: String? get() = null
val ActivateCardAction.codeRequiredError: String? get() = null
val ActivateCardAction.codeLengthError: String? get() = null
val ActivateCardAction.mainContent: Text get() = cardDescription
val ActivateCardAction.extraContent: Text? get() = icon
val ActivateCardAction.infoText: String? get() = cardNote
val ActivateCardAction.submitAction: Action get() = successAction
val ActivateCardAction.secondaryAction: Action? get() = failureAction
val Action.label: String? get() = title

fun MainApplication.getSession() = currentSession()

/** An input field of a form: a text input layout (inputBinding.x) that shows its hint and error. */
open class FieldLayout @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : FrameLayout(context, attrs) {
    class InputBinding(val x: TextInputLayout)

    val inputBinding = InputBinding(TextInputLayout(context).also {
        it.addView(TextInputEditText(it.context))
        addView(it)
    })

    fun setHint(hint: String?) {
        inputBinding.x.hint = hint
    }

    fun setError(error: String?) {
        inputBinding.x.error = error
    }
}

/**
 * The card activation form as its binding uses it: its form, binding and view model, and what its
 * close icon and secondary action do. Nothing opens the form (no file starts the server's
 * ActionActivateCard; the first commit's o/ActivateCardFragment.kt stands on a hidden-name base),
 * so nothing extends this.
 */
abstract class FormFragment : Fragment() {
    abstract val form: FormConfig
    abstract val binding: ViewDataBinding
    abstract val formViewModel: FormViewModel

    abstract fun onCloseClick()

    abstract fun onActionClick(action: FormAction?)

    /** Told of the outcome of the form's submission. */
    class SubmitCallback(val fragment: FormFragment)

    companion object {
        /** Shows on [field] the error its text has (blank, or not four characters) and tells whether it has none. */
        @JvmStatic
        fun validateInput(field: FieldLayout, requiredError: String?, lengthError: String?): Boolean {
            val text = field.inputBinding.x.editText?.text.toString()
            val error = if (text.isBlank()) requiredError else if (text.length != 4) lengthError else null
            field.setError(error)
            return error == null
        }
    }
}

/** Sends the form's new PIN (and card code) for the card it activates. */
interface FormViewModel {
    fun submit(pin: String, code: String?, form: FormConfig, session: LoginResponse?, host: FormHost, callback: FormFragment.SubmitCallback)
}

/** The activity that shows the form and takes its submission. */
interface FormHost
