package o

import android.view.ViewGroup

class ItemAdapter<ITEM_TYPE, VH : ItemList.Holder>(
        private val callbacks: Callbacks<VH>) :
        ItemList.AdapterBase<VH>() {

    /**
     * Typed as read-only List, so the adapter itself never adds or removes items; the count
     * follows whatever this list holds.
     */
    val items: List<ITEM_TYPE> = ArrayList()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): VH {
        return callbacks.createViewHolder(parent, viewType)
    }

    override fun getItemCount(): Int {
        return items.size
    }

    override fun getItemViewType(position: Int): Int {
        // A null from the callbacks falls back to the base view type.
        return callbacks.itemViewType(position) ?: super.getItemViewType(position)
    }

    override fun onBindViewHolder(holder: VH, position: Int) {
        callbacks.bindViewHolder(holder, position)
    }

    interface Callbacks<VH : ItemList.Holder> {
        fun createViewHolder(parent: ViewGroup, viewType: Int): VH
        fun bindViewHolder(holder: VH, position: Int): Unit
        fun itemViewType(position: Int): Int?
    }

}
