/*
 * Presents a list element: it inflates a list binding, builds a ListState that serves as the
 * RecyclerView adapter (or a radio selection for option lists), and asks for the next page as
 * scrolling nears the end. Filters reach the state by three paths, dashboard changes (setFilters),
 * the search view's submitted query (setFilterValue) and filter-key events on the "MAIN" channel,
 * and each path replaces listState.filters and then publishes them. Filter-key events also swap
 * cached page snapshots keyed by the event data, restoring unexpired ones and reloading otherwise.
 * setupList must run before onEvent or the item and filter methods, because it initializes
 * listState and scrollListener.
 */
package hr.telleza.android.muci.ui.adaptive.elements.list

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.android.material.appbar.AppBarLayout
import common.Analytics
import androidx.databinding.DataBindingUtil as BindingInflater
import common.BindingProvider
import common.DividerDecoration
import common.ElementContext
import common.FilterActions
import common.FilterEntry
import common.FilterList
import common.FilterState
import common.ItemListView
import common.ItemsListener
import o.ListBinding
import common.ListItem
import common.ListModel
import common.ListSnapshot
import common.ListState
import common.SearchFilterView
import common.SearchableHost
import common.ViewConfig
import hr.telleza.android.ae.core.elements.interactive.AEInteractiveAbstractPresenter
import o.ListData
import o.OptionListModel
import o.RadioModel

open class AEListPresenter(
    elementContext: ElementContext,
    model: ListModel,
    parent: ViewGroup
) : AEInteractiveAbstractPresenter<ListModel>(elementContext, model, parent),
    BindingProvider, ItemsListener, FilterActions, SearchableHost, SearchFilterView.QueryListener {
    /**
     * Created in setupList; onEvent resets its previousCount, so an event arriving before
     * setupList would throw on the uninitialized property.
     */
    private lateinit var scrollListener: InfiniteScrollListener
    final override var viewBinding: ListBinding
    internal var filterView: SearchFilterView? = null
    final override val binding: ViewDataBinding
        get() = viewBinding
    /**
     * Assigned by createState during setupList; the item, filter and event methods all read it, so
     * none of them may run earlier.
     */
    lateinit var listState: ListState

    // The state under the name a list of options reads it by.
    val state: ListState
        get() = listState

    // A list of options (the radio list) shows its options through its selection, made by
    // createSelection from the data setData takes.
    lateinit var radioModel: RadioModel

    /**
     * Empty here for a subclass to fill in; setupList calls it only for an OptionListModel,
     * passing that model's options.
     */
    open fun setData(newData: ListData?) {}

    /**
     * Empty here; setupList calls it right after setData, so a subclass can build radioModel there
     * and have it picked as the adapter.
     */
    open fun createSelection() {}

    init {
        // Inflated with attachToParent false, so adding the view to parent is left to the caller.
        viewBinding = BindingInflater.inflate(
            LayoutInflater.from(elementContext.context),
            2131558512,
            parent,
            false
        ) as ListBinding
    }

    final override val isBindable: Boolean = true

    /**
     * Appends the list's current filters to those collected so far, then lets the base class add
     * its own.
     */
    override fun addFilters(filters: FilterList): FilterList {
        filters.addAll(listState.filters)
        return super.addFilters(filters)
    }

    override fun setupList() {
        super.setupList()
        // The state must exist before items, the filter observer and the adapter are wired below.
        createState()
        model.items?.let { listState.setItems(it, true) }
        // Marks the search view active when any filter besides the search text is set: {search
        // text, category} gives 2 > 1, so active; the search text alone gives 1 > 1, inactive;
        // without search text any single filter gives 1 > 0.
        listState.filterObserver = { list -> filterView?.setFilterActive(list.size > if (list.containsKey("productShelf/cashbackOffersFilterText")) 1 else 0) }
        val layoutManager = LinearLayoutManager(elementContext.context)
        scrollListener = object : InfiniteScrollListener(layoutManager) {
            override fun loadMore() {
                listState.loadNext()
            }
        }
        viewBinding.recyclerView.setLayoutManager(layoutManager)
        viewBinding.recyclerView.addItemDecoration(DividerDecoration(elementContext.context))
        (model as? OptionListModel)?.let {
            setData(ListData(it.options))
            createSelection()
        }
        // An initialized radioModel takes the adapter's place, so option lists show their
        // selection instead of the raw list state.
        viewBinding.recyclerView.setAdapter(if (::radioModel.isInitialized) radioModel else listState)
        viewBinding.recyclerView.addOnScrollListener(scrollListener)
        // Each key is published on "MAIN", the name onEvent matches as origin.
        model.filterKeys?.forEach { key ->
            elementContext.events().channel("MAIN").publish(elementContext, this, key)
        }
        if (model.reloadOnBind) listState.reload()
    }

    open fun createState() {
        listState = ListState(
            elementContext,
            model.lineHeight,
            model.pageSize,
            model.filterState,
            model.headerCount,
            model.footerCount,
            model.scaleConfig,
            ViewConfig.isLargeScreen()
        )
    }

    final override fun onShown() {
        super.onShown()
        elementContext.events().channel("SCREEN_LIFECYCLE").publish(
            elementContext,
            this,
            "SCREEN_SHOWN"
        )
    }

    final override fun onEvent(origin: String, subject: String, data: String?) {
        super.onEvent(origin, subject, data)
        when (origin) {
            "MAIN" -> {
                // Only keys this model declared react; data carries the new cache key.
                if (model.filterKeys?.contains(subject) == true) {
                    filterView?.collapse()
                    // Resetting to 1 makes the scroll listener treat the next item count as a
                    // fresh first page.
                    scrollListener.previousCount = 1
                    val state = listState
                    // Keep the current page in the cache under the old key
                    if (state.items.size > 0) {
                        val current = state.filterState
                        val snapshot = ListSnapshot(
                            state.items,
                            FilterState(
                                current?.options,
                                current?.enabled ?: true,
                                current?.selection,
                                current?.scale
                            ),
                            state.filters
                        )
                        // Keeps the old cachedAt when the page itself came from the cache, so a
                        // restored page does not gain a fresh lifetime; the snapshot is skipped
                        // when there is no cache key.
                        state.cacheKey?.let { key ->
                            state.cache?.put(
                                key,
                                ListState.CacheEntry(snapshot, state.cachedAt ?: System.currentTimeMillis())
                            )
                        }
                    }
                    // Filters are cleared before the lookup; a cache hit restores the snapshot's
                    // own filters below, a miss or expiry reloads with none.
                    state.filters = FilterList()
                    state.cacheKey = data
                    state.resetPaging()
                    val entry = state.cacheKey?.let { key -> state.cache?.get(key) }
                    if (entry != null) {
                        // cacheTtl counts seconds and timestamps milliseconds: ttl 60 on an entry
                        // stamped 1,000,000 expires at 1,060,000 ms.
                        val ttl = state.cacheTtl
                        // An expired entry is dropped and the list is loaded again
                        if (ttl != null && entry.timestamp + ttl * 1000 <= System.currentTimeMillis()) {
                            state.cachedAt = null
                            state.reload()
                            state.cacheKey?.let {
                                state.cache?.remove(it)
                                // A pending scale is applied only on the expiry path, after the
                                // stale entry is removed.
                                state.pendingScale?.let { spec ->
                                    state.layoutScaler.apply(spec)
                                }
                            }
                        } else {
                            // Restores the cached page in place of a network load, keeping its
                            // original timestamp.
                            val snapshot = entry.snapshot
                            state.filterState = snapshot.filterState
                            state.filters = snapshot.filters
                            state.items = snapshot.items
                            state.cachedAt = entry.timestamp
                        }
                        // Needed in both branches, since items or filters changed without going
                        // through the state's own setters.
                        state.notifyDataSetChanged()
                    } else {
                        state.reload()
                    }
                }
            }
            "SCREEN_LIFECYCLE" -> {
                when (subject) {
                    "SCREEN_SHOWN" -> {

                        val screen = model.screenName

                        // Refreshes only when remove returns true for this screen name; a screen
                        // shown again without being pending keeps its items and paging position.
                        Analytics.Screens.pending().remove(screen).let {
                            if (it) {
                                // Reset paging position
                                scrollListener.previousCount = 1
                                listState.refresh(true)
                                filterView?.collapse()
                            }
                        }

                    }
                }
            }
        }
    }

    /**
     * Item changes go straight to listState, even when radioModel is the adapter.
     */
    final override fun addItems(items: List<ListItem>) {
        listState.addItems(items)
    }

    final override fun removeItems(keys: List<String>) {
        listState.removeItems(keys)
    }

    final override fun setItems(models: List<ListItem>, clear: Boolean) {
        listState.setItems(models, clear)
    }

    final override fun setFilters(filters: FilterList) {
        applyFilters(filters, true)
    }

    /**
     * Replaces the list's filters and publishes them; fromDashboard decides whether the typed
     * search text survives.
     */
    fun applyFilters(
        filters: FilterList,
        fromDashboard: Boolean
    ) {
        // With search enabled, a dashboard change keeps a non-empty search text: current {search:
        // "tea"} plus incoming {brand} becomes {brand, search: "tea"}.
        if (model.searchHint?.enabled == true && fromDashboard) {
            listState.filters.find { it.key == "productShelf/cashbackOffersFilterText" }?.let { filter ->
                if (!filter.value.isNullOrEmpty())
                    filters["productShelf/cashbackOffersFilterText"] = filter.value
            }
        }
        listState.filters = filters
        listState.publishFilters()
    }

    /**
     * Only a submitted query changes filters; typing is handled by filterBy.
     */
    final override fun setFilterValue(query: String?, submitted: Boolean): Boolean {
        if (submitted) {
            val filters = listState.filters

            filters.find { it.key == "productShelf/cashbackOffersFilterText" }?.let {
                filters.remove(it)
            }

            // An empty or null query only removes the old search entry, clearing the search
            // filter.
            if (!query.isNullOrEmpty()) {
                filters.addEntry(
                    FilterEntry(
                        "productShelf/cashbackOffersFilterText",
                        query
                    )
                )
            }
            listState.filters = filters
            listState.publishFilters()
        }
        // Returns false on both paths.
        return false
    }

    /**
     * While typing, the query filters the loaded items through listState.filter; a submitted query
     * is left to setFilterValue.
     */
    final override fun filterBy(query: String?, submitted: Boolean): Boolean {
        return if (submitted) false else {
            listState.filter.filter(query)
            false
        }
    }

    final override fun clearFilterView() {
        filterView?.collapse()
    }

    final override fun createFilterView(appBar: AppBarLayout?): View? {
        // The view is created once and reused on later calls.
        return if (filterView != null) {
            filterView as View
        } else {
            // Returns null when the model has no search hint, so no search view is offered.
            model.searchHint?.let {
                val filterView = SearchFilterView(
                    elementContext.requireContext(),
                    elementContext,
                    it
                ).also {
                    this.filterView = it
                }
                filterView.setOnQueryTextChangedListener(this)
                filterView.setOnQueryTextFocusChangeListener(AEListPresenterClosure2(appBar))
                filterView.clearFilterListener =
                    AEListPresenterClosure5(
                        appBar,
                        this
                    )
                filterView
            }
        }

    }

    /**
     * notify is ignored; the state decides how to redraw.
     */
    final override fun updateItems(key: String, items: List<ListItem>, notify: Boolean) {
        listState.updateItems(key, items)
    }

    /**
     * Permission results do not affect this list.
     */
    final override fun onPermissionsResult(granted: Boolean, permissions: Array<String>?) {}

    // The list takes the filters of [state].
    final override fun updateState(state: ListState, notify: Boolean) {
        // notify is ignored, and only the filters of state are copied; its items are not.
        listState.filters = state.filters
        listState.publishFilters()
    }

    companion object {}

    /**
     * Calls loadMore when the first count plus a threshold of 5 exceeds the total, and waits for
     * the total to grow before calling again.
     */
    abstract class InfiniteScrollListener(private val layoutManager: LinearLayoutManager) :
        ItemListView.ScrollListener() {
        /** The minimum amount of items to have below your current scroll position before loading more.  */
        private var visibleThreshold = 5
        /**
         * Starts true, so the first growth past previousCount ends it before any load.
         */
        private var loading = true

        /** Last position seen by the listener; reset to 1 to restart paging. */
        var previousCount = 1

        final override fun onScrolled(recyclerView: ItemListView, dx: Int, dy: Int) {
            recyclerView.post {
                val visibleItemCount: Int = layoutManager.`MediaBrowserCompat$SearchResultReceiver`()
                val totalItemCount: Int =
                    layoutManager.`MediaControllerCompat$MediaControllerImplApi21$ExtraBinderRequestResultReceiver`()

                // After a reset to 1, a first page of 20 skips this block and the next block
                // stores 20. A filter that shrinks the list to 8 (8 <= 20) lowers previousCount to
                // 8, so later growth still counts; a total of exactly 1 also re-arms loading.
                if (totalItemCount <= previousCount || totalItemCount == 1) {
                    previousCount = totalItemCount
                    if (totalItemCount == 1)
                        loading = true
                }

                // The first growth after a reset ends the loading state
                if (loading && totalItemCount > previousCount) {
                    loading = false
                    previousCount = totalItemCount
                }

                // If it isn't currently loading, we check to see if we have breached the visibleThreshold and need to load more data.
                if (!loading && visibleItemCount + visibleThreshold > totalItemCount) {
                    // With threshold 5, a first count of 16 against a total of 20 gives 21 > 20
                    // and loads; loading then stays true until the total grows past previousCount.
                    loadMore()

                    loading = true
                }
            }
        }

        /** Loads the next page.  */
        abstract fun loadMore()

    }

}
