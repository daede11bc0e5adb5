/*
 * Presents one configurable text input field. It inflates a bound layout and sets the keyboard
 * type, regex, length and caps filters, an optional prefix and an optional mask from the element.
 * It routes every value change to an InputValueController. Typed text passes through
 * afterTextChanged, which strips any mask formatting and reports the raw text with origin code 3.
 * Values pushed in through onValueSet are reported with code 1, and the screen-initialized
 * lifecycle event reports the current value with code 4. Text changes are observed only after bind
 * has added the text listener.
 */
package hr.telleza.android.muci.ui.adaptive.elements.input

import android.os.Build
import android.text.Editable
import android.text.InputFilter
import android.text.InputType
import android.text.TextUtils
import android.text.method.PasswordTransformationMethod
import android.view.ActionMode
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.databinding.ViewDataBinding
import hr.telleza.android.jimba.mUCI.si.R
import androidx.core.view.accessibility.AccessibilityNodeInfoCompat as AccessibilityNodeDetails
import o.Action as AdaptiveAction
import o.HintEditLayout as AdaptiveTextInputLayout
import o.AppComponent
import o.AppComponentHolder
import androidx.databinding.DataBindingUtil as BindingInflater
import o.ChangeCause
import o.MultiActions as CompositeAction
import o.InputFilters
import o.EditTextLengthLimiter
import o.InputTextBinding
import o.InputTextElement
import o.InputValueController
import common.DelayedPasswordTransformationMethod as MaskTransformationMethod
import common.SeparatorTextWatcher as MaskedTextFormatter
import o.PresenterContext
import o.RegexInputFilter
import o.ResultListener
import com.google.android.material.textfield.TextInputLayout as TextInputContainer
import o.UppercaseRule
import o.ValidationResult
import o.ValueController
import o.ValueSource
import java.util.regex.PatternSyntaxException

class AEInputTextPresenter(
    presenterContext: PresenterContext,
    element: InputTextElement,
    root: ViewGroup
) : AEInputAbstractPresenter<InputTextElement>(presenterContext, element, root),
    ResultListener<ValidationResult>,
    ValueSource {

    override val binding: InputTextBinding
    private val hintLayout: AdaptiveTextInputLayout
    private var presenterHelper: InputValueController

    private var textSegments: MaskedTextFormatter? = null

    val enabled = true

    init {
        // attachToRoot is false, so the inflated view is not added to root here.
        binding = BindingInflater.inflate(
            LayoutInflater.from(presenterContext.context), 2131558505, root, false
        ) as InputTextBinding
        hintLayout = binding.inputLayout
        val eventBus = presenterContext.eventBus()
        val scopeId = element.validators
        val modelId = AppComponentHolder.get(presenterContext.requireContext()) as AppComponent

        // The controller gets the element's validators, the app component and this element's id;
        // isValid later reads the validation result it keeps.
        presenterHelper = InputValueController(eventBus, scopeId, modelId, elementId(), presenterContext)

    }

    fun compositeAction(): CompositeAction? = element.action as? CompositeAction

    fun accessibilityLabel(): String = element.accessibilityLabel

    /**
     * Validation is wanted only while the field is shown on screen.
     */
    fun shouldValidate(): Boolean = isShownOnScreen()

    fun nestedAction(): AdaptiveAction? {
        // Yields null when the action is not a CompositeAction or when its action list is empty.
        return (element.action as? CompositeAction)?.actions?.firstOrNull()
    }

    /**
     * With no validators, the field is valid when getValue is non-empty; for example, empty text
     * with blankAsNull false gives "" and is invalid. With validators, a missing result counts as
     * invalid.
     */
    val isValid: Boolean
        get() {
            return if (element.validators.isEmpty()) {
                !TextUtils.isEmpty(getValue())
            } else {
                presenterHelper.validationResult()?.valid == true
            }
        }

    // An empty value is reported as null or "" depending on the element; otherwise the prefix is prepended
    override fun getValue(): String? {
            return if (super.getValue().isNullOrEmpty()) {
                if (element.blankAsNull) null else ""
            } else {
                element.prefix.orEmpty() + super.getValue()
            }
        }

    override fun setValue(value: String?) {
            super.setValue(value)
        }

    override fun viewBinding(): ViewDataBinding = binding

    override val inputLayout: AdaptiveTextInputLayout
        get() = hintLayout

    fun setInputState(p0: Boolean) {
        hintLayout.applyState(p0)
    }

    override fun bind() {
        super.bind()

        // Codes 0 to 5 pick the keyboard and any masking, and unknown codes fall back to plain
        // text. Code 4 keeps the phone keypad but hides characters with a
        // PasswordTransformationMethod.
        binding.inputLayout.inputEditText?.apply {
            when (element.keyboardType) {
                0 -> inputType = InputType.TYPE_CLASS_TEXT
                1 -> inputType = InputType.TYPE_CLASS_PHONE
                2 -> inputType = InputType.TYPE_CLASS_NUMBER
                3 -> inputType = InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_PASSWORD
                4 -> {
                    inputType = InputType.TYPE_CLASS_PHONE
                    transformationMethod = PasswordTransformationMethod()
                }
                5 -> inputType = InputType.TYPE_CLASS_NUMBER or InputType.TYPE_NUMBER_VARIATION_PASSWORD
                else -> inputType = InputType.TYPE_CLASS_TEXT
            }
        }


        presenterHelper.register(presenterContext, this)

        binding.inputText.apply {
            element.allowedPattern?.also {
                try {
                    // Existing filters are copied first so they stay active, with the regex filter
                    // appended last. An invalid pattern throws PatternSyntaxException, and the
                    // field then keeps only its earlier filters.
                    val allEditTextFilters = arrayOfNulls<InputFilter>(filters.size + 1)
                    System.arraycopy(filters, 0, allEditTextFilters, 0, filters.size)
                    allEditTextFilters[filters.size] = RegexInputFilter(it)
                    filters = allEditTextFilters
                } catch (ignore: PatternSyntaxException) {
                }
            }
        }
        // A mask's length overrides maxLength; for example, mask "??? ???" limits the field to 7
        // characters whatever maxLength is.
        EditTextLengthLimiter.addLengthFilter(
            binding.inputText,
            element.mask?.length ?: element.maxLength
        )
        // Each UppercaseRule in the list adds its own AllCaps filter.
        element.rules?.forEach { item ->
            if (item is UppercaseRule) {
                binding.inputText.apply {
                    InputFilters.add(this, InputFilter.AllCaps())
                }
            }
        }

        // The listener is added before the initial value is set, so the initial value also passes
        // through afterTextChanged.
        binding.inputText.addTextChangedListener(this)
        element.initialValue?.let {
            setTextSilently(it)
        }

        element.prefix?.let {
            binding.inputLayout.apply {
                // Hint animation is off while the prefix is applied, so the hint moves without
                // animating, and it is turned back on afterwards.
                isHintAnimationEnabled = false
                prefixText = it
                contentDescription = it
                isHintAnimationEnabled = true
                try {
                    // The separate prefix view is hidden from accessibility because the delegate
                    // below already reads the prefix. A failed lookup is caught so that binding
                    // still finishes.
                    findViewById<TextView>(R.id.textinput_prefix_text).importantForAccessibility =
                        View.IMPORTANT_FOR_ACCESSIBILITY_NO
                } catch (e: Exception) {
                }
                setTextInputAccessibilityDelegate(
                    PrefixAccessibilityDelegate(
                        this@AEInputTextPresenter, it, this
                    )
                )
            }
        }

        element.mask?.also {
            // Indexes of the '?' placeholders in the mask
            val positionMap = it.mapIndexed { index, c ->
                when (c) {
                    '?' -> index
                    else -> -1
                }
            }.filter { it >= 0 }
            // Mask "??? ???" gives placeholder positions [0,1,2,4,5,6] and a jumpPosition of 3; a
            // mask without a space gives -1.
            val jumpPosition = it.indexOfFirst { it == ' ' }
            textSegments =
                MaskedTextFormatter(binding.inputLayout.inputEditText, jumpPosition)
            // This replaces any transformation set above for keyboard code 4.
            binding.inputLayout.inputEditText?.transformationMethod =
                MaskTransformationMethod(positionMap)
        }

        // The subscription makes onEvent run for this screen's lifecycle channel.
        presenterContext.eventBus().channel("SCREEN_LIFECYCLE")
            .subscribeWithLifecycle(
                presenterContext,
                this,
                "SCREEN_INITIALIZED"
            )

        // Disables the copy/paste menus when the element does not allow them
        if (!element.copyPasteEnabled) {
            binding.inputText.apply {
                val cb = NoActionModeCallback()
                customSelectionActionModeCallback = cb
                // The insertion action mode callback exists only from API 23.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    customInsertionActionModeCallback = cb
                }
            }
        }
    }

    /**
     * After the screen is initialized, the current value, including any prefix, is reported with
     * origin 4 so validation sees the starting value. The match is on oldState.
     */
    override fun onEvent(sender: String, oldState: String, newState: String?) {
        super.onEvent(sender, oldState, newState)
        when (sender) {
            "SCREEN_LIFECYCLE" ->
                when (oldState) {
                    "SCREEN_INITIALIZED" -> {
                        presenterHelper.onValueChanged(getValue(), ValueController.Origin.Code(4))
                    }
                }
        }
    }

    /**
     * Only values addressed to this element's id are applied. The text is set, reported with
     * origin 1 and stored. The counter is shown only for non-empty text, and null counts as length
     * 0.
     */
    override fun onValueSet(newText: String, cleanText: String?) {
        if (newText == elementId()) {
            setTextSilently(cleanText)
            presenterHelper.onValueChanged(cleanText, ValueController.Origin.Code(1))
            super.setValue(cleanText)
            if (element.showCounter) {
                hintLayout.setCounterEnabled(cleanText?.count()?:0 > 0)
            }

            element.lengthTrigger?.apply {
                checkLengthAction(action, length)
            }
        }
    }

    /**
     * Hint animation is paused for the duration of setText so the label does not animate. Text
     * watchers still fire.
     */
    private fun setTextSilently(value: String?) {
        binding.inputLayout.apply {
            isHintAnimationEnabled = false
            binding.inputText.setText(value)
            isHintAnimationEnabled = true
        }
    }

    /**
     * Masked input is first reduced to its unformatted text. With blankAsNull, the stored value is
     * trimmed and whitespace-only text becomes null; for example, "  12 " is stored as "12", but
     * the controller still receives "  12 ".
     */
    fun commitValue(sender: ValueController.Origin, reason: List<ChangeCause>) {
        val editable = binding.inputText.text

        val text = textSegments
        val ready = text?.unformattedText() ?: editable
        val raw = ready.toString()
        var str: String? = raw
        if (element.blankAsNull) {
            str = when (raw.trim().isNotEmpty()) {
                true -> raw.trim()
                else -> null
            }
        }
        super.setValue(str)
        presenterHelper.onValueChanged(raw, sender)
    }

    /**
     * The formatter reformats the editable first, and the counter and the report then use its
     * unformatted text. The controller report is handed as a block to onTextInput, and the length
     * trigger is checked after every change.
     */
    override fun afterTextChanged(text: Editable?) {
        this.textSegments?.afterTextChanged(text)
        val ready = this.textSegments?.unformattedText() ?: text

        if (element.showCounter) {
            hintLayout.setCounterEnabled(ready != null && ready.length > 0)
        }

        onTextInput(ready.toString()) {
            presenterHelper.onValueChanged(
                ready.toString(),
                ValueController.Origin.Code(3)
            )
        }

        element.lengthTrigger?.apply {
            checkLengthAction(action, length)
        }
    }

    // Reads the prefix together with the typed text while the prefix is shown
    class PrefixAccessibilityDelegate(
        private val writeElist: AEInputTextPresenter,
        private val text: String,
        hint: AdaptiveTextInputLayout
    ) : TextInputContainer.AccessibilityDelegate(hint) {

        /**
         * While the prefix is shown, the node text is the prefix, a space and the typed text, such
         * as "+385 912"; otherwise it is the element's accessibility label.
         */
        override fun onInitializeAccessibilityNodeInfo(host: View, info: AccessibilityNodeDetails) {
            super.onInitializeAccessibilityNodeInfo(host, info)
            if (writeElist.binding.inputLayout.prefixShown) {
                info.setText("$text ${writeElist.binding.inputLayout.inputEditText?.text}")
            } else {
                info.setText(writeElist.element.accessibilityLabel)
            }
        }
    }

    class NoActionModeCallback : ActionMode.Callback {
        /**
         * Returning false from onCreateActionMode cancels the action mode, so no selection or
         * insertion menu appears.
         */
        override fun onCreateActionMode(mode: ActionMode?, menu: Menu?) = false

        override fun onActionItemClicked(mode: ActionMode?, item: MenuItem?) = false

        override fun onPrepareActionMode(mode: ActionMode?, menu: Menu?) = false

        override fun onDestroyActionMode(mode: ActionMode?) = Unit
    }

    companion object
}
