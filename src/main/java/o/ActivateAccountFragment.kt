/*
 * Hosts the manual activation-code entry screen: setUpViews wires the binding, a subclass hook,
 * then the code input with grouping, change, editor-action and validation callbacks. Every text
 * change re-checks whether the field holds exactly codeLength characters and enables the confirm
 * button only then. Submitting forwards the entered text to an OnCodeEnteredListener, and
 * newInstance builds the fragment through the app's factory with an onboarding flag that selects
 * its tag.
 */
package o

import android.content.Context
import android.os.Bundle
import android.widget.EditText

open class ActivateAccountFragment : BaseInputFragment<ActivationCodeBinding>(), SubmitListener {
    /**
     * Missing arguments or a missing key count as false, since only a stored true matches; the
     * value is read once, on first use.
     */
    private val isOnboarding by lazy { arguments?.get("isOnboarding") == true }
    /**
     * Assigned only in setUpCodeInput when the layout has an EditText; reading it otherwise
     * throws.
     */
    lateinit var textWatcher: GroupingTextWatcher

    /**
     * Field text must reach exactly this many characters, counting whatever the grouping watcher
     * leaves in the field.
     */
    protected open val codeLength: Int = 19

    override val fragmentTag: String by lazy {
        if (isOnboarding) "ActivateOnboardingFragment" else "ActivateAccountFragment"
    }

    final override val observedAnalyzer: Boolean = true

    override val analyticsPageName: String by lazy {
        if (isMobileAppFlow()) {
            "prelogin:activation:app:insert+activation+code+manually"
        } else {
            "prelogin:activation:token:insert+code+manually"
        }
    }

    override val analyticsSection: String = "activation"

    final override fun getLayoutId() = R.layout.arch_activation

    override fun screenTitle(): String = getString(R.string.arch_empty)

    protected final override fun inputField(): EditText? =
        requireBinding().codeInput.binding.inputLayout.editText

    /**
     * The listener is set first, then the subclass hook runs, and only then is the code input
     * configured.
     */
    override fun setUpViews(arguments: Bundle?) {
        requireBinding().setListener(this)
        onPrepareViews()
        setUpCodeInput()
    }

    // Hook for subclasses, runs before the code input is set up
    open fun onPrepareViews() {}

    open fun setUpCodeInput() {
        val input = requireBinding().codeInput
        input.setMaxLength(codeLength)
        val view = input.binding.inputLayout.editText
        if (view != null) {
            textWatcher = GroupingTextWatcher(view, 4)
            view.addTextChangedListener(textWatcher)
        }
        input.setOnTextChanged { _, _ ->
            updateConfirmButton()
        }
        input.setOnEditorAction { _, _, _ ->
            requireBinding().confirmButton.performClick()
        }
        // The validator maps the text through validateCode, where a null result means the code is
        // accepted.
        input.validators.add(CodeInputView.Validator.Custom(7) { validateCode(it) })
    }

    /**
     * Example with codeLength 19: "" returns the empty-code message, a 4-character text the
     * wrong-length message, and 19 characters null.
     */
    fun validateCode(code: String): String? {
        val messageRes = when (code.length) {
            0 -> 2131886149
            codeLength -> null
            else -> 2131886148
        }
        return messageRes?.let { getString(it) }
    }

    /**
     * The enabled check repeats the length rule, so a short code never reaches the listener; if no
     * listener is found, nothing happens.
     */
    override fun onSubmit() {
        if (requireBinding().confirmButton.isEnabled) {
            val text = requireBinding().codeInput.binding.inputLayout.editText
            val token = text?.text.toString()
            FragmentListeners.find(this, null, OnCodeEnteredListener::class.java)?.onCodeEntered(token)
        }
    }

    protected fun updateConfirmButton() {
        val button = requireBinding().confirmButton
        val text = requireBinding().codeInput.binding.inputLayout.editText
        val token = text?.text.toString()
        button.isEnabled = token.length == codeLength
    }

    companion object {
        fun newInstance(context: Context, isOnboarding: Boolean): BindingFragment<*> {
            val fragment = AppDependencies.get(context)
                .fragmentFactory()
                .createActivationFragment()
            // The flag is read lazily, so setting it here before the fragment is shown makes
            // fragmentTag see it.
            fragment.arguments = Bundle().apply {
                putBoolean("isOnboarding", isOnboarding)
            }
            return fragment as BindingFragment<*>
        }
    }

    interface OnCodeEnteredListener {
        fun onCodeEntered(token: String)
    }
}
