/*
 * Runs a PIN entry screen for a contact-data reset flow or an OTP action. The companion factories
 * put the reset flag, the verification method or an ActionOtp into the arguments, and the view
 * model is built lazily from them. Typing updates the view model's submitEnabled state, whose
 * callback turns the submit button on or off, and the keyboard action clicks that button. On
 * continue, an OTP action runs SmartActionsQuery through the view model; otherwise a SubmitCode
 * effect is emitted, and handleEffect passes the typed PIN and the reset flag to a parent
 * Listener.
 */
package o

import android.os.Bundle
import kotlin.LazyThreadSafetyMode

class ActivationCodeFragment : BaseFlowFragment<ActivationCodeBinding>() {
    interface Listener {
        fun onPinEntered(pin: String, isContactDataResetFlow: Boolean)
    }

    companion object {
        /**
         * Defaults to the reset flow with the phone-number method, the same string applyTexts
         * compares against viewModel.verificationMethod.
         */
        fun newInstance(): ActivationCodeFragment = create(true, "verificationMethodType/phoneNumber")

        fun create(
            isContactDataResetFlow: Boolean,
            verificationMethodType: String
        ): ActivationCodeFragment = ActivationCodeFragment().apply {
            arguments = Bundle().apply {
                putBoolean("isContactDataResetFlow", isContactDataResetFlow)
                putString("contactDataVerificationMethod", verificationMethodType)
            }
        }

        /**
         * Sets only actionOtp, so the reset flag read later by getBoolean is false and the method
         * string is null.
         */
        fun create(actionOtp: ActionOtp): ActivationCodeFragment = ActivationCodeFragment().apply {
            arguments = Bundle().apply {
                putParcelable("actionOtp", actionOtp)
            }
        }
    }

    private val flowSequence: String = "prelogin:reset+pin:email:activation+code"
    private val initialStep: String = "activation"

    // The view model receives the reset flow flag, the verification method and the OTP action
    private val viewModel: ActivationCodeViewModel by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        getStreet.read(this, null, ActivationCodeViewModel::class) {
            encodeFullDocumentImageNativeSet(
                arrayOf<Any?>(
                    arguments?.getBoolean("isContactDataResetFlow"),
                    arguments?.getString("contactDataVerificationMethod"),
                    actionOtp
                ).toMutableList()
            )
        }
    }

    /**
     * Read while the view model is being created, so the arguments must already be set by a
     * factory before first access.
     */
    private val actionOtp: ActionOtp? by lazy {
        arguments?.getParcelable("actionOtp")
    }

    private val maxPinLength = 6

    /**
     * Computed once: null for VerificationActivity hosts or any OTP action, otherwise chosen by
     * host activity type.
     */
    private val screenName: String? by lazy {
        if (activity is VerificationActivity || actionOtp != null) {
            null
        }
        else if (activity is ContactDataActivity) {
            "EnterNewContactDataFragment"
        }
        else {
            "EmailVerificationInfoFragment"
        }
    }

    override fun provideViewModel(): BaseViewModel = viewModel

    override fun getFlowSequence(): String {
        return flowSequence
    }

    override fun getInitialStep(): String {
        return initialStep
    }

    override fun getScreenTitle(): String {
        return getString(2131886807)
    }

    override fun getScreenName(): String? {
        return screenName
    }

    override fun initialize(savedInstanceState: Bundle?) {
        super.initialize(savedInstanceState)
        // The callback copies each submitEnabled value onto the submit button's enabled state.
        viewModel.submitEnabled.`MediaBrowserCompat$CustomActionResultReceiver`(this) {
            binding.submitButton.isEnabled = it
        }
    }

    override fun getCodeLength(): Int = maxPinLength

    override fun applyTexts() {
        binding.titleView.text = getString(2131887166)
        binding.subtitleView.text = getString(2131887155)
        binding.pinInput.hint = getString(2131887167)
        binding.pinInput.bottomHint = getString(2131887160)
        // Only the phone-number method gets the phone description; any other value, including
        // null, gets the other text.
        binding.descriptionView.text = if (viewModel.verificationMethod == "verificationMethodType/phoneNumber") getString(2131887158) else getString(2131887146)
    }

    override fun setupInputs() {
        binding.pinInput.apply {
            setMaxLength(maxPinLength)
            // Submit is enabled only at exactly six characters, so five digits give false and six
            // give true.
            setOnTextChanged { _, _ ->
                viewModel.submitEnabled.update(binding.pinInput.inputLayout.editTextContainer.editText?.text.toString().length == maxPinLength)
            }
            // The keyboard action goes through the same click path as tapping submit.
            setOnEditorAction { _, _, _ ->
                binding.submitButton.performClick()
            }
            // The error text for this validator comes from errorMessageFor.
            validators.add(CodeInputView.Validation.Custom(7) { this@ActivationCodeFragment.errorMessageFor(it) })
        }
    }

    override fun onContinue() {
        with(binding.pinInput.inputLayout.editTextContainer.editText?.text.toString()) {
            if (viewModel.submitEnabled.value == true || this != null) {
                // With an OTP action the code is checked through the view model and
                // FileResultHandler; otherwise the PIN goes to the parent through the SubmitCode
                // effect.
                if (viewModel.actionOtp != null) {
                    viewModel.execute(SmartActionsQuery(viewModel, this), FileResultHandler(viewModel))
                } else {
                    viewModel.effects.emit(ActivationCodeViewModel.CodeEffect.SubmitCode)
                }
            }
        }
    }

    override fun handleEffect(effect: UiEffect) {
        when (effect) {
            ActivationCodeViewModel.CodeEffect.SubmitCode -> {
                // Reads the PIN from the field again when the effect arrives; a missing reset flag
                // defaults to false, and nothing happens if no parent implements Listener.
                findParentListener(null, Listener::class.java)?.onPinEntered(
                    binding.pinInput.inputLayout.editTextContainer.editText?.text.toString(),
                    arguments?.getBoolean("isContactDataResetFlow") ?: false
                )
            }
            is ShowDialogEffect -> (activity as? getDefaultViewModelCreationExtras)?.apply {
                effect.popUpTo?.let {
                    // Pops the back stack up to and including the given entry
                    supportFragmentManager.read(
                        supportFragmentManager.MediaItem(
                            it,
                            -1,
                            1
                        ), false
                    )
                }

                // Shows the dialog in the content container, titled from titleRes, with button
                // text only when buttonTextRes is set.
                showFragment(
                    com.microblink.library.R.id.content,
                    InfoDialogFragment.newInstance(
                        this,
                        this@ActivationCodeFragment.getString(effect.titleRes),
                        null,
                        effect.buttonTextRes?.let { this@ActivationCodeFragment.getString(it) },
                        effect.dialogType,
                        null,
                        null
                    ),
                    true,
                    null
                )
            }
            is UiEffect.ShowOverlay -> activity?.let { act ->
                OverlayManager.show(act, effect.message, effect.options)
            }
            else -> super.handleEffect(effect)
        }
    }

}
