/*
 * Builds the map screen's search sheet from view_poi_search and passes what the user does to a
 * single Listener. Focusing the field reports opening, each text edit reports the query, ticking a
 * service box or the all-services box reports the whole filter, and tapping a list row reports
 * that point. setServices rebuilds the service boxes, setPOIs replaces the list, and closeSearch
 * clears the field and focus before reporting the close.
 */
package o

import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import hr.telleza.android.jimba.mUCI.si.R

/**
 * The map screen's search panel: a search field, the service filter (a box for each service the
 * points offer, and one asking for points that offer all the ticked ones) and the list of points.
 * While the panel is not expanded an overlay covers it, so a tap expands the panel first.
 */
class PoiSearchView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : SheetContentView(context, attrs, defStyleAttr) {

    /**
     * onFilterChanged gets the names of the ticked service boxes, in box order, paired with
     * whether the all-services box is ticked.
     */
    interface Listener {
        fun onPoiSelected(poi: Poi)
        fun onFilterChanged(filter: Pair<List<String>, Boolean>)
        fun onSearchOpened()
        fun onSearchClosed()
        fun onQueryChanged(query: String?)
    }

    /** The views of view_poi_search. */
    class Binding(root: View) {
        val header: View = root.findViewById(R.id.poiSearchHeader)
        val query: EditText = root.findViewById(R.id.poiSearchQuery)
        val filterButton: View = root.findViewById(R.id.poiSearchFilter)
        val filters: View = root.findViewById(R.id.poiSearchFilters)
        val services: LinearLayout = root.findViewById(R.id.poiSearchServices)
        val allServices: CheckBox = root.findViewById(R.id.poiSearchAllServices)
        val list: RecyclerView = root.findViewById(R.id.poiSearchList)
        val poiSearchOverlay: View = root.findViewById(R.id.poiSearchOverlay)
    }

    /**
     * Null until setListener; every call site uses a safe call, so events that happen before then
     * are dropped.
     */
    private var listener: Listener? = null
    /**
     * The lambda reads listener when a row is tapped, so a listener set after construction still
     * gets the clicks.
     */
    private val adapter = PoiAdapter { listener?.onPoiSelected(it) }

    /**
     * Inflating with attachToRoot true puts the layout's views under this view and returns this
     * view, so Binding finds its ids here.
     */
    val binding = Binding(LayoutInflater.from(context).inflate(R.layout.view_poi_search, this, true))

    /**
     * The search row is the sheet's header and the list its content; there is no footer.
     */
    override val headerView: View
        get() = binding.header

    override val contentView: View
        get() = binding.list

    override val footerView: View?
        get() = null

    init {
        binding.list.layoutManager = LinearLayoutManager(context)
        binding.list.adapter = adapter
        // Only gaining focus reports opening; losing focus reports nothing, and closing is
        // reported only by closeSearch.
        binding.query.setOnFocusChangeListener { _, hasFocus -> if (hasFocus) listener?.onSearchOpened() }
        binding.query.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) = Unit
            // Fires on every edit, including the setText("") in closeSearch, so closing also
            // reports an empty query.
            override fun afterTextChanged(s: Editable?) {
                listener?.onQueryChanged(s?.toString())
            }
        })
        // The filter button toggles the filter panel between shown and gone.
        binding.filterButton.setOnClickListener {
            binding.filters.visibility = if (binding.filters.visibility == VISIBLE) GONE else VISIBLE
        }
        // A change of the all-services box reports the whole filter again, together with the
        // current service boxes.
        binding.allServices.setOnCheckedChangeListener { _, _ -> reportFilter() }
    }

    fun setListener(listener: Listener) {
        this.listener = listener
    }

    /** A box for each service, all ticked: the filter starts off. */
    fun setServices(services: List<String>) {
        // Drops the previous boxes so that a repeated call does not add duplicates.
        binding.services.removeAllViews()
        services.forEach { service ->
            binding.services.addView(CheckBox(context).apply {
                text = service
                // The tag holds the service name that reportFilter reads back; the text is only
                // what the box shows.
                tag = service
                // Ticked before the listener is attached, so building the boxes reports nothing;
                // setServices itself never calls reportFilter.
                isChecked = true
                setOnCheckedChangeListener { _, _ -> reportFilter() }
            })
        }
    }

    private fun reportFilter() {
        // Treats every child of services as a CheckBox, so only boxes may be added there; with
        // services a, b and c and b unticked, the listener gets (["a", "c"], the all-services
        // state).
        val ticked = (0 until binding.services.childCount).map { binding.services.getChildAt(it) as CheckBox }
            .filter { it.isChecked }.map { it.tag as String }
        listener?.onFilterChanged(Pair(ticked, binding.allServices.isChecked))
    }

    fun setPOIs(pois: List<Poi>?) {
        // A null list shows as an empty list.
        adapter.items = pois.orEmpty()
        // Rebinds every row, since the whole list has been replaced.
        adapter.notifyDataSetChanged()
    }

    fun setFilterVisibility(visible: Boolean) {
        binding.filterButton.visibility = if (visible) VISIBLE else GONE
        // Hiding the button also hides an open filter panel, so the panel never stays open without
        // its toggle.
        if (!visible) binding.filters.visibility = GONE
    }

    /**
     * Also drops the query field's focus, which the sheet's own clearFocus may not reach.
     */
    override fun clearFocus() {
        super.clearFocus()
        binding.query.clearFocus()
    }

    /** Leaves the search: the text is cleared and the panel goes back to its resting place. */
    fun closeSearch() {
        // Clearing the text first reports an empty query, and only then does onSearchClosed
        // follow.
        binding.query.setText("")
        clearFocus()
        listener?.onSearchClosed()
    }

    /**
     * Rows use the platform two-line layout: the first line shows the point's name, the second its
     * address.
     */
    private class PoiAdapter(private val onClick: (Poi) -> Unit) : RecyclerView.Adapter<PoiAdapter.Holder>() {
        var items: List<Poi> = emptyList()

        class Holder(view: View) : RecyclerView.ViewHolder(view) {
            val name: TextView = view.findViewById(android.R.id.text1)
            val address: TextView = view.findViewById(android.R.id.text2)
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
            Holder(LayoutInflater.from(parent.context).inflate(android.R.layout.simple_list_item_2, parent, false))

        override fun onBindViewHolder(holder: Holder, position: Int) {
            val poi = items[position]
            holder.name.text = poi.name
            holder.address.text = poi.address
            // The listener is set again on every bind and captures this row's point, so a reused
            // holder reports the point it now shows.
            holder.itemView.setOnClickListener { onClick(poi) }
        }

        override fun getItemCount() = items.size
    }
}
