/*
 * Shows a verification-code screen where the user's masked contact value is shown as a preview,
 * and each character typed into a code input recolours the next masked position. newInstance
 * stores the options in arguments, which lazy properties and setupLayout read back. setupLayout
 * must run before the character callbacks, because it fills the mask positions, colour spans and
 * spannable that applyElementsColors reuses. Submit and dismiss go to a ContactActionReceiver,
 * looked up again through FragmentListeners.listenerBridge on each call, so the receiver can be
 * absent.
 */
package o

import android.os.Bundle
import android.os.Handler
import android.text.SpannableString
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.view.View

class ContactDataVerificationFragment : BindingFragment<BindingContainer>(),
    CodeInputView.CharChangedListener,
    ScreenContract {

    /**
     * Callbacks to the host: onSubmit gets the entered code, the stored hide flag and the method
     * type, and formatValue supplies the masked preview text.
     */
    interface ContactActionReceiver {
        fun onSubmit(code: String, showEventTooltip: Boolean, methodType: String)
        fun onDismiss()
        fun formatValue(original: String): String?
    }

    companion object {
        /**
         * Generates an extra Java overload without newContactButtonName, which then stays null.
         */
        @JvmOverloads
        fun newInstance(
            hideDifferentContactValueButton: Boolean,
            verificationMethod: String,
            analyticsPageName: String?,
            analyticsTypologyPage: String?,
            newContactButtonName: String? = null
        ): ContactDataVerificationFragment {
            return ContactDataVerificationFragment().apply {
                // These keys must match the ones read by the lazy providers, setupLayout and
                // onSubmit.
                arguments = Bundle().apply {
                    putBoolean("hideDifferentContactValueButton", hideDifferentContactValueButton)
                    putString("contactDataVerificationMethod", verificationMethod)
                    putString("analyticsPageName", analyticsPageName)
                    putString("analyticsTypologyPage", analyticsTypologyPage)
                    putString("newContactButtonName", newContactButtonName)
                }
            }
        }
    }

    private lateinit var primaryTextColor: ForegroundColorSpan
    private lateinit var secondaryTextColor: ForegroundColorSpan
    private lateinit var enteredCharsIndices: List<Int>
    private var focusRequested = true
    private lateinit var textSpannable: SpannableString

    private val hideButtonAllowed = true

    /**
     * A missing argument defaults to the phone-number method, and the when blocks treat every
     * other value as mail.
     */
    private val verificationMethodProvider by lazy {
        arguments?.getString("contactDataVerificationMethod")
            ?: "verificationMethodType/phoneNumber"
    }

    private val pageNameProvider by lazy {
        arguments?.getString("analyticsPageName")
    }

    private val typologyProvider by lazy {
        arguments?.getString("analyticsTypologyPage")
    }

    private val newContactButtonNameProvider by lazy {
        arguments?.getString("newContactButtonName")
    }

    override fun getAnalyticsPageName(): String? = pageNameProvider
    override fun getAnalyticsTypologyPage(): String? = typologyProvider
    override fun isHideButtonAllowed(): Boolean = hideButtonAllowed

    override fun getDescription(): String {
        return when (verificationMethodProvider) {
            "verificationMethodType/phoneNumber" -> getString(R.string.code_title_phone)
            else -> getString(R.string.code_title_mail)
        }
    }

    override fun setupLayout(savedState: Bundle?) {
        // If no receiver is found, or formatValue returns null, the preview is empty and the code
        // input gets zero characters.
        val bridgeInfo = FragmentListeners.listenerBridge(this, null, ContactActionReceiver::class.java)

        val formattedContact = bridgeInfo?.formatValue(
            arguments?.getString("contactDataVerificationMethod")!!
        ) ?: ""

        primaryTextColor = ForegroundColorSpan(ContextColors.get(context!!, R.color.text_1))
        secondaryTextColor = ForegroundColorSpan(ContextColors.get(context!!, R.color.text_2))

        // positions of the masked characters that the code fills in
        enteredCharsIndices = formattedContact.indices.filter { formattedContact[it] == '*' }
        textSpannable = SpannableString(formattedContact)

        binding.setContract(this)
        // The code length equals the number of '*' masks, so a preview with six asterisks asks for
        // six characters.
        binding.codeInput.numberOfChars = enteredCharsIndices.size
        binding.codeInput.charChangedListener = this
        binding.previewView.text = applyElementsColors()

        val codeInput = binding.codeInput
        // Focus is posted with a 300 ms delay rather than applied directly in setupLayout.
        Handler().postDelayed({ CodeInputView.focus(codeInput) }, 300)

        when (verificationMethodProvider) {
            "verificationMethodType/phoneNumber" -> {
                binding.titleView.text = getString(R.string.code_inserted_title)
                binding.descriptionView.text = getString(R.string.code_inserted_subtitle_phone)
                binding.primaryButton.text = getString(R.string.code_inserted_send_phone)
                binding.secondaryButton.text = getString(R.string.code_inserted_number_different)
                binding.codeInput.setAcceptOnlyDigits(true)
            }
            else -> {
                binding.titleView.text = getString(R.string.settings_description_edit_email)
                binding.descriptionView.text = getString(R.string.code_inserted_subtitle_mail)
                binding.primaryButton.text = getString(R.string.code_inserted_send_mail)
                binding.secondaryButton.text = getString(R.string.code_inserted_mail_different)
                binding.hideButton.visibility = View.GONE
                binding.codeInput.setAcceptOnlyDigits(false)
            }
        }

        // The flag only hides the "different number/mail" button, but it is also passed on in
        // onSubmit.
        if (arguments?.getBoolean("hideDifferentContactValueButton") == true) {
            binding.secondaryButton.visibility = View.GONE
        }
    }

    override fun onCharCountChanged(numberOfChars: Int) {
        // Submit is enabled only when every mask position is filled, for example 4 of 4
        // characters.
        binding.submitButton.isEnabled = numberOfChars == enteredCharsIndices.size
        binding.previewView.text = applyElementsColors()
    }

    override fun onSubmit() {
        // Checking isEnabled keeps an incomplete code from reaching the receiver.
        if (binding.submitButton.isEnabled) {
            FragmentListeners.listenerBridge(this, null, ContactActionReceiver::class.java)?.onSubmit(
                binding.codeInput.text!!,
                arguments?.getBoolean("hideDifferentContactValueButton")!!,
                verificationMethodProvider
            )
        }
    }

    override fun onDismissRequested() {
        // The analytics event is logged only when a button name was passed to newInstance.
        newContactButtonNameProvider?.let {
            PlayStoreUpdateChecker.logEvent(context, it, typologyProvider)
        }
        KeyboardHelper.hide(activity)
        FragmentListeners.listenerBridge(this, null, ContactActionReceiver::class.java)?.onDismiss()
    }

    override fun onStart() {
        super.onStart()

        // With focusRequested set, focus goes back to the code input. Otherwise only a
        // CodeInputView that already holds the activity's focus is refocused.
        if (focusRequested) {
            val codeInput = binding.codeInput
            Handler().postDelayed({ CodeInputView.focus(codeInput) }, 300)
        } else {
            val focused = activity?.currentFocus
            if (focused != null && focused is CodeInputView) {
                Handler().postDelayed({ CodeInputView.focus(focused) }, 300)
            }
        }
    }

    // entered characters get the primary color, the remaining placeholders the secondary one
    private fun applyElementsColors(): CharSequence = textSpannable.apply {
        // The same two span objects are reused on every change, so both are removed first.
        // Otherwise, for example, the primary span would stay when the input is cleared to zero
        // characters.
        removeSpan(primaryTextColor)
        removeSpan(secondaryTextColor)

        // Assumes the input never holds more characters than numberOfChars, so this count indexes
        // enteredCharsIndices.
        val enteredCount = binding.codeInput.text?.length ?: 0

        // Example: for the preview "ab**c**" the indices are [2,3,5,6]. With 2 characters entered,
        // primary covers positions 2 to 3 (end 3+1=4).
        if (enteredCount > 0) {
            setSpan(
                primaryTextColor,
                enteredCharsIndices[0],
                enteredCharsIndices[enteredCount - 1] + 1,
                Spanned.SPAN_INCLUSIVE_EXCLUSIVE
            )
        }

        // Continuing the example, secondary covers positions 5 to 6 (end 6+1=7), and 'c' at
        // position 4 gets neither span. Unmasked characters are coloured only when they lie
        // between masks on one side.
        if (enteredCount < enteredCharsIndices.size) {
            setSpan(
                secondaryTextColor,
                enteredCharsIndices[enteredCount],
                enteredCharsIndices[enteredCharsIndices.size - 1] + 1,
                Spanned.SPAN_INCLUSIVE_EXCLUSIVE
            )
        }
    }

    /**
     * setupLayout accesses its views, such as codeInput and previewView, through binding.
     */
    override val layoutId: Int
        get() = R.layout.view_contatto_opinity_with_preview
}
