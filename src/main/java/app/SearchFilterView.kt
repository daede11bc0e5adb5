/*
 * Search bar view that inflates a SearchView layout and, when a DialogHint is given, adds a query
 * hint, a tinted filter icon and a clear-filter title. Typing and submitting are passed on to
 * onQueryTextChangedListener. Focus changes and filter taps become FilterOption selections on the
 * presenter. Two bus subscriptions, created from the hint's states, drive the view's visibility
 * and whether the search field is enabled. Without a hint, only those subscriptions are wired.
 */
package app

import android.content.Context
import android.content.res.ColorStateList
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.appcompat.widget.SearchView
import hr.telleza.android.jimba.mUCI.si.R

class SearchFilterView(
    context: Context,
    var presenter: PresenterContext,
    private val dialogHint: DialogHint?
) : FrameLayout(context), SearchView.OnQueryTextListener, AppHost {
    /**
     * The caller's listener runs first. Then applyFilterState selects the hint's active filter on
     * focus gain or its inactive filter on focus loss.
     */
    fun setOnQueryTextFocusChangeListener(listener: ((View, Boolean) -> Unit)?) {
        searchBinding.searchView.setOnQueryTextFocusChangeListener { v, hasFocus ->
            listener?.invoke(v, hasFocus)
            applyFilterState(hasFocus)
        }
    }

    /**
     * With no dialogHint the state passed here is null, and both subscriptions are still
     * subscribed in init.
     */
    private val searchTextSubscription =
        EventSubscription(presenter.bus, dialogHint?.enabledState)
    private val visibilitySubscription =
        EventSubscription(presenter.bus, dialogHint?.visibleState)
    var onQueryTextChangedListener: QueryTextListener? = null

    private val searchBinding: SearchBinding =
        ViewInflater.inflate(LayoutInflater.from(context), 2131558788, this, true)
    private var filterImage: ImageView? = null

    private var queryEmpty = true
    /**
     * The setter keeps the icon's selected state, which picks its tint, in step with the
     * clear-filter title's visibility.
     */
    var filterActive = false
        set(value) {
            field = value
            filterImage?.isSelected = value
            searchBinding.filterTitle.visibility = if (value) View.VISIBLE else View.GONE
        }
    /**
     * Resolved on first use from the host's own scope when it is a ScopedHost, otherwise from the
     * registry's root scope.
     */
    private val viewModel = lazy(PlatformTools.defaultLazyMode()) {
        val host: AppHost = this
        (if (host is ScopedHost) host.scope else host.getContainer().registry.rootScope)
            .get(ViewModelHolder::class, null, null) as ViewModelHolder
    }

    var clearFilterListener: ((View) -> Unit)? = null

    init {
        if (dialogHint != null) {
            with(searchBinding) {
                searchView.queryHint = dialogHint.queryHint
                searchView.setOnQueryTextListener(this@SearchFilterView)
                filterTitle.setText(dialogHint.filterText)
                // Clearing notifies the listener, then resets filterActive, which deselects the
                // icon and hides this title, then selects clearFilter if one exists.
                filterTitle.setOnClickListener {
                    clearFilterListener?.invoke(it)
                    filterActive = false
                    dialogHint.clearFilter?.let { filter ->
                        presenter.select(filter)
                    }
                }
                filterImage = searchView.findViewById(R.id.filter)

                val filter = dialogHint.filter
                if (filter != null) {
                    ImageLoader.from(context).params(filter.options)
                        .observe(null) { result ->
                            result.drawable?.let { drawable ->
                                val wrapped = DrawableTint.wrap(drawable)
                                // Android uses the first state spec that matches. Selected icons
                                // get the first color, and the empty fallback spec catches
                                // everything else, so it must stay last.
                                DrawableTint.setTint(
                                    wrapped,
                                    ColorStateList(
                                        arrayOf(
                                            intArrayOf(android.R.attr.state_selected),
                                            // fallback
                                            intArrayOf(),
                                        ),
                                        intArrayOf(
                                            ColorResolver.resolveColor(
                                                context,
                                                2131099716
                                            ),
                                            ColorResolver.resolveColor(
                                                context,
                                                2131099712
                                            )
                                        )
                                    )
                                )
                                filterImage?.setImageDrawable(wrapped)
                                filterImage?.contentDescription = filter.options?.contentDescription
                            }
                        }
                    filterImage?.setOnClickListener {
                        applyScale(filter)
                    }
                    filterImage?.visibility = View.VISIBLE
                }
            }
        }
        // A null event leaves the view visible. True marks the presenter's query empty and shows
        // the bar. False marks it non-empty and removes the bar from layout.
        visibilitySubscription.subscribe(presenter as SubscriptionOwner) {
            when {
                it == null -> View.VISIBLE
                it.value -> {
                    (presenter as? FilterPresenter)?.queryEmpty = true
                    View.VISIBLE
                }
                else -> {
                    (presenter as? FilterPresenter)?.queryEmpty = false
                    View.GONE
                }
            }.let { visibility = it }
        }
        // Both the SearchView and its inner text field are toggled, so the text field itself also
        // stops taking input.
        searchTextSubscription.subscribe(presenter as SubscriptionOwner) {
            searchBinding.searchView.findViewById<View>(com.microblink.library.R.id.search_src_text).also { searchTextView ->
                searchBinding.searchView.isEnabled = it.value
                searchTextView.isEnabled = it.value
            }
        }
    }

    private fun applyScale(filter: FilterOption) {
        presenter.select(filter)
    }

    private fun applyFilterState(hasFocus: Boolean) {
        (if (hasFocus) dialogHint?.activeFilter else dialogHint?.inactiveFilter)?.let {
            presenter.select(it)
        }
    }

    override fun onQueryTextSubmit(query: String?): Boolean {
        onQueryTextChangedListener?.onQuerySubmitted(query, dialogHint?.enabled == true)
        // Returning false lets SearchView run its default submit handling.
        return false
    }

    override fun onQueryTextChange(newText: String?): Boolean {
        onQueryTextChangedListener?.onQueryChanged(newText, dialogHint?.enabled == true)
        val length = newText?.length ?: 0
        // Typed text hides the icon unless the hint is enabled. Otherwise the icon shows only when
        // a filter exists. For example, "a" with enabled false gives GONE; "a" with enabled true
        // and a filter gives VISIBLE.
        filterImage?.visibility = if (length > 0 && dialogHint?.enabled != true) View.GONE else
            if (dialogHint?.filter != null) View.VISIBLE else View.GONE

        // Fires only on the step from empty to one character. "" to "a" calls it, "a" to "ab" does
        // not, and pasting "ab" into an empty field does not either.
        if (queryEmpty && length == 1) {
            viewModel.value.ensureViewModelStore()
        }
        queryEmpty = length == 0
        return true
    }

    fun clearQuery() {
        with(searchBinding.searchView) {
            // Detaching the listener keeps the programmatic clear from reaching onQueryTextChange.
            setOnQueryTextListener(null)
            setQuery(null, true)
            setOnQueryTextListener(this@SearchFilterView)
        }
        searchBinding.searchView.clearFocus()
        Keyboard.hide(presenter.activity)
    }

    /**
     * The enabled argument is dialogHint?.enabled == true, so it is false whenever there is no
     * hint.
     */
    interface QueryTextListener {
        fun onQuerySubmitted(query: String?, enabled: Boolean): Boolean
        fun onQueryChanged(query: String?, enabled: Boolean): Boolean
    }
}
