/*
 * Collects one typed value in the activation flow and passes it to a parent Callback. Once the
 * view is bound, the text-change handler enables the next button only for non-empty text, and the
 * editor-action handler clicks that button. onContinue submits the text only while the button is
 * enabled. The title, headline and analytics page names all switch on isAlternateFlow().
 */
package o

import android.os.Bundle
import android.widget.EditText

open class ActivationInputFragment : BaseInputFragment<InputUserBindingBase>(), ContinueHandler {
    /**
     * Stays null until onViewBound runs, then holds one of two fixed page names.
     */
    final override var pageName: String? = null
        private set
    final override var typologyPage: String? = null
        private set
    private val selectable = true

    protected final override val editText: EditText?
        get() = binding.inputField.inputLayout.editLayout.editText

    final override fun isSelectable() = selectable

    final override fun getLayoutId() = 2131558553

    final override fun getTitle(): String = if (this.isAlternateFlow()) {
        getString(2131886714)
    } else {
        getString(2131886814)
    }

    final override fun onViewBound(state: Bundle?) {
        val inputField: InputFieldView
        val wizardTextField: EditText?

        binding.attach(this)
        inputField = binding.inputField
        wizardTextField = inputField.inputLayout.editLayout.editText
        wizardTextField?.imeOptions = 6
        inputField.setOnTextChanged(TextChangeHandler(this))
        inputField.setOnEditorAction(EditorActionHandler(this))
        binding.title.setText(getString(if (this.isAlternateFlow()) 2131886233 else 2131886231))
        pageName = if (this.isAlternateFlow()) "prelogin:activation:app:activate+with+user+id" else "prelogin:activation:token:start"
        // In the alternate flow no typology page is reported.
        typologyPage = if (this.isAlternateFlow()) null else "activation"
    }

    final override fun onContinue() {
        if (binding.nextButton.isEnabled) {
            // Only the non-alternate flow sends the next-button analytics event, but both flows
            // submit the value.
            if (!this.isAlternateFlow()) {
                AnalyticsTracker.trackEvent(context, "prelogin:activation:token:start:cta+next", "activation")
            }
            val callback = getCallbackWithParentTargetFragment(null, Callback::class.java)
            val textField = binding.inputField.inputLayout.editLayout.editText
            // If the fragment has no EditText, text is null and the string "null" is passed on.
            callback?.onValueSubmitted(textField?.text.toString())
        }
    }

    companion object {
        // Gives the input handlers access to the fragment's binding
        fun bindingOf(fragment: ActivationInputFragment): InputUserBindingBase {
            return fragment.binding
        }
    }

    interface Callback {
        fun onValueSubmitted(value: String)
    }
}
