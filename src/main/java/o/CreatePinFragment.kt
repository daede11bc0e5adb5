/*
 * Runs the PIN creation step of activation: the user types a PIN, optionally a second time to
 * confirm it, and sets fingerprint options with one or two checkboxes. setupViews hides fields and
 * checkboxes based on fingerprint availability and feature flags, and attaches listeners to the
 * PIN fields. updateSubmitState enables the submit button only for matching entries. onClick
 * passes the PIN and checkbox states to an ActivationListener found through ListenerResolver, then
 * records the fingerprint choice for analytics. create stores three boolean arguments that the
 * lazy properties read later, so arguments must be set before those properties are first used.
 */
package o

import android.app.AlertDialog
import android.content.Context
import android.os.Bundle
import android.view.View
import android.widget.EditText

open class CreatePinFragment : BindingFragment<CreatePinBinding>(), CreatePinActions {

    /**
     * Evaluated once, on first access. It is null when there is no attached context or no current
     * session. Otherwise isAppActivation picks the app or token variant.
     */
    final override val activationPrefix: String? by lazy {
        if (context?.let { it.applicationContext as MainApplication }?.currentSession() != null) {
            if (isAppActivation()) {
                "prelogin:activation:app:create+pin+code"
            } else {
                "prelogin:activation:token:create+pin+code"
            }
        } else {
            null
        }
    }
    final override val featureName: String = "activation"
    /**
     * Branches are checked in order and the first match wins. For example, with code activation
     * available and enteredCodeManually true, the result is ActivationCodeFragment even if the
     * other flags also hold. Because of the == false test, the ID branch needs an arguments bundle
     * to be present.
     */
    final override val targetFragment: String by lazy {
        if (FeatureConfig.isCodeActivationAvailable() && arguments?.getBoolean("enteredCodeManually") == true) {
            "ActivationCodeFragment"
        } else if (FeatureConfig.isIdActivationAvailable() && (arguments?.getBoolean("isOnboarding") == false) && isAppActivation()) {
            "ActivateWithIdFragment"
        } else if (FeatureConfig.isAccountAvailable() == false) {
            "ActivateOnboardingFragment"
        } else {
            "ActivateAccountFragment"
        }
    }
    final override val isDefaultEnabled: Boolean = true
    /**
     * False when the arguments or the key are missing.
     */
    private val backEnabled by lazy { arguments?.getBoolean("isBackEnabled") == true }
    /**
     * Read once, lazily. It is false if the fragment has no context at that moment.
     */
    private val fingerprint by lazy { context?.let { it.applicationContext as MainApplication }?.fingerprintHelper()?.isAvailable() == true }
    /**
     * Read at construction. When it is false, both PIN fields are hidden and submit stays enabled.
     */
    private val hasSecondField = FeatureConfig.isPinEntryEnabled()

    /**
     * Returns null when PIN entry is disabled, because the fields are hidden in that case.
     */
    final override fun primaryEditText(): EditText? {
        return if (hasSecondField) binding.firstPin.holder.wrapper.editText else null
    }

    final override fun titleText(): String {
        return getString(2131886733)
    }

    final override val isBackArgument: Boolean
        get() = this.backEnabled

    final override fun getLayoutId(): Int {
        return 2131558576
    }

    /**
     * Checkbox rules: without fingerprint both checkboxes are hidden. App activation, a valid
     * token or payment fingerprint keeps both visible, unless the single-switch config hides the
     * second. In every other case only the first checkbox stays.
     */
    final override fun setupViews(savedInstanceState: Bundle?) {
        binding.bindListener(this)
        if (!fingerprint) {
            binding.checkBox.setVisibility(View.GONE)
            binding.checkBox2.setVisibility(View.GONE)
        } else if (isAppActivation() || FeatureConfig.isTokenValid() || FeatureConfig.isPaymentFingerprintAvailable()) {
            if (FeatureConfig.isSingleFingerprintSwitch()) {
                binding.checkBox2.setVisibility(View.GONE)
            }
        } else {
            binding.checkBox2.setVisibility(View.GONE)
        }
        if (this.hasSecondField) {
            binding.firstPin.also { pinField ->
                pinField.setMaxLength(PinLimits.MAX_PIN_LENGTH)
                // Every edit of the first field recomputes whether submit is allowed.
                pinField.setOnTextChanged { _, _ -> updateSubmitState() }
                pinField.callbacks.add(PinInputView.Callback.OnLength(3, OnPinChanged(this)))
            }
            binding.secondPin.also { pinField ->
                pinField.setMaxLength(PinLimits.MAX_PIN_LENGTH)
                pinField.callbacks.add(PinInputView.Callback.OnLength(3, OnSecondPinChanged(this)))
                pinField.setOnEditorAction(OnSecondPinAction(this))
                pinField.setOnTextChanged(OnPinTextChanged(this))
            }
        } else {
            binding.firstPin.setVisibility(View.GONE)
            binding.secondPin.setVisibility(View.GONE)
            // With no fields to fill, this enables submit straight away.
            updateSubmitState()
            binding.messageView.setText(2131886240)
        }
    }

    final override fun onClick() {
        val listener = ListenerResolver.find(this, null, ActivationListener::class.java)
        // A disabled button makes the click a no-op, including the analytics below.
        if (binding.submitButton.isEnabled) {
            val pin1 = binding.firstPin.holder.wrapper.editText?.text.toString()
            val checked = binding.checkBox.isChecked
            // The payment choice comes from the first checkbox in single-switch mode, because the
            // second one is hidden there.
            val z = if (FeatureConfig.isSingleFingerprintSwitch()) {
                checked
            } else {
                binding.checkBox2.isChecked
            }
            // A null result means the pair passed. Otherwise the result is a string resource id
            // that is shown on the second field.
            val error: Int? = if (this.hasSecondField) {
                PinValidator.validate(SecurePin.of(pin1), SecurePin.of(binding.secondPin.holder.wrapper.editText?.text.toString()))
            } else {
                null
            }
            if (error == null) {
                listener?.onSubmit(pin1, checked, z)
            } else {
                binding.secondPin.setError(getString(error))
            }
            context?.let { it.applicationContext as MainApplication }?.currentSession()
            // App activation stores a setting and returns early, so trackFingerprintChoice only
            // runs for token activation. The enable value is login:payment. For example,
            // fingerprint available with login checked and payment unchecked gives "1:0", and
            // unavailable gives "n:n".
            if (isAppActivation()) {
                val appContext = context
                // "n" when fingerprint is not eligible, else the checkbox state
                val loginValue = if (fingerprint) {
                    if (checked) "1" else "0"
                } else {
                    "n"
                }
                val paymentValue = if (fingerprint) {
                    if (z) "1" else "0"
                } else {
                    "n"
                }
                val arrayList = listOf(AnalyticsParam("crmb.fingerprint.eligible", if (fingerprint) {
                    "eligible"
                } else {
                    "ineligible"
                }), AnalyticsParam("crmb.fingerprint.enable", "$loginValue:$paymentValue"), AnalyticsParam("crmb.fingerprint.action", "1"))
                Analytics.putSetting(appContext, "crmb.fingerprint.enable", arrayList)
                return
            }
            Analytics.trackFingerprintChoice(context, this.fingerprint, checked, z)
        }
    }

    /**
     * Both entries must reach MIN_PIN_LENGTH and have identical text. One differing digit, or one
     * entry that is too short, disables submit.
     */
    internal fun updateSubmitState() {
        var enabled = true
        if (!this.hasSecondField) {
            binding.submitButton.isEnabled = true
            return
        }

        val pin1 = binding.firstPin.holder.wrapper.editText?.text.toString().length
        val pin2 = binding.secondPin.holder.wrapper.editText?.text.toString().length

        if (pin1 >= PinLimits.MIN_PIN_LENGTH && pin2 >= PinLimits.MIN_PIN_LENGTH && binding.firstPin.holder.wrapper.editText?.text.toString() == binding.secondPin.holder.wrapper.editText?.text.toString()) {
            binding.submitButton.isEnabled = enabled
        } else {
            enabled = false
            binding.submitButton.isEnabled = enabled
        }
    }

    /**
     * Only switching on notifies the listener, using screen 1 for login. Analytics log both on and
     * off, but only for token activation.
     */
    final override fun onLoginFingerprintToggled(z: Boolean) {
        if (z) {
            ListenerResolver.find(this, null, ActivationListener::class.java)?.onFingerprintChoice(1)
        }
        if (!isAppActivation()) {
            Analytics.trackState(context, if (z) {
                "prelogin:activation:token:create+pin+code:sdr+enable+fingerprint+login+on"
            } else {
                "prelogin:activation:token:create+pin+code:sdr+enable+fingerprint+login+off"
            }, "activation")
        }
    }

    /**
     * Same as the login toggle, but it uses screen 2 for payment.
     */
    final override fun onPaymentFingerprintToggled(z: Boolean) {
        if (z) {
            ListenerResolver.find(this, null, ActivationListener::class.java)?.onFingerprintChoice(2)
        }
        if (!isAppActivation()) {
            Analytics.trackState(context, if (z) {
                "prelogin:activation:token:create+pin+code:sdr+enable+fingerprint+payment+on"
            } else {
                "prelogin:activation:token:create+pin+code:sdr+enable+fingerprint+payment+off"
            }, "activation")
        }
    }

    /**
     * Set while the confirmation dialog is open so that a second back press does not stack another
     * dialog. Both buttons clear it.
     */
    private var dialogShown = false
    /**
     * Returns true when it consumes the back navigation by showing the dialog. The negative button
     * also asks the listener to reset activation.
     */
    final override fun isNavigationHidden(): Boolean {
        if (FeatureConfig.isBackConfirmationEnabled() && !dialogShown && backEnabled) {
            AlertDialog.Builder(context).setTitle(2131886264).setMessage(2131886201).setPositiveButton(2131886397) { _, _ ->
                dialogShown = false
            }.setNegativeButton(2131886377) { _, _ ->
                ListenerResolver.find(this, null, ActivationListener::class.java)?.onReset()
                dialogShown = false
            }.setCancelable(false).create().show()
            dialogShown = true
            return true
        }
        return false
    }

    public companion object {
        /**
         * The instance comes from the application's fragment factory and is cast to BaseFragment.
         * The arguments set here feed backEnabled and targetFragment.
         */
        public fun create(context: Context, enteredCodeManually: Boolean, isOnboarding: Boolean, isBackEnabled: Boolean): BaseFragment<*> {
            val fragment = MainApplication.get(context)
                .fragments()
                .createPinFragment()
            fragment.arguments = Bundle().apply {
                putBoolean("enteredCodeManually", enteredCodeManually)
                putBoolean("isOnboarding", isOnboarding)
                putBoolean("isBackEnabled", isBackEnabled)
            }
            return fragment as BaseFragment<*>
        }
    }

    /**
     * Implemented by a host that ListenerResolver locates. onSubmit receives the first PIN text
     * and the two fingerprint choices, and onFingerprintChoice receives 1 for login or 2 for
     * payment.
     */
    public interface ActivationListener {
        public fun onSubmit(pin1: String, checkboxValue: Boolean, checkboxValue2: Boolean)
        public fun onReset()
        public fun onFingerprintChoice(screen: Int)
    }
}
