/*
 * Collects either an email address or a phone number plus code, chosen by the contactDataType
 * argument, and reports the result to a Listener found through FragmentLookup. newInstance stores
 * every setting in the arguments Bundle, and the lazy properties read them back under the same
 * keys. setupFields shows the matching inputs and attaches validation rules that record their
 * outcome in isInputValid. Every text, focus, editor or consent change calls updateSubmitState,
 * which enables the submit button only when that flag, the consent checkbox and the required
 * fields all agree. submit then builds the payload string and passes it on.
 */
package app

import android.os.Bundle
import android.util.Patterns
import android.view.View
import android.widget.EditText
import androidx.annotation.LayoutRes

class VerificationFragment : BindingFragment<VerificationBinding>(), VerificationView {
    interface Listener {

        /**
         * Called when the consent checkbox gets checked
         */
        fun onConsentAccepted()

        /**
         * User submitted verification data
         * @param contactDataType Type of data submitted
         * @param data the data submitted
         */
        fun onSubmit(contactDataType: String, data: String)
    }

    companion object {
        /**
         * @param contactDataType Type of data used to verify email or phone
         */
        fun newInstance(contactDataType: String): BaseFragment<*> {
            // Delegates with no analytics page, button name or typology page, so submit later
            // skips the SubmitDispatcher save.
            return newInstance(contactDataType, null, null, null)
        }

        /**
         * Creates the fragment with its arguments
         * @param contactDataType Type of data used to verify email or phone
         * @param analyticsPageName Page used for Analytics
         * @param nextButtonName Next button label
         * @param typologyPage typology page
         */
        fun newInstance(
            contactDataType: String,
            analyticsPageName: String?,
            nextButtonName: String?,
            typologyPage: String?
        ): BaseFragment<*> {
            val fragment = VerificationFragment()

            // Keys written here must match the ones the lazy properties below read, and null
            // values are stored as null entries.
            val arguments = Bundle()
            arguments.putString("contactDataType", contactDataType)
            arguments.putString("analyticsPageName", analyticsPageName)
            arguments.putString("nextButtonName", nextButtonName)
            arguments.putString("typologyPage", typologyPage)
            fragment.arguments = arguments

            return fragment
        }
    }

    /**
     * Read from the arguments on first access and cached after that; it is null if the fragment
     * was created without arguments.
     */
    override val analyticsPageName: String? by lazy {
        arguments?.getString("analyticsPageName")
    }
    private val contactDataType: String? by lazy {
        arguments?.getString("contactDataType")
    }
    private val nextButtonName: String? by lazy {
        arguments?.getString("nextButtonName")
    }
    override val typologyPage: String? by lazy {
        arguments?.getString("typologyPage")
    }
    /**
     * Holds the result of whichever validation rule ran most recently, and updateSubmitState keeps
     * submission disabled while it is false.
     */
    private var isInputValid = false

    @LayoutRes
    override fun getLayoutId() = R.layout.fragment_verification

    /**
     * Returns the editor for the active contact type, or null for any other type.
     */
    override fun getActiveEditText(): EditText? {
        return when (contactDataType) {
            "verificationMethodType/email" -> binding().emailField.inputLayout.container.editText
            "verificationMethodType/phoneNumber" -> binding().phoneField.inputLayout.container.editText
            else -> null
        }
    }

    override fun setupFields(savedInstanceState: Bundle?) {
        binding().bind(this)

        // Toggling consent re-evaluates the submit button state.
        binding().consentCheckBox.setOnCheckedChangeListener { _, _ -> updateSubmitState() }

        when (contactDataType) {
            "verificationMethodType/email" -> {
                // Email mode shows only the email field and caps its input at 254 characters.
                binding().emailField.setVisibility(View.VISIBLE)
                binding().phoneGroup.visibility = View.GONE
                binding().titleView.text = getString(R.string.verification_email_title)
                binding().emailField.apply {
                    setMaxLength(254)
                    setOnTextChanged { _, _ -> updateSubmitState() }
                    setOnEditorAction { _, _, _ -> updateSubmitState() }
                    validations.add(InputField.Validation.Rule(3) {
                        when {
                            it.isEmpty() -> {
                                isInputValid = false
                                getString(R.string.generic_missing_field_message)
                            }
                            !Patterns.EMAIL_ADDRESS.matcher(it).matches() -> {
                                isInputValid = false
                                getString(R.string.verification_email_not_available_message)
                            }
                            else -> {
                                isInputValid = true
                                null
                            }
                        }
                    })
                }
            }

            "verificationMethodType/phoneNumber" -> {
                // Phone mode hides the email field and needs both the phone field and the code
                // field filled in.
                binding().phoneGroup.visibility = View.VISIBLE
                binding().emailField.visibility = View.GONE
                binding().titleView.text = getString(R.string.verification_phone_title)
                binding().phoneField.apply {
                    setMaxLength(3)
                    setOnTextChanged { _, _ -> updateSubmitState() }
                    setOnFocusChanged { _, _ -> updateSubmitState() }
                    // Only emptiness is checked here, so any non-empty text counts as valid.
                    validations.add(InputField.Validation.Rule(3) {
                        if (it.isEmpty()) {
                            isInputValid = false
                            getString(R.string.generic_missing_field_message)
                        } else {
                            isInputValid = true
                            null
                        }
                    })
                }
                binding().codeField.apply {
                    setMaxLength(12)
                    setOnTextChanged { _, _ -> updateSubmitState() }
                    setOnFocusChanged { _, _ -> updateSubmitState() }
                    // Writes the same isInputValid flag as the phone rule, so the flag reflects
                    // whichever of the two rules ran last.
                    validations.add(InputField.Validation.Rule(3) {
                        if (it.isEmpty()) {
                            isInputValid = false
                            getString(R.string.generic_missing_field_message)
                        } else {
                            isInputValid = true
                            null
                        }
                    })
                }
            }
        }
    }

    /**
     * Checking consent if required for contact verification
     * @param checked True if the consent checkbox is checked, otherwise false.
     */
    override fun onConsentChanged(checked: Boolean) {
        // Only a newly checked box notifies the Listener; unchecking the box just re-evaluates the
        // button.
        if (checked) {
            val fragment: Listener? = FragmentLookup.find(this, null, Listener::class.java)
            fragment?.onConsentAccepted()
        }
        updateSubmitState()
    }

    /**
     * Data submitted return the result depending on whether a phone number or an email is verified
     */
    override fun submit() {
        // Phone data is "+" followed by the phone field, a space and the code field, so 33 and
        // 612345678 give "+33 612345678". Every other type sends the email text.
        val data = when (contactDataType) {
            "verificationMethodType/phoneNumber" -> "+" + binding().phoneField.inputLayout.container.editText?.text?.toString() + " " + binding().codeField.inputLayout.container.editText?.text?.toString()
            else -> binding().emailField.inputLayout.container.editText?.text.toString()
        }

        // The save happens only when a next button name was passed to newInstance.
        nextButtonName?.let {
            SubmitDispatcher.instance.save(
                context,
                it,
                typologyPage
            )
        }

        // contactDataType is forced non-null here, so submit depends on the fragment having been
        // created through newInstance.
        val fragment: Listener? = FragmentLookup.find(this, null, Listener::class.java)
        fragment?.onSubmit(contactDataType!!, data)
    }

    private fun updateSubmitState() {
        // A failed validation or unchecked consent disables the button first. After that, the
        // fields required by the active type must be non-empty, and an unrecognised type leaves
        // the button disabled.
        binding().submitButton.isEnabled = when {
            !isInputValid || !binding().consentCheckBox.isChecked -> false
            contactDataType == "verificationMethodType/phoneNumber" -> (binding().phoneField.inputLayout.container.editText?.text.toString().isNotEmpty())
                    && (binding().codeField.inputLayout.container.editText?.text.toString().isNotEmpty())
            contactDataType == "verificationMethodType/email" -> binding().emailField.inputLayout.container.editText?.text.toString().isNotEmpty()
            else -> false
        }
    }
}
