/*
 * Collects a new PIN twice in two host input fields and hands it to a listener once both entries
 * agree. bindInput gives the first field a format rule and the second a match rule, and any text
 * change in either field recomputes whether the host's submit button is enabled. onContinue checks
 * the match again before calling the OnPinCreatedListener found through ListenerFinder. On a
 * mismatch it shows the error on the second field and disables submit. onViewCreated registers the
 * fragment with the host before binding both fields.
 */
package app

import android.os.Bundle
import android.widget.EditText

class CreatePinFragment : BindingFragment<CreatePinBinding>(), FormScreen {
    interface OnPinCreatedListener {
        fun onSubmit(pin: String)
    }

    override fun layoutId(): Int = 2131558575
    override val sessionTag: String get() = "prelogin:reset+pin:create+new+pin"
    override val flowName: String get() = "activation"
    /**
     * Both flags are delegated to FragmentArgument and are set by the factory methods in the
     * companion.
     */
    var showDescription: Boolean by FragmentArgument()
    override val showTitle: Boolean get() = true
    override var hasBackButton: Boolean by FragmentArgument()
    override fun title(): String = getString(2131886730)
    override fun editText(): EditText? = requireHost().firstField.inputBinding.textField.editText

    override fun onViewCreated(savedInstanceState: Bundle?) {
        requireHost().setFragment(this)

        bindInput(requireHost().firstField, isConfirm = false)
        bindInput(requireHost().secondField, isConfirm = true)
    }

    private fun bindInput(input: InputFieldView, isConfirm: Boolean) = with(input) {
        maxLength = MPin.MAX_LENGTH
        if (isConfirm) {
            // The rule reads the first field's text each time it runs instead of capturing it, so
            // the comparison always uses the latest first entry.
            validators.add(InputFieldView.Validation.Rule(3) { value ->
                PinValidator.mismatchError(
                    PinCode.of(requireHost().firstField.inputBinding.textField.editText?.text.toString()),
                    PinCode.of(value)
                )?.let { getString(it) }
            })
        } else {
            validators.add(InputFieldView.Validation.Rule(1) {
                // A null result from formatError means the PIN is valid. A non-null result is a
                // string resource id that getString turns into the shown message.
                PinValidator.formatError(PinCode.of(it), 6)?.let { r -> getString(r) }
            })
        }
        setOnTextChanged { _, _ -> updateSubmitState() }
    }

    private fun updateSubmitState() {
        // The button is enabled only when both entries reach MPin.MIN_LENGTH and are equal, so two
        // long-enough entries that differ in one digit keep it disabled.
        val isValid =
            (requireHost().firstField.inputBinding.textField.editText?.text.toString().length
                .takeIf { it >= MPin.MIN_LENGTH } != null &&
                requireHost().secondField.inputBinding.textField.editText?.text.toString().length
                    .takeIf { it >= MPin.MIN_LENGTH } != null &&
                requireHost().firstField.inputBinding.textField.editText?.text.toString() ==
                requireHost().secondField.inputBinding.textField.editText?.text.toString())

        requireHost().submitButton.isEnabled = isValid
    }

    override fun onContinue() {
        // Returns without effect while submit is disabled, so entries that fail updateSubmitState
        // never reach the listener.
        if (!requireHost().submitButton.isEnabled) return
        val mismatch = PinValidator.mismatchError(
            PinCode.of(requireHost().firstField.inputBinding.textField.editText?.text.toString()),
            PinCode.of(requireHost().secondField.inputBinding.textField.editText?.text.toString())
        )
        if (mismatch == null) {
            // If no listener is found, the safe call skips onSubmit and nothing happens.
            ListenerFinder.find(this, null, OnPinCreatedListener::class.java)?.onSubmit(
                pin = requireHost().firstField.inputBinding.textField.editText?.text.toString()
            )
        } else {
            requireHost().secondField.setError(getString(mismatch))
            // Submit stays disabled until the next text change runs updateSubmitState again.
            requireHost().submitButton.isEnabled = false
        }
    }

    companion object {

        // The arguments are not applied: this screen always starts without a back button and with the description shown.
        fun create(hasBackButton: Boolean, showDescription: Boolean) =
            CreatePinFragment().apply {
                this.hasBackButton = false
                this.showDescription = true
            }

        /**
         * Unlike create, this shows the back button and hides the description.
         */
        fun createDefault() =
            CreatePinFragment().apply {
                hasBackButton = true
                showDescription = false
            }

    }

}
