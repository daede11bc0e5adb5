/*
 * Collects an email and a mobile number in two host fields and passes both to a listener. Each
 * text change copies the field's input into the view model and calls validate. The view model's
 * liveData then sets whether the action button is enabled. The keyboard action on the second field
 * clicks that button. onContinue forwards the current texts only while the button is enabled.
 */
package app

import android.os.Bundle
import android.widget.EditText
import androidx.lifecycle.Observer

class NonCitizenVerificationFragment : BindingFragment<NonCitizenVerificationBinding>(), FormScreen {

    interface OnVerificationSubmitListener {
        fun onSubmit(email: String, mobileNumber: String)
    }

    override fun getViewModel(): BaseViewModel = viewModelLazy.value

    override fun layoutId(): Int = 2131558585
    override val sessionTag: String get() = "prelogin:reset+pin:non+citizen:verification"
    override val flowName: String get() = "activation"
    override val showTitle: Boolean get() = true
    override fun title(): String = getString(2131886803)

    override fun editText(): EditText? = requireHost().searchField.inputBinding.textField.editText

    /**
     * Resolved once, on first access, so the text callbacks and the observer share a single view
     * model instance.
     */
    private val viewModelLazy: Lazy<NonCitizenVerificationViewModel> = lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        ViewModelResolver.resolve(this, null, NonCitizenVerificationViewModel::class, null)
    }

    override fun onViewCreated(savedInstanceState: Bundle?) {
        requireHost().setScreen(this)

        requireHost().searchField.setOnTextChanged { _, input ->
            viewModelLazy.value.firstInput = input
            viewModelLazy.value.validate()
        }

        requireHost().searchField.setNextFocusView(requireHost().nextField)

        requireHost().nextField.setOnTextChanged { _, input ->
            viewModelLazy.value.secondInput = input
            viewModelLazy.value.validate()
        }

        requireHost().nextField.setOnEditorAction { _, _, _ ->
            requireHost().actionButton.performClick()
        }

        // Observing with viewLifecycleOwner ends the updates when the view is destroyed.
        viewModelLazy.value.liveData.observe(viewLifecycleOwner, Observer<Boolean> {
            requireHost().actionButton.isEnabled = it
        })
    }

    override fun onContinue() {
        // Same guard as the button state, so a click while validation fails does nothing.
        if (!requireHost().actionButton.isEnabled) return

        ListenerFinder.find(this, null, OnVerificationSubmitListener::class.java)?.onSubmit(
            email = requireHost().searchField.inputBinding.textField.editText?.text.toString(),
            mobileNumber = requireHost().nextField.inputBinding.textField.editText?.text.toString()
        )

    }

    companion object
}
