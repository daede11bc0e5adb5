/*
 * Shows a non-cancelable dialog that lists a parsed document's text items and collects a PIN. When
 * biometric signing is enabled for the signer, pinOnly hides the PIN views and confirmation needs
 * no input. result and extras must be set before the dialog is created. showPrompt passes a
 * deferred signing request to SignProgressDialog. When that completes, the response is saved and
 * submitPin sends the template, the document source and signItems to SignManager.sign.
 */
package o

import android.app.Dialog
import android.content.ComponentCallbacks
import android.os.Bundle
import android.text.Editable
import android.util.TypedValue
import android.view.View
import android.view.ViewConfiguration
import android.view.inputmethod.EditorInfo
import android.widget.TextView
import java.lang.reflect.Method
import javax.crypto.Cipher
import kotlin.LazyThreadSafetyMode
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred

open class PinDialogFragment : BaseBindingDialogFragment<CardHeaderBinding>() {

    lateinit var result: DocumentParser.Result
    lateinit var extras: SignHandler
    /**
     * Sent as-is to SignManager.sign, so items added by the two closures are included.
     */
    val signItems: MutableList<SignItem> = ItemList<SignItem>()
    /**
     * Read once at construction and shared by the confirm button check and onEditorAction.
     */
    private val minLength = PinSettings.getMinPinLength()
    /**
     * True when biometric signing is enabled for the signer; the PIN fallback closure resets it to
     * false.
     */
    internal var pinOnly = false
    private var searchDone = false

    /**
     * Built on first access under a lock, with the fragment passed as ComponentCallbacks.
     */
    val helper by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        createHelper(this as ComponentCallbacks)
    }

    internal val dialogBinding: CardHeaderBinding
        get() = binding

    final override fun getLayoutId() = 2131558475

    final override fun getInputField() = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Back presses and outside touches cannot dismiss the dialog; submitPin's callback closes
        // it.
        isCancelable = false
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)

        context?.let {
            pinOnly = (it.applicationContext as MainApplication)
                .isBiometricSignEnabled(result.template?.signerId)
        }

        // Soft input setup is skipped in biometric mode, where the PIN field is hidden.
        if (!pinOnly) {
            val container = context
            if (container != null) {
                val softKeyboardPreferred = context?.let {
                    (it.applicationContext as MainApplication).isSoftKeyboardPreferred()
                } == true
                SoftInputHelper.configureSoftInput(container, softKeyboardPreferred) {
                    // keyboard visible, layout not adjusted
                    dialog.window?.setSoftInputMode(52)
                }
            }
        }
        return dialog
    }

    final override fun onActivityCreated(savedInstanceState: Bundle?) {
        binding.setFragment(this)

        val padding = resources.getDimensionPixelSize(2131165522)
        result.textItems?.forEach {  word ->
            val textView = LabelTextView(requireContext()).apply {
                setPadding(paddingLeft, padding, paddingRight, padding)
                bindTextItem(word)
            }

            binding.wordsContainer.addView(textView)
        }

        binding.pinInput.apply {
            applyInputKind(InputKind.PIN)
            addTextChangedListener(object : SimpleTextWatcher() {
                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                    // For example, if the minimum were 4, typing the fourth digit enables confirm
                    // and deleting one disables it again.
                    updateConfirmButton()
                }

                override fun afterTextChanged(s: Editable?) {}

                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            })

            setOnEditorActionListener(EntryClosure(this@PinDialogFragment))
        }

        // Biometric mode enables confirm without a PIN and adds no PIN sign item.
        if (pinOnly) {
            binding.pinTitle.visibility = View.GONE
            binding.pinInput.visibility = View.GONE
            binding.confirmButton.isEnabled = true
            return
        }

        signItems += SignItem(result.template!!.documentId, "sign/pin")
    }

    private fun updateConfirmButton() {
        // A null text counts as too short.
        binding.confirmButton.isEnabled = binding.pinInput.text?.length?.let { it >= minLength } == true
    }

    fun showLoading() {
        searchDone = true
        binding.progress.visibility = View.VISIBLE
    }

    private fun submitPin() {
        SignManager.sign(
                extras,
                when (result.template) {
                    null -> {
                        val result = result
                        SignTemplate(
                                result.signerId,
                                result.code,
                                result.name,
                                result.type,
                                result.value,
                                result.description,
                                result.attributes,
                                result.details,
                                result.account
                        )
                    }
                    else -> result.template!!.apply {
                        signerId = signerId ?: result.signerId
                    }
                },
                SignManager.DocumentSource(result),
                signItems,
                { code ->
                    when (code) {
                        // Other codes leave the dialog as it is.
                        0, 2 -> closeDialog()
                        1 -> showLoading()
                    }
                }
        )
    }

    fun showPrompt(result: String? = "", biometric: Boolean = false, cipher: Cipher? = null) {
        val context = context ?: return
        val baseDialog = MainApplication.from(context)
        baseDialog.prepareSigning()
        // Wrapped in a lambda, so no request is sent while showPrompt itself runs.
        val request: () -> Deferred<Outcome<ApiResponse<*>>> = {
            if (biometric) {
                BiometricSign.requestSignature(baseDialog.signApi().biometricClient(),
                    baseDialog.sessionId(), null, cipher, 2)
            } else {
                val api = baseDialog.signApi()
                val sessionId = baseDialog.sessionId()
                val secret = if (result != null) SecretValue.valueOf(result) else SecretValue.EMPTY
                try {
                    // the method is looked up once and cached
                    var method: Any? = ClassResolver.methodCache.get(-944611696)
                    // On a cache miss, a class is resolved from computed arguments, and its read
                    // method with the six listed parameter types is looked up and stored under the
                    // same key.
                    if (method == null) {
                        val complexToFloat = TypedValue.complexToFloat(0)
                        method = (ClassResolver.resolveClass(
                                20 - (ViewConfiguration.getScrollBarSize() shr 8),
                                (40000 - (ViewConfiguration.getFadingEdgeLength() shr 16)).toChar(),
                                (if (complexToFloat > 0.0f) 1 else if (complexToFloat == 0.0f) 0 else -1) + 2878
                        ) as Class<*>).getMethod("read", SignApi::class.java, String::class.java,
                                SecretValue::class.java, CoroutineScope::class.java, Int::class.javaPrimitiveType,
                                Any::class.java)
                        ClassResolver.methodCache.put(-944611696, method)
                    }
                    (method as Method).invoke(null, api, sessionId, secret, null, 4, null)
                            as Deferred<Outcome<ApiResponse<*>>>
                } catch (e: Throwable) {
                    // Rethrows the cause, such as the target exception of an
                    // InvocationTargetException, rather than the wrapper.
                    throw e.cause ?: e
                }
            }
        }
        val manager = fragmentManager ?: return
        // On completion, the response is saved on the application before submitPin runs.
        SignProgressDialog.newInstance(request) { pin ->
            (context.applicationContext as MainApplication).saveResponse(pin)
            submitPin()
        }.showIn(manager)
    }

    companion object {

        @JvmStatic
        fun onEditorAction(fragment: PinDialogFragment, v: TextView, actionID: Int): Boolean {
            // Next and Done click confirm only once the PIN reaches the minimum length.
            if ((actionID == EditorInfo.IME_ACTION_NEXT || actionID == EditorInfo.IME_ACTION_DONE)
                && v.length() >= fragment.minLength) {
                fragment.dialogBinding.confirmButton.performClick()
            }
            // Reports the action as handled even for a short PIN, so the default editor action is
            // not taken.
            return true
        }
    }
}
