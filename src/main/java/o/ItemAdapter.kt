package o

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import common.ItemListView

class ItemAdapter<ITEM_TYPE, VH : ItemListView.Holder>(
        private val callbacks: Delegate) :
        RecyclerView.Adapter<ItemListView.Holder>() {

    /**
     * The adapter itself never adds or removes items; its owner changes this list and tells the
     * notifier, and the count follows whatever this list holds.
     */
    val items: MutableList<ITEM_TYPE> = ArrayList()

    val notifier = Notifier()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ItemListView.Holder {
        return callbacks.onCreateViewHolder(parent, viewType)
    }

    override fun getItemCount(): Int {
        return items.size
    }

    override fun getItemViewType(position: Int): Int {
        // A null from the callbacks falls back to the base view type.
        return callbacks.getViewType(position) ?: super.getItemViewType(position)
    }

    override fun onBindViewHolder(holder: ItemListView.Holder, position: Int) {
        callbacks.onBindViewHolder(holder, position)
    }

    interface Delegate {
        fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ItemListView.Holder
        fun onBindViewHolder(holder: ItemListView.Holder, id: Int): Unit
        fun getViewType(position: Int): Int?
    }

    /** Tells the list that shows the items which of them changed. */
    inner class Notifier {
        fun notifyChanged() = notifyDataSetChanged()

        fun notifyRangeChanged(start: Int, count: Int) = notifyItemRangeChanged(start, count)

        fun notifyRangeRemoved(start: Int, count: Int) = notifyItemRangeRemoved(start, count)
    }

}
