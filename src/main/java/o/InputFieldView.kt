/*
 * Builds a text input widget around a data-bound layout whose inputLayout holds the edit text,
 * configured from XML attributes in the constructor or later through an InputConfig. Text changes
 * and editor actions from the edit text go to two private handler classes. They run the shared
 * validations list in order, show the first message as the layout error and then pass the event on
 * to the public callbacks. Losing focus runs only the validations with flag bit 1 and restyles the
 * floating hint from currentHint, which is captured on attach. Instance state is saved as a Bundle
 * that wraps the parent state together with the text and hint.
 */
package o

import android.content.Context
import android.os.Bundle
import android.os.Parcelable
import android.text.InputType
import android.text.TextWatcher
import android.text.method.TransformationMethod
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.databinding.DataBindingUtil
import hr.telleza.android.jimba.mUCI.si.R
import java.util.LinkedList
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

/**
 * withContent decides whether the default edit text layout is inflated; when false, the text,
 * error and focus calls act on nothing until setEditText supplies an edit text.
 */
class InputFieldView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    withContent: Boolean = true
) : FrameLayout(context, attrs, defStyleAttr) {

    private val binding: SingleViewQueueBinding

    /**
     * Hint in its original case, kept so the focus listener and state restore can build the
     * uppercase label from it and return to the plain hint; while it is null no hint restyling
     * happens.
     */
    private var currentHint: CharSequence? = null
    /**
     * Resource id read from the nextFocus attribute; it is 0 when the attribute is absent, and
     * onAttachedToWindow only looks up values above 0.
     */
    private var nextFocusId: Int? = null
    /**
     * Flags for the built-in required check; with the default 0 it is skipped on focus loss, so an
     * empty field is reported only on an editor action or while an error is already shown.
     */
    private var validationFlags: Int = 0
    private var requiredAdded: Boolean = false
    /**
     * Stored separately because setContentDescription forwards it to the edit text and setHint
     * reapplies it after every hint change.
     */
    private var descriptionText: CharSequence? = null

    /**
     * firstError walks this list in order, so the first validator returning a non-null message
     * decides the error; a validator returns null for valid text.
     */
    val validations = LinkedList<InputFieldView.InputConfig.Validation>()

    var onFocusChanged: ((EditText, Boolean) -> Unit)? = null

    var nextFocusView: View? = null

    var onTextChanged: ((InputFieldView, String) -> Unit)? = null
    var onEditorAction: ((InputFieldView, Int, String) -> Unit)? = null

    /**
     * Only the edit text present at assignment time receives the value; one added later through
     * setEditText keeps its own input type.
     */
    var inputType: Int = 0
        set(value) {
            binding.inputLayout.editText?.inputType = value
            field = value
        }

    init {

        // Must be assigned before the inputType assignment below, since that setter reads binding.
        binding = DataBindingUtil.inflate(
            LayoutInflater.from(context), R.layout.single_view_queue,
            this, true
        ) as SingleViewQueueBinding

        if (withContent) {
            LayoutInflater.from(context).inflate(
                R.layout.input_field_view, binding.inputLayout, true
            )
        }

        val typedArray =
            context.obtainStyledAttributes(
                attrs,
                R.styleable.InputFieldView, 0,
                0
            )

        val helperText =
            typedArray.getString(R.styleable.InputFieldView_helperText)

        val hint = typedArray.getString(R.styleable.InputFieldView_hint)

        val prepopulatedText =
            typedArray.getString(R.styleable.InputFieldView_prefixText)

        val maxLength =
            typedArray.getInt(
                R.styleable.InputFieldView_maxLength, -1
            )

        // The attribute is a set of flags, each mapped to input type bits
        val inputTypeFlags = typedArray.getInt(R.styleable.InputFieldView_inputType, 1)
        // Example: attribute value 9 has bits 1 and 8 set, giving TYPE_CLASS_TEXT or
        // TYPE_TEXT_FLAG_NO_SUGGESTIONS; the default of 1 gives plain text.
        var inputTypeValue = 0
        if (inputTypeFlags and 1 > 0) {
            inputTypeValue = (inputTypeValue or toInputType(1))
        }
        if (inputTypeFlags and 2 > 0) {
            inputTypeValue = (inputTypeValue or toInputType(2))
        }
        if (inputTypeFlags and 4 > 0) {
            inputTypeValue = (inputTypeValue or toInputType(4))
        }
        if (inputTypeFlags and 8 > 0) {
            inputTypeValue = (inputTypeValue or toInputType(8))
        }
        if (inputTypeFlags and 16 > 0) {
            inputTypeValue = (inputTypeValue or toInputType(16))
        }

        inputType = inputTypeValue

        validationFlags = typedArray.getInt(
            R.styleable.InputFieldView_validation,0)
        if (this.requiredAdded) {
            this.validations[0].flags = this.validationFlags
        } else {
            // push puts the required check at the head of the list, so it is evaluated before any
            // validator added later.
            this.validations.push(

                InputConfig.Validation(
                    validationFlags, { txt ->
                        if (txt.isEmpty()) context.getString(R.string.required)
                        else null
                    }
                )
            )
            this.requiredAdded = true
        }
        this.nextFocusId = typedArray.getResourceId(R.styleable.InputFieldView_nextFocus, 0)

        binding.inputLayout.editText?.apply {
            // Attribute value 1, also the default, maps to Next, 2 maps to Done, and any other
            // value leaves the action unspecified.
            imeOptions = when (typedArray.getInt(R.styleable.InputFieldView_imeOptions, 1)) {
                1 -> EditorInfo.IME_ACTION_NEXT
                2 -> EditorInfo.IME_ACTION_DONE
                else -> EditorInfo.IME_ACTION_UNSPECIFIED
            }
        }
        binding.inputLayout.apply {
            id = View.generateViewId()
            setPrefixText(prepopulatedText)
            setHelperText(helperText)
            this@InputFieldView.setHint(hint)

            // The -1 default means no length limit is installed.
            if (maxLength >= 0) setMaxLength(maxLength)
        }

        typedArray.recycle()

        contentDescription = descriptionText

        binding.inputLayout.apply {
            editText?.apply {
                // Text changes go to ErrorFilterHandler and editor actions to
                // FocusAndNotifyHandler; both keep this view to reach validations and the public
                // callbacks.
                EditTextBinder.bind(this, this@InputFieldView, ErrorFilterHandler(this@InputFieldView))
                bindEditorAction(FocusAndNotifyHandler(this@InputFieldView))

            }
        }

    }

    /**
     * Does nothing while the layout has no edit text.
     */
    fun setMaxLength(maxLength: Int) {
        binding.inputLayout.editText?.let {
            EditTextLengthLimiter.setMaxLength(it, maxLength)
        }
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // The id is searched only under the parent, so the target must be a sibling or a sibling's
        // descendant; when nothing is found nextFocusView keeps its previous value.
        nextFocusId?.takeIf { it > 0 }?.let { focusId ->
            (parent as? ViewGroup)?.findViewById<View>(focusId)?.let {
                nextFocusView = it
            }
        }
        // Read again on every attach, so it holds whatever hint the layout carries at that moment.
        currentHint = binding.inputLayout.hint
        // Launching on the main dispatcher queues the styling to run after the current attach call
        // has returned.
        GlobalScope.launch(Dispatchers.Main) {
            // A field that already holds text starts with the label style
            if (currentHint != null && binding.inputLayout.editText?.text.toString().isNotEmpty()) {
                applyTextAppearance(R.font.input_label)
                applyHintColor(R.color.input_label_active)
            }
        }
        // Errors are enabled here so that setError reads the layout's real error text in its
        // comparisons.
        binding.inputLayout.isErrorEnabled = true
        binding.inputLayout.editText?.setOnFocusChangeListener { v, hasFocus ->
            if (!hasFocus) {
                // Only validations with flag bit 1 run on blur, and focus gain never validates.
                val focusValidations = validations.filter { it.flags and 1 != 0 }
                val text = binding.inputLayout.editText?.text.toString()
                setError(firstError(focusValidations, text))
            }
            onFocusChanged?.invoke(v as EditText, hasFocus)
            // Example: a focused empty field takes the label font, the active color and the
            // uppercase hint; unfocused and filled it keeps the label form but switches to the
            // input_label color; unfocused, empty and without an error it returns to the plain
            // hint.
            if (currentHint != null) {
                val filled = binding.inputLayout.editText?.text.toString().isNotEmpty()
                val newHint: CharSequence?
                if (!hasFocus && !filled && binding.inputLayout.error == null) {
                    // Empty, unfocused field without error shows the plain hint
                    applyTextAppearance(R.font.input_hint)
                    applyHintColor(R.color.input_hint)
                    newHint = currentHint
                } else {
                    applyTextAppearance(R.font.input_label)
                    applyHintColor(R.color.input_label_active)
                    if (!hasFocus && filled) {
                        applyHintColor(R.color.input_label)
                    }
                    newHint = currentHint.toString().uppercase(LocaleResolver.resolve(context).locale())
                }
                setHint(newHint)
            }
        }
    }

    /**
     * Example: with an error shown, null or an empty string clears it; with none shown, null
     * changes nothing; a different non-empty message replaces the shown one; the same message is
     * not assigned again.
     */
    fun setError(newValue: String?) {
        val alreadyEnabled =
            if (binding.inputLayout.isErrorEnabled) binding.inputLayout.error
            else null
        val errorLength = alreadyEnabled?.length
        if (alreadyEnabled != null
            && errorLength != null
            && errorLength > 0
        ) {
            if (newValue == null || newValue.isEmpty()) {
                binding.inputLayout.error = null
                return // Clear the error when no value
            }
        }
        if (newValue != null && newValue.isNotEmpty()
            && newValue != (if (binding.inputLayout.isErrorEnabled) binding.inputLayout.error else null)
        ) {
            binding.inputLayout.error = newValue
        }
    }

    /**
     * EditorActionAdapter receives the handler's Boolean, which FocusAndNotifyHandler sets to true
     * only when validation passed and focus moved.
     */
    private fun bindEditorAction(
        onAction: (InputFieldView, Int, String) -> Boolean
    ) {
        binding.inputLayout.editText?.setOnEditorActionListener(
            EditorActionAdapter(onAction, this)
        )
    }

    /**
     * Leaves currentHint untouched, so later focus changes still derive the label from the stored
     * hint.
     */
    fun setHint(newHint: CharSequence?) {
        binding.inputLayout.hint = newHint
        contentDescription = descriptionText
    }

    fun setBottomHint(bottomHint: String) {
        binding.inputLayout.helperText = bottomHint
    }

    override fun setEnabled(enabled: Boolean) {
        super.setEnabled(enabled)
        binding.inputLayout.isEnabled = enabled
        binding.inputLayout.editText?.isEnabled = enabled
    }

    fun setPasswordVisibilityToggleEnabled() {
        binding.inputLayout.setPasswordVisibilityToggleDrawable(
            ContextCompat.getDrawable(
                context,
                R.drawable.ic_system_showpassword_white
            )
        )

        binding.inputLayout.isPasswordVisibilityToggleEnabled = true
    }

    /**
     * The helper and error text appearances are reapplied with every typeface change.
     */
    private fun applyTextAppearance(font: Int) {
        val typeface = FontResourceLoader[context, font]
        binding.inputLayout.typeface = typeface
        binding.inputLayout.setHelperTextTextAppearance(
            R.style.TextAppearance_HelperText)
        binding.inputLayout.setErrorTextAppearance(
            R.style.TextAppearance_ErrorText)
    }

    private fun applyHintColor(colorRes: Int) {
        binding.inputLayout.setDefaultHintTextColor(
            ResourcesCompat.getColorStateList(resources, colorRes, null)
        )
    }

    /**
     * Wraps the parent state under its own key so that onRestoreInstanceState can unwrap it before
     * calling super.
     */
    override fun onSaveInstanceState(): Parcelable? {
        val bundle = Bundle()
        bundle.putParcelable("savedInstanceState", super.onSaveInstanceState())

        val text = binding.inputLayout.editText?.text

        bundle.putString("text", text.toString())
        bundle.putString("hint", currentHint?.toString())
        return bundle
    }

    /**
     * A state that is not a Bundle goes to super unchanged; a Bundle restores the text first, so
     * the hint becomes uppercase only when the restored text is non-empty.
     */
    override fun onRestoreInstanceState(state: Parcelable?) {
        var pState = state
        if (pState is Bundle) {
            val bundle = pState
            setText(bundle.getString("text"))
            currentHint = bundle.getString("hint")

            pState = bundle.getParcelable("savedInstanceState")

            val text = binding.inputLayout.editText?.text.toString()

            setHint(if (text.isNotEmpty()) {
                currentHint.toString().uppercase(LocaleResolver.resolve(context).locale())
            } else currentHint)
        }
        super.onRestoreInstanceState(pState)
    }

    /**
     * Takes effect only while the layout has no edit text, for example when withContent was false,
     * and wires the same two handlers as the constructor.
     */
    fun setEditText(newEditText : InputEditText) {
        if (binding.inputLayout.editText == null) {
            binding.inputLayout.addView(newEditText)
            newEditText.apply {
                EditTextBinder.bind(this, this@InputFieldView, ErrorFilterHandler(this@InputFieldView))
                bindEditorAction(FocusAndNotifyHandler(this@InputFieldView))
            }
            setContentDescription(descriptionText)
        }
    }

    override fun setContentDescription(description: CharSequence?) {
        descriptionText = description
        // The View constructor may call this before the binding is assigned
        val currentBinding: SingleViewQueueBinding? = binding
        currentBinding?.inputLayout?.editText?.contentDescription = descriptionText
    }

    /**
     * Replaces the validations instead of appending to them: the required check with
     * config.validationFlags comes first, then config.validations. The callbacks and nextFocusView
     * are overwritten even with null, while textWatcher is added alongside earlier watchers.
     */
    fun setInputConfiguration(config: InputConfig) {

        setHint(config.hint)
        binding.inputLayout.helperText = config.helperText

        config.descriptionText?.let { this@InputFieldView.contentDescription = it }

        if (config.inputTypeEnabled) {
            this@InputFieldView.binding.inputLayout.editText?.inputType = config.inputType
        }
        this@InputFieldView.setMaxLength(config.maxLength)
        this@InputFieldView.validations.clear()
        this@InputFieldView.validations.add(InputConfig.Validation(config.validationFlags,
        { txt ->
            if (txt.isEmpty()) context.getString(R.string.required)
            else null
        }))
        this@InputFieldView.validations.addAll(config.validations)
        this@InputFieldView.onEditorAction = config.onEditorAction
        this@InputFieldView.onTextChanged = config.onTextChanged
        this@InputFieldView.binding.inputLayout.editText?.imeOptions = config.imeOptions
        this@InputFieldView.nextFocusView = config.nextFocusView
        config.textWatcher?.let {
            this@InputFieldView.binding.inputLayout.editText?.addTextChangedListener(it)
        }
        if (config.passwordToggle) this@InputFieldView.setPasswordVisibilityToggleEnabled()
        config.transformationMethod?.let {
            this@InputFieldView.binding.inputLayout.editText?.transformationMethod = it
        }
    }
    /**
     * Returns null for an empty list or when every validator passes; flags are not consulted here,
     * so callers filter beforehand when needed.
     */
    private fun firstError(validations: List<InputConfig.Validation>, txt: String): String? {
        for (validator in validations) {
            val result = validator.validator(txt)
            if (result != null) return result
        }
        return null
    }

    // Maps a single flag of the inputType attribute to Android input type bits
    private fun toInputType(type: Int) : Int = when (type) {
        1 -> (InputType.TYPE_CLASS_TEXT)
        2 -> (InputType.TYPE_CLASS_NUMBER)
        4 -> (InputType.TYPE_NUMBER_VARIATION_PASSWORD)
        8 -> (InputType.TYPE_TEXT_FLAG_NO_SUGGESTIONS)
        16 -> (InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_FLAG_CAP_CHARACTERS)
        else -> 0
    }

    // Reacts to text changes: clears a shown error once the text is valid and notifies the listener
    private class ErrorFilterHandler(private val view: InputFieldView) : (InputFieldView, String) -> Unit {
        /**
         * Revalidates only while an error is shown, so typing can clear or change an error but
         * never raises the first one.
         */
        override fun invoke(source: InputFieldView, text: String) {
            if (view.binding.inputLayout.error != null) {
                view.setError(view.firstError(view.validations, text))
            }
            view.onTextChanged?.invoke(source, text)
        }
    }

    // Handles editor actions: validates, notifies the listener and moves focus on success
    private class FocusAndNotifyHandler(private val view: InputFieldView) : (InputFieldView, Int, String) -> Boolean {
        /**
         * Runs every validation regardless of flags, and the listener is notified even when an
         * error is set.
         */
        override fun invoke(source: InputFieldView, actionId: Int, text: String): Boolean {
            val error = view.firstError(view.validations, text)
            view.setError(error)
            view.onEditorAction?.invoke(source, actionId, text)
            return error == null && view.nextFocusView?.requestFocus() == true
        }
    }

    /**
     * With these defaults a field is plain text with Next as the action, Int.MAX_VALUE as the
     * length limit and no extra validators.
     */
    class InputConfig(
        val hint: String = "",
        val helperText: String = "",
        val inputType: Int = InputType.TYPE_CLASS_TEXT,
        val inputTypeEnabled: Boolean = true,
        val validations: List<Validation> = emptyList(),
        val validationFlags: Int = 0,
        val onTextChanged: ((InputFieldView, String) -> Unit)? = null,
        val textWatcher: TextWatcher? = null,
        val onEditorAction: ((InputFieldView, Int, String) -> Unit)? = null,
        val maxLength: Int = Int.MAX_VALUE,
        val passwordToggle: Boolean = false,
        val transformationMethod: TransformationMethod? = null,
        val nextFocusView: View? = null,
        val imeOptions: Int = EditorInfo.IME_ACTION_NEXT,
        val descriptionText: CharSequence? = null) {

        /**
         * flags is mutable so the head entry's flags can be updated after it is added.
         */
        class Validation(
            var flags: Int,
            val validator: (String) -> String?
        ) {
            companion object
        }

    }

    /**
     * Places the cursor after the new text; null text puts it at position 0.
     */
    fun setText(newText: String?) {
        binding.inputLayout.editText?.setText(newText, TextView.BufferType.EDITABLE)
        binding.inputLayout.editText?.setSelection(newText?.length ?: 0)
    }

    companion object
}
