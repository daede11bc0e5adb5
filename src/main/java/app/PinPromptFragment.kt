/*
 * Drives a PIN entry dialog: subclasses supply the warning view, hint layout, submit button and
 * input field, and this base wires them together. Once set up, text changes enable submit only at
 * or above minPinLength and clear any shown error, while the keyboard's next or done action checks
 * the length or clicks submit. Submitting builds a request closure that a RequestRunner runs; the
 * application handles the response, then onPinEntered receives the typed PIN and the field is
 * cleared. The wrongPin flag survives recreation through saved state and decides whether closing
 * offers a PIN reset instead of dismissing.
 */
package app

import o.MainApplication
import android.app.AlertDialog
import android.app.Dialog
import android.os.Bundle
import android.os.Process
import android.text.Editable
import android.text.TextUtils
import android.view.KeyEvent
import android.view.View
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.TextView
import androidx.databinding.ViewDataBinding
import java.lang.reflect.Method
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred

abstract class PinPromptFragment<LAYOUT_BINDING : ViewDataBinding> : BindingDialogFragment<LAYOUT_BINDING>() {
    /**
     * Submit is enabled, and the editor action submits, only once the input holds at least this
     * many characters.
     */
    @JvmField
    protected var minPinLength: Int = PinDefaults.minLength()

    /**
     * Called with this fragment and the field's text after the application has handled a submitted
     * request's response.
     */
    @JvmField
    var onPinEntered: ((PinPromptFragment<LAYOUT_BINDING>, String) -> Unit)? = null

    /**
     * Read by PinDialog on back press, where the first prompt entry's action may supply the
     * destination to navigate to.
     */
    @JvmField
    var pinConfig: PinConfig? = null

    @JvmField
    var pinLabel: String? = null

    @JvmField
    var pinTag: String? = null

    @JvmField
    var pinText: String? = null

    @JvmField
    var pinTitle: String? = null

    @JvmField
    var onDismiss: (() -> Unit)? = null

    @JvmField
    var pinHelper: PinHelper? = null

    // Shows the warning view and the error text after a rejected PIN.
    var wrongPin: Boolean = false
        set(value) {
            // Showing the warning also sets an error on the hint layout, but clearing only hides
            // the warning and leaves any error text for the text watcher to remove.
            field = value
            if (value) {
                pinContainer().visibility = View.VISIBLE
                pinLayout().error = getString(2131886899)
                return
            }
            pinContainer().visibility = View.GONE
        }

    abstract fun pinContainer(): PinWarningView

    abstract fun pinLayout(): HintEditLayout

    abstract fun submitButton(): SubmitButton

    abstract fun pinInput(): PinEditText

    final override fun inputField(): EditText {
        return pinInput()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Restored in onActivityCreated, so the rejected-PIN state, and with it the reset offer on
        // close, outlives recreation.
        outState.putBoolean("wrongPin", wrongPin)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // Back presses still reach closeAndNavigate, because PinDialog overrides onBackPressed.
        setDialogCancelable(false)
        return PinDialog(this, requireContext(), dialogTheme())
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        // Without saved state the flag becomes false, which also hides the warning view through
        // the setter.
        wrongPin = savedInstanceState != null && savedInstanceState.getBoolean("wrongPin")
        pinLayout().setHintTextFont(2131296265)
        EditTextLengthLimiter.limit(pinInput(), InputLimit.DEFAULT)
        pinInput().addTextChangedListener(object : SimpleTextWatcher() {
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                updateSubmitButton()
                // Any edit drops a shown error, so an error from the editor action or a wrong PIN
                // disappears as soon as the user types.
                if (!pinLayout().error.isNullOrEmpty()) {
                    pinLayout().error = null
                }
            }

            override fun afterTextChanged(s: Editable?) {
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }
        })
        pinInput().setOnEditorActionListener { view, actionId, _ -> handleEditorAction(view, actionId) }
    }

    fun updateSubmitButton() {
        val text = pinInput().text
        // Example: with minPinLength 4, three characters leave submit disabled and a fourth
        // enables it; null text also disables it.
        submitButton().isEnabled = text != null && text.length >= minPinLength
    }

    fun closeAndNavigate(navigateToLive: Destination?) {
        // Without an attached activity nothing happens and the prompt stays open.
        val activity = getActivity() ?: return
        val app = MainApplication.from(activity)
        // After a rejected PIN, when the application allows a reset, closing asks about resetting
        // instead; declining leaves the prompt open and skips navigation.
        if (wrongPin && app.canResetPin()) {
            AlertDialog.Builder(context).setMessage(2131887351)
                .setPositiveButton(2131886397) { _, _ -> app.resetPin(activity) }
                .setNegativeButton(2131886387, null)
                .create().show()
            return
        }
        val pinInput = pinInput()
        // The keyboard is hidden before dismissPrompt runs, while the field's window token is
        // still read from the attached view.
        pinInput.post {
            val systemService = pinInput.context.getSystemService("input_method")
            (systemService as InputMethodManager).hideSoftInputFromWindow(pinInput.windowToken, 0)
            dismissPrompt()
            if (navigateToLive != null) {
                (activity as? DestinationNavigator)?.navigate(navigateToLive)
            }
        }
    }

    fun submitPin() {
        // The PIN is read now, so the request closure works with the text as it was at submit
        // time.
        val pin = pinInput().text.toString()
        val context = getContext()
        // Without a context nothing is sent and onPinSubmitStarted is not called.
        if (context != null) {
            val app = context.applicationContext as MainApplication
            app.onPinSubmitStarted()
            val useSavedCredentials = false
            // The closure is only built here; the RequestRunner decides when to invoke it and
            // obtain the deferred result.
            val request: () -> Deferred<ApiResult<ApiResponse<*>>> = {
                if (useSavedCredentials) {
                    PinRequests.request(app.apiClient().defaultClient(), app.userId())
                } else {
                    val apiClient = app.apiClient()
                    val userId = app.userId()
                    val secret = if (pin != null) SecretValue.valueOf(pin) else SecretValue.EMPTY
                    // The request method is resolved reflectively once and then taken from the cache.
                    try {
                        // Arguments follow the looked-up parameter types in order: client, user
                        // id, secret, a null scope, the int 4 and a null last value.
                        val args = arrayOf<Any?>(apiClient, userId, secret, null, 4, null)
                        var method = ReflectionCache.methods.get(-944611696)
                        if (method == null) {
                            method = (ReflectionCache.resolveClass(
                                ((Process.getThreadPriority(0) + 20) shr 6) + 20,
                                (40000 - (KeyEvent.getMaxKeyCode() shr 16)).toChar(),
                                2878 - TextUtils.getOffsetAfter("", 0)
                            ) as Class<*>).getMethod(
                                "read", ApiClient::class.java, String::class.java, SecretValue::class.java,
                                CoroutineScope::class.java, Int::class.java, Any::class.java
                            )
                            ReflectionCache.methods.put(-944611696, method)
                        }
                        // invoke is given a null receiver, so the looked-up read must be static;
                        // the result is cast unchecked to the deferred type.
                        @Suppress("UNCHECKED_CAST")
                        (method as Method).invoke(null, *args) as Deferred<ApiResult<ApiResponse<*>>>
                    } catch (e: Throwable) {
                        // Reflection wraps exceptions thrown inside read, so the cause is rethrown
                        // to surface the original error; a throwable without a cause is rethrown
                        // as is.
                        val cause = e.cause
                        if (cause != null) {
                            throw cause
                        }
                        throw e
                    }
                }
            }
            // On a response the application handles it first, and only then is onPinEntered called
            // and the field cleared.
            val runner = RequestRunner.create(request) { response ->
                app.handleResponse(response)
                finishPinEntry()
            }
            runner.start(childFragmentManager)
        }
    }

    private fun handleEditorAction(view: TextView, actionId: Int): Boolean {
        // Only next and done are handled; every other action returns false and is left to default
        // handling.
        if (actionId == EditorInfo.IME_ACTION_NEXT || actionId == EditorInfo.IME_ACTION_DONE) {
            val length = view.text.length
            // An empty field shows an error and consumes the action.
            if (length == 0) {
                pinLayout().error = getString(2131886441)
            } else {
                if (length >= minPinLength) {
                    // Long enough input submits through the button's click handler and returns
                    // false, leaving the framework free to apply its own next or done behavior.
                    submitButton().performClick()
                    return false
                }
                // Example: with minPinLength 4, two characters show this error and the action is
                // consumed.
                pinLayout().error = getString(2131886218)
            }
            return true
        }
        return false
    }

    private fun finishPinEntry() {
        // The field is read again here, so the callback gets the current text, which may differ
        // from the submitted PIN if it was edited meanwhile.
        onPinEntered?.invoke(this, pinInput().text.toString())
        // Clearing fires the text watcher, which disables submit again whenever minPinLength is
        // above zero.
        pinInput().setText("")
    }

    companion object
}
