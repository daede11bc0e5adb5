package o

import android.text.InputFilter
import android.widget.EditText
import android.widget.TextView

/** Adds an input filter to a text field, after those it has. */
object InputFilters {
    fun add(view: TextView, filter: InputFilter) {
        view.filters = view.filters + filter
    }
}

/** Limits a text field to a number of characters (none without one): the first commit's EditTextLengthLimiter. */
object InputLengthLimiter {
    fun limit(view: EditText, maxLength: Int?) = EditTextLengthLimiter.addLengthFilter(view, maxLength)
}
