/*
 * Feeds entries to an ItemAdapter. submitList keeps the entries, adds each entry's item to the
 * adapter's items, then tells the adapter to redraw.
 */
package app

import android.view.View

class AdapterListBinding<VIEW_TYPE : View, ITEM_TYPE>(
    private val adapter: ItemAdapter<VIEW_TYPE>
) : ListBinding<ITEM_TYPE, ListItems.Entry<VIEW_TYPE, ITEM_TYPE>>() {

    private var currentItems = listOf<ListItems.Entry<VIEW_TYPE, ITEM_TYPE>>()

    fun submitList(list: List<ListItems.Entry<VIEW_TYPE, ITEM_TYPE>>) {
        currentItems = list
        adapter.items.addAll(list.map { it.item })
        adapter.notifyDataSetChanged()
    }
}
