package common

import android.content.res.Resources
import android.view.View
import android.view.ViewGroup
import android.widget.Filter
import android.widget.Filterable
import android.widget.FrameLayout
import androidx.recyclerview.widget.RecyclerView
import hr.telleza.android.ae.core.elements.AEAbstractPresenter

/** An item of a list: an element model. */
typealias ListItem = PresenterModel

// The list's divider in the context of its element.
fun DividerDecoration(context: android.content.Context?): RecyclerView.ItemDecoration = o.ListDividerDecoration(requireNotNull(context))

/** A filter of a list: a key and its value. */
class FilterEntry(val key: String, var value: String?)

/** A list's filters, found by key. */
class FilterList : ArrayList<FilterEntry>() {
    fun containsKey(key: String) = any { it.key == key }
    fun addEntry(entry: FilterEntry) = add(entry)
    operator fun set(key: String, value: String?) {
        find { it.key == key }?.let { it.value = value } ?: add(FilterEntry(key, value))
    }
}

/** A list's items, filter state and filters kept under a filter key. */
class ListSnapshot(val items: MutableList<ListItem>, val filterState: FilterState?, val filters: FilterList)

/** Takes items into a list and out of it. */
interface ItemsListener {
    fun addItems(items: List<ListItem>)
    fun removeItems(keys: List<String>)
    fun setItems(models: List<ListItem>, clear: Boolean)
    fun updateItems(key: String, items: List<ListItem>, notify: Boolean)
}

/** A list that is filtered and may show a search view. */
interface FilterActions {
    fun setFilters(filters: FilterList)
    fun clearFilterView()
    fun createFilterView(appBar: com.google.android.material.appbar.AppBarLayout?): View?
}

/** A host of a search view. */
interface SearchableHost {
    fun onPermissionsResult(granted: Boolean, permissions: Array<String>?)
    fun updateState(state: ListState, notify: Boolean)
    // A list shows no overflow menu of its own.
    fun findOverflowMenu(): android.widget.PopupWindow? = null
}

/** Gives an element's binding and whether it binds its variables. */
interface BindingProvider {
    val binding: androidx.databinding.ViewDataBinding
    val isBindable: Boolean
}

/** Screens whose lists reload when the screen is shown again. */
object Analytics {
    object Screens {
        private val pending = mutableSetOf<String?>()
        fun pending(): MutableSet<String?> = pending
    }
}

object ViewConfig {
    fun isLargeScreen() = Resources.getSystem().configuration.smallestScreenWidthDp >= 600
}

/** The list view and its scroll listener, told of scrolls with the list view. */
open class ItemListView @JvmOverloads constructor(context: android.content.Context, attrs: android.util.AttributeSet? = null) :
    RecyclerView(context, attrs) {
    abstract class ScrollListener : RecyclerView.OnScrollListener() {
        override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) = onScrolled(recyclerView as ItemListView, dx, dy)
        open fun onScrolled(recyclerView: ItemListView, dx: Int, dy: Int) {}
    }

    /** A row's (or a page's) view holder. */
    open class Holder(view: View) : RecyclerView.ViewHolder(view)
}

/**
 * The list's adapter and state: its items (each shown by the presenter the element registry makes
 * for it), the pages of them shown so far, its filters (live typing narrows the items to those whose
 * key holds the query) and the snapshots cached under filter keys.
 */
class ListState(
    private val context: o.PresenterContext? = null,
    private val lineHeight: Int? = null,
    private val pageSize: Int? = null,
    var filterState: FilterState? = null,
    headerCount: Int = 0,
    footerCount: Int = 0,
    val pendingScale: Float? = null,
    largeScreen: Boolean = false
) : RecyclerView.Adapter<ListState.Holder>(), Filterable {

    class CacheEntry(val snapshot: ListSnapshot, val timestamp: Long)

    class Holder(val frame: FrameLayout) : RecyclerView.ViewHolder(frame) {
        var presenter: AEAbstractPresenter<*>? = null
    }

    var items: MutableList<ListItem> = mutableListOf()
    // The options of a list of options (the radio list's), which its selection shows.
    var data: o.ListData? = null
    var filters = FilterList()
    var filterObserver: ((FilterList) -> Unit)? = null
    var cacheKey: String? = null
    val cache: MutableMap<String, CacheEntry>? = mutableMapOf()
    var cachedAt: Long? = null
    var cacheTtl: Long? = null
    private var pages = 1
    private var query: String? = null
    private var scale = pendingScale

    inner class LayoutScaler {
        fun apply(spec: Float) {
            scale = spec
            notifyDataSetChanged()
        }
    }

    val layoutScaler = LayoutScaler()

    private fun shown(): List<ListItem> = items.filter { query.isNullOrEmpty() || it.text.contains(query!!, true) }
        .let { if (pageSize == null) it else it.take(pages * pageSize) }

    fun loadNext() {
        if (pageSize != null && pages * pageSize < items.size) {
            pages++
            notifyDataSetChanged()
        }
    }

    fun resetPaging() {
        pages = 1
    }

    fun reload() {
        resetPaging()
        notifyDataSetChanged()
    }

    fun refresh(clear: Boolean) = reload()

    fun publishFilters() {
        filterObserver?.invoke(filters)
        reload()
    }

    fun addItems(items: List<ListItem>) {
        this.items.addAll(items)
        notifyDataSetChanged()
    }

    fun removeItems(keys: List<String>) {
        items.removeAll { it.text in keys }
        notifyDataSetChanged()
    }

    fun setItems(models: List<ListItem>, clear: Boolean) {
        if (clear) items.clear()
        addItems(models)
    }

    // The items of key are put in place of the item of that key.
    fun updateItems(key: String, items: List<ListItem>) {
        val index = this.items.indexOfFirst { it.text == key }
        if (index < 0) return
        this.items.removeAt(index)
        this.items.addAll(index, items)
        notifyDataSetChanged()
    }

    override fun getFilter(): Filter = object : Filter() {
        override fun performFiltering(constraint: CharSequence?) = FilterResults()
        override fun publishResults(constraint: CharSequence?, results: FilterResults?) {
            query = constraint?.toString()
            reload()
        }
    }

    override fun getItemCount() = shown().size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Holder {
        val frame = FrameLayout(parent.context)
        frame.layoutParams = RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        lineHeight?.let { frame.minimumHeight = (it * parent.resources.displayMetrics.density).toInt() }
        return Holder(frame)
    }

    override fun onBindViewHolder(holder: Holder, position: Int) {
        val context = context ?: return
        holder.presenter?.onDestroy()
        holder.frame.removeAllViews()
        val presenter = context.elementFactory.createPresenter(context, shown()[position], holder.frame)
        holder.presenter = presenter
        presenter.onBind()
        holder.frame.addView(presenter.root)
        scale?.let { holder.frame.scaleX = it; holder.frame.scaleY = it }
    }
}
