/*
 * Shows a PIN entry screen whose title, button text, tracking names and flags come from arguments
 * built by newInstance. As the user types, the next button is enabled only once the text reaches
 * the minimum length. A tap on next passes the text to the first Listener that findListener
 * returns. showError clears the field, shows an error, and can hide the back arrow for good.
 */
package o

import android.os.Bundle
import android.view.View
import android.widget.EditText

class PinFragment : BaseFragment<PinBinding>(), PinScreen {
    interface Listener {
        fun onPinEntered(pin: String)
        fun onCancel()
    }

    companion object {
        /**
         * The keys written here are the same ones read in onViewCreated and by the lazy
         * properties, so they must be renamed together.
         */
        fun newInstance(
            title: String,
            nextButtonText: String,
            pageName: String? = null,
            typologyPage: String? = null,
            firstTimeAfterReboot: Boolean = false,
            keyShowInfoButton: Boolean = true,
            nextButtonName: String? = null
        ): PinFragment {
            val fragment = PinFragment()
            val extras = Bundle()
            extras.putString("title", title)
            extras.putString("nextButtonText", nextButtonText)
            extras.putString("pageName", pageName)
            extras.putString("typologyPage", typologyPage)
            extras.putBoolean("firstTimeAfterReboot", firstTimeAfterReboot)
            extras.putBoolean("keyShowInfoButton", keyShowInfoButton)
            extras.putString("nextButtonName", nextButtonName)
            fragment.arguments = extras
            return fragment
        }

        @Suppress("unused")
        @JvmStatic
        fun showErrorFor(fragment: PinFragment) {
            fragment.showError(false)
        }
    }

    private var wrongPin = false
    /**
     * Read once on first access; after that, later changes to arguments are not seen.
     */
    private val nextButtonName: String? by lazy { arguments?.getString("nextButtonName") }
    /**
     * If arguments are absent or lack the key, this is false, and the info button is not reported.
     */
    private val infoButtonEnabled: Boolean by lazy {
        arguments?.getBoolean("keyShowInfoButton") ?: false
    }

    override val layoutId: Int
        get() = R.layout.pin_fragment

    override var pageName: String? = null
        private set
    override var typologyPage: String? = null
        private set

    override val inputField: EditText
        get() = binding.codeInput.binding.input.editText

    /**
     * One value shared by the validator and updateNextButton, so both apply the same threshold.
     */
    private val minLength = PinLimits.minLength()

    override val hasInfoButton: Boolean
        get() = infoButtonEnabled

    override var hasBackButton: Boolean = true
        private set

    override fun screenTitle(): String = getString(R.string.login_pin_login_button)

    override fun onViewCreated(savedInstanceState: Bundle?) {
        binding.bind(this)

        var firstTimeAfterReboot = false
        arguments?.let { arguments ->
            binding.titleView.text = arguments.getString("title")
            binding.nextButton.text = arguments.getString("nextButtonText")
            pageName = arguments.getString("pageName")
            typologyPage = arguments.getString("typologyPage")
            firstTimeAfterReboot = arguments.getBoolean("firstTimeAfterReboot", false)
        }

        // The info button is only forced visible here; otherwise its visibility stays as the
        // layout sets it.
        if (firstTimeAfterReboot) {
            binding.infoButton.visibility = View.VISIBLE
        }

        binding.codeInput.maxLength = PinDefaults.maxLength
        binding.codeInput.setOnTextChanged { _, _ -> updateNextButton() }
        // The keyboard action routes through the button's click so it follows the same path as a
        // tap.
        binding.codeInput.setOnEditorAction { _, _, _ ->
            binding.nextButton.performClick()
        }

        // Returns an error string for text shorter than minLength and null to accept it.
        binding.codeInput.validators.add(CodeEditText.Validation.Validator(2) { text ->
            if (text.length < minLength) {
                return@Validator getString(R.string.error_login_pin)
            }
            return@Validator null
        })
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putBoolean("wrongPin", wrongPin)
    }

    override fun onNextClicked() {
        // The enabled check stops a short PIN from reaching the listener, for example through the
        // keyboard action, which clicks the button regardless.
        if (binding.nextButton.isEnabled) {
            nextButtonName?.let { Tracking.logEvent(context, it, "trans") }
            findListener<Listener>()?.onPinEntered(binding.codeInput.binding.input.editText?.text.toString())
        }
    }

    override fun onBackClicked() {
        findListener<Listener>()?.onCancel()
    }

    /**
     * With notifyActivity true, hasBackButton stays false for the rest of this fragment's life,
     * since nothing here sets it back; showErrorFor always passes false.
     */
    fun showError(notifyActivity: Boolean) {
        binding.errorContainer.visibility = View.VISIBLE
        binding.codeInput.apply {
            setText("")
            setError(getString(R.string.error_wrong_pin))
        }
        if (notifyActivity) {
            (activity as? ActionBarHost)?.supportActionBar?.setBackVisible(false)
            hasBackButton = false
        }
    }

    private fun updateNextButton() {
        val text = binding.codeInput.binding.input.editText?.text.toString()
        // For example, with a minLength of 4, "123" leaves the button disabled and "1234" enables
        // it.
        binding.nextButton.isEnabled = (text.length >= minLength)
    }
}
