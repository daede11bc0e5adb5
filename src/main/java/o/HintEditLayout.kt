/*
 * Changes the font and colour of the hint to match the field's state (expanded hint over an empty
 * field, focused, or neither) and upper-cases hint text. hintText holds the first non-empty hint,
 * so that hints rebuilt later by updateHint start from the original text rather than from an
 * already upper-cased one. layoutFocused, set by updateHint or setLayoutHasFocus, decides whether
 * setHint picks the focused style. setError runs updateHint again, but only when the edit text or
 * its text is null.
 */
package o

import android.content.Context
import android.os.Build
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout
import androidx.core.content.res.ResourcesCompat
import com.google.android.material.textfield.TextInputLayout
import java.util.Locale

class HintEditLayout : TextInputLayout {

    private var hintText: CharSequence? = null

    var layoutFocused = false

    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    constructor(context: Context, attrs: AttributeSet?, defStyle: Int) : super(context, attrs, defStyle)

    fun setLayoutHasFocus(hasFocus: Boolean) {
        layoutFocused = hasFocus
    }

    /**
     * Returns the edit text's baseline plus the top margin of its parent and this layout's top
     * padding, so a baseline of 30, a margin of 8 and padding of 4 give 42. The parent must use
     * LinearLayout.LayoutParams, or the cast throws. Without an edit text the result is 0.
     */
    override fun getBaseline(): Int {
        val editText = editText
        if (editText != null) {
            val parentView = editText.parent as View
            var result = editText.getBaseline()

            (parentView.layoutParams as LinearLayout.LayoutParams).also { result += it.topMargin }
            run {
                result += paddingTop
            }
            return result
        }
        return 0
    }

    override fun setHint(hint: CharSequence?) {
        // Only the first non-empty hint is kept, so the upper-cased hints passed back in by
        // updateHint do not replace the original.
        if (hintText.isNullOrEmpty()) {
            hintText = hint
        }

        val editText = editText
        val editTextString = editText?.text
        // True when there is no edit text or its text is not empty. The first branch therefore
        // needs isExpandedHintEnabled() and an empty field.
        val hasMaxLength = ((editText == null) || editTextString == null || (editTextString.isNotEmpty()))

        // A DatePickerEditText never gets the focused style and falls through to the default
        // style.
        if (isExpandedHintEnabled() && !hasMaxLength) {
            setHintTextFont(2131296274)
            setHintTextColor(2131099721)
        } else if (layoutFocused && editText !is DatePickerEditText) {
            setHintTextFont(2131296265)
            setHintTextColor(2131099716)
        } else {
            setHintTextFont(2131296265)
            setHintTextColor(2131099713)
        }
        var ret = ""
        if (hint != null) {
            // A null hint is passed on as an empty string. Other hints are upper-cased with the
            // default locale when AppSettings.isAllCaps() is true.
            val isAllCaps = AppSettings.isAllCaps()
            ret = hint.toString()

            if (isAllCaps) {
                ret = ret.uppercase(Locale.getDefault())
            }
        }
        super.setHint(ret)
    }

    fun updateHint(hasFocus: Boolean) {
        layoutFocused = hasFocus
        val editText = editText
        val editTextString = editText?.text
        val hint: CharSequence

        // Only an unfocused, empty field without an error keeps the expanded hint
        if (!hasFocus && editText != null && editTextString != null && editTextString.isEmpty() && error == null) {
            // The hint is rebuilt from the stored hintText, so repeated calls give the same
            // result.
            var plainHint = StringBuilder(hintText ?: "").toString()

            if (!isExpandedHintEnabled()) {
                plainHint = plainHint.uppercase(Locale.getDefault())
            }
            hint = plainHint
        } else {
            // In every other state the expanded hint is turned off and the hint is upper-cased
            // regardless of isExpandedHintEnabled().
            setExpandedHintEnabled(false)
            hint = StringBuilder(hintText ?: "").toString().uppercase(Locale.getDefault())
        }
        setHint(hint)
    }

    /**
     * The helper and error text appearances are applied again on every font change.
     */
    fun setHintTextFont(newFontResId: Int) {
        setTypeface(FontResourceLoader.loadTypeface(context, newFontResId))
        setHelperTextTextAppearance(2131952249.toInt())
        setErrorTextAppearance(2131952248.toInt())
    }

    fun setHintTextColor(colorId: Int) {
        val hintColor = ResourcesCompat.getColorStateList(resources, colorId, null)
        setDefaultHintTextColor(hintColor)
    }

    override fun setEnabled(enabled: Boolean) {
        super.setEnabled(enabled)
        editText?.isEnabled = enabled
    }

    /**
     * When visible is true, the keyboard is hidden and the field takes focus without showing it
     * again. When visible is false, the field allows the keyboard on focus and moves the cursor to
     * the end. Both do nothing without an edit text.
     */
    fun setSoftInputVisible(visible: Boolean) {
        hintText = hint

        if (visible) {
            KeyboardUtils.hideKeyboard(context, this)
            editText?.let {
                // showSoftInputOnFocus exists only from API 21.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    it.showSoftInputOnFocus = false
                }
                it.requestFocus()
            } ?: return
        } else {
            editText?.let {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    it.showSoftInputOnFocus = true
                }
                it.requestFocus()
                it.setSelection(it.text.length)
            } ?: return
        }
    }

    /**
     * The description goes to the edit text, not to this layout.
     */
    override fun setContentDescription(contentDescription: CharSequence?) {
        editText?.setContentDescription(contentDescription)
    }

    override fun setError(error: CharSequence?) {
        super.setError(error)

        if (editText?.text == null) {
            updateHint(hasFocus())
        }
    }
}
