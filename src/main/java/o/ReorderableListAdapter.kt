package o

import android.util.TypedValue
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView

/**
 * The rows of a reorderable list (AEReorderableList): a row per item showing its text, kept in
 * the order the rows are dragged into.
 */
class ReorderableListAdapter(items: List<String>) : RecyclerView.Adapter<ReorderableViewHolder>() {

    /** A row's item: its text. */
    class Item(val text: String?)

    val items: MutableList<Item> = items.mapTo(mutableListOf()) { Item(it) }

    override fun getItemCount() = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ReorderableViewHolder {
        val row = TextView(parent.context)
        row.layoutParams = RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        val padding = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 16f, parent.resources.displayMetrics).toInt()
        row.setPadding(padding, padding, padding, padding)
        return ReorderableViewHolder(row)
    }

    override fun onBindViewHolder(holder: ReorderableViewHolder, position: Int) {
        holder.text.text = items[position].text
    }
}

/** A row of a reorderable list: its text, shaded while it is dragged. */
class ReorderableViewHolder(val text: TextView) : RecyclerView.ViewHolder(text) {
    fun setDragging(dragging: Boolean) {
        text.setBackgroundColor(if (dragging) 0x33000000 else 0)
    }
}
