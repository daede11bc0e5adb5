package o

import android.text.InputFilter
import android.widget.TextView

/** Adds an input filter to a text field, after those it has. */
object InputFilters {
    fun add(view: TextView, filter: InputFilter) {
        view.filters = view.filters + filter
    }
}

/** Limits a text field to a number of characters (none without one). */
object InputLengthLimiter {
    fun limit(view: TextView, maxLength: Int?) {
        if (maxLength != null) InputFilters.add(view, InputFilter.LengthFilter(maxLength))
    }
}
