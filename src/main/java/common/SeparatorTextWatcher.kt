/*
 * After each edit, the watcher strips spaces and reinserts one after every groupSize characters,
 * then writes the trimmed result back and moves the caret. It does nothing for a null view or a
 * groupSize of zero or less. If the watcher is attached to the same view, the text assignment
 * re-enters afterTextChanged; that second pass finds the text already grouped, so the equality
 * check stops it. unformattedText removes the separators again.
 */
package common

import android.text.Editable
import android.text.TextWatcher
import android.widget.EditText
import android.widget.TextView
import o.AppSupport

class SeparatorTextWatcher(private val textView: TextView?, private val groupSize: Int) : TextWatcher {
    private val separator = ' '
    override fun beforeTextChanged(sequence: CharSequence, start: Int, count: Int, after: Int) {}
    override fun onTextChanged(sequence: CharSequence, start: Int, before: Int, count: Int) {}

    override fun afterTextChanged(editable: Editable?) {
        if (null != textView && groupSize > 0) {
            val string = editable.toString()
            StringBuilder(string.replace("$separator", "")).apply {
                var i = groupSize
                // The bound is the original length, separators included. With groupSize 4, "12345"
                // becomes "1234 5".
                while (i < string.length) {
                    insert(i, separator)
                    i += groupSize + 1
                }
            }.toString().apply {
                // Drops edge separators. For example, "1234 " regroups to "1234 " and trims to
                // "1234".
                val trimmed = this.trim { it <= ' ' }
                if (string != trimmed) {
                    val startSelection = textView.selectionStart
                    // This is the caret shift. It is +1 by default, to step over a new separator,
                    // 0 at the start or when already past one, and -1 when the regrouped text has
                    // fewer separators than the original. Typing into "12345" with the caret at 5
                    // and groupSize 4 keeps +1, which puts the caret at 6, the end of "1234 5".
                    var paddingThreshold = 1
                    if (0 == startSelection) {
                        paddingThreshold = 0
                    } else if (0 != (startSelection + 1) % (groupSize + 1)) {
                        if (startSelection % (groupSize + 1) <= 0) {
                            val separatorsBeforeCaret =
                                AppSupport.TextNumbers.countChar(
                                    string, separator
                                )
                            if (separatorsBeforeCaret >
                                AppSupport.TextNumbers.countChar(
                                    trimmed, separator
                                )
                            ) paddingThreshold = -1
                        } else {
                            paddingThreshold = 0
                        }
                    }
                    textView.text = trimmed
                    (textView as? EditText)?.setSelection(
                        if (0 <= startSelection + paddingThreshold) {
                            // Clamps the caret to the range from 0 to the new text length.
                            if (startSelection + paddingThreshold <= trimmed.length) startSelection + paddingThreshold else trimmed.length
                        } else 0
                    )
                }
            }
        }
    }

    /**
     * Returns null when the view or its text is null, otherwise a copy without spaces.
     */
    fun unformattedText(): CharSequence? = textView?.text?.let {
        StringBuilder().apply {
            for (index in 0..it.lastIndex) {
                if (separator != it[index]) append(it[index])
            }
        }
    }
}
