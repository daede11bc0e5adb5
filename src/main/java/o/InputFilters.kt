package o

import android.text.InputFilter
import android.widget.TextView

/** Adds an input filter to a text field, after those it has. */
object InputFilters {
    fun add(view: TextView, filter: InputFilter) {
        view.filters = view.filters + filter
    }
}
