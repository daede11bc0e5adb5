/*
 * Shows a list of currencies in a RecyclerView, lets the user pick one and narrows the list by a
 * text query. The adapter keeps originalItems unchanged and shows items, a mutable copy that
 * ItemFilter replaces with its results. A click goes through ItemViewHolder.applySelection, which
 * updates the selected flags on the shared currency objects and passes the chosen name to the
 * SelectionListener. Setting items or filtered redraws the whole list.
 */
package app

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.Filter
import android.widget.Filterable

import androidx.recyclerview.widget.RecyclerView

import java.text.Normalizer
import java.util.Locale

class CurrencyAdapter(
    private val context: Context,
    val originalItems: List<CurrencySpec>,
    private val listener: SelectionListener
) : RecyclerView.Adapter<RecyclerView.ViewHolder>(), Filterable {
    /**
     * True while items holds a filter result rather than the full list.
     */
    var filtered = false
        set(value) {
            field = value
            notifyDataSetChanged()
        }
    private var filter: ItemFilter? = null

    var items: MutableList<CurrencySpec> = ArrayList()
        set(value) {
            field = value
            notifyDataSetChanged()
        }

    init {
        // Assigned through the setter, so the list is a shallow copy: items and originalItems hold
        // the same currency objects.
        items = originalItems.toMutableList()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding = ItemBinding.inflate(LayoutInflater.from(context), parent)
        return ItemViewHolder(
            binding,
            this
        )
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = (holder as ItemViewHolder)
        val currency = items[position]

        item.binding.apply {
            prepare()
            title.apply {
                val padding = context.resources.getDimensionPixelSize(R.dimen.default_offset)
                val labelData = currency.labelData
                // A formatted labelData takes precedence over the plain label.
                val name: CharSequence? = if (labelData != null) {
                    LabelFormatter.getInstance().format(labelData)
                } else {
                    currency.label
                }
                setText(name)
                // When details is set, it is loaded as an image and placed as the first of the
                // title's compound drawables, spaced by the default offset.
                currency.details?.let { image ->
                    ImageLoader.with(context)
                        .load(image)
                        .into(null) { loaded ->
                            TextViewHelper.setDrawables(this, loaded.drawable, null, null, null)
                            compoundDrawablePadding = padding
                        }
                }
                if (currency is SelectableCurrencySpec) {
                    isChecked = currency.selected
                }
                setOnClickListener { ItemViewHolder.applySelection(item) }
            }
        }
    }

    override fun getItemCount(): Int = items.size

    /**
     * Created once and cached; its item list is a copy of items taken at the first call, so later
     * changes to items do not reach the filter.
     */
    override fun getFilter(): Filter = filter ?: ItemFilter(this, items).also {
        filter = it
    }

    class ItemViewHolder(
        val binding: ItemBinding,
        private val adapter: CurrencyAdapter
    ) : RecyclerView.ViewHolder(binding.root) {
        companion object {
            // Marks the clicked item as the only selected one and reports it to the listener.
            fun applySelection(holder: ItemViewHolder) {
                val adapter = holder.adapter
                val position = holder.absoluteAdapterPosition
                // A position of -1 means the holder is no longer bound to an item, so the click is
                // ignored.
                if (position == -1) return
                adapter.apply {
                    // Clearing originalItems first also deselects entries hidden by the current
                    // filter, because both lists share the same objects. Example: with items
                    // filtered to EUR and USD, a click at position 1 leaves USD as the only
                    // selected entry in the full list.
                    originalItems.forEach {
                        if (it is SelectableCurrencySpec) it.selected = false
                    }
                    items.forEachIndexed { index, it ->
                        if (it is SelectableCurrencySpec) {
                            if (position == index) {
                                it.selected = true
                                listener.onItemSelected(it.name)
                            } else {
                                it.selected = false
                            }
                        }
                    }
                    notifyDataSetChanged()
                }
            }
        }

    }

    private inner class ItemFilter(
        private val owner: CurrencyAdapter,
        originalItems: List<CurrencySpec>
    ) : Filter() {
        private var filteredItems: List<CurrencySpec> = ArrayList()
        private val allItems = ArrayList(originalItems)

        override fun performFiltering(query: CharSequence): FilterResults {
            val result = FilterResults()

            // An empty query returns every item. Otherwise an item matches when its lower-cased
            // label or name contains the lower-cased, accent-stripped query, so "é" becomes "e"
            // and matches "eur".
            filteredItems = if (query.isEmpty()) {
                allItems
            } else {
                allItems.filter {
                    // Lower-case the query and strip accents so it matches plain ASCII text.
                    val queryParsed = Normalizer.normalize(
                        query.toString().lowercase(Locale.getDefault()),
                        Normalizer.Form.NFD
                    ).replace("[^\\p{ASCII}]".toRegex(), "")
                    val nameContains =
                        it.label?.lowercase(Locale.getDefault())?.contains(queryParsed)
                            ?: false
                    nameContains || it.name.lowercase(Locale.getDefault()).contains(queryParsed)
                }
            }

            result.values = filteredItems
            result.count = filteredItems.size

            return result
        }

        override fun publishResults(query: CharSequence, result: FilterResults) {
            @Suppress("UNCHECKED_CAST") val filteredItems =
                result.values as MutableList<CurrencySpec>
            owner.apply {
                val adapter = this
                items.clear()
                items = filteredItems
                filtered = true
                // An empty query replaces the filter's list with a fresh copy of originalItems and
                // clears filtered.
                if (query.isEmpty()) {
                    adapter.items = adapter.originalItems.toMutableList()
                    filtered = false
                }
            }
        }
    }

    interface SelectionListener {
        fun onItemSelected(alias: String)
    }
}
