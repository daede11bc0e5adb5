/*
 * Wraps the platform SearchView so that a list's filter listens through one QueryListener. A
 * submit calls both of its methods, each text change calls filterBy, and closing the box reports
 * to clearFilterListener.
 */
package common

import android.content.Context
import android.view.View
import androidx.appcompat.widget.SearchView

/**
 * A list's search box: typing and submitting a query go to its listener; closing it clears the
 * query and tells the clear-filter listener.
 */
class SearchFilterView(context: Context, val presenter: o.PresenterContext, private val hint: DialogHint) : SearchView(context) {

    interface QueryListener {
        fun setFilterValue(query: String?, submitted: Boolean): Boolean
        fun filterBy(query: String?, submitted: Boolean): Boolean
    }

    var clearFilterListener: ((View) -> Unit)? = null

    fun setOnQueryTextChangedListener(listener: QueryListener) = setOnQueryTextListener(object : OnQueryTextListener {
        // Uses the non-short-circuit or, so submitting "abc" calls setFilterValue("abc", true) and
        // then filterBy("abc", true) even when the first returns true. The submit counts as
        // handled if either call returns true.
        override fun onQueryTextSubmit(query: String?) = listener.setFilterValue(query, true) or listener.filterBy(query, true)
        override fun onQueryTextChange(newText: String?) = listener.filterBy(newText, false)
    })

    fun setOnQueryTextFocusChangeListener(listener: (View, Boolean) -> Unit) = setOnQueryTextFocusChangeListener(OnFocusChangeListener(listener))

    fun setFilterActive(active: Boolean) {
        isSelected = active
    }

    fun collapse() {
        // Passing false empties the text without a submit, so filterBy is reached only through the
        // text-change path, with an empty query.
        setQuery("", false)
        isIconified = true
    }

    init {
        // Returning false lets SearchView go on with its own close handling after the listener has
        // run.
        setOnCloseListener { clearFilterListener?.invoke(this); false }
    }
}
