/*
 * Horizontal list view that is backed by its own ItemAdapter. Items, listener and checked state
 * all go through that adapter, and setItems triggers a refresh.
 */
package o

import android.content.Context
import android.util.AttributeSet
import androidx.recyclerview.widget.LinearLayoutManager

class SelectableListView : RecyclerView {
  lateinit var itemAdapter: ItemAdapter

  constructor(context: Context) : this(context, null)
  constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)
  constructor(context: Context, attrs: AttributeSet?, defStyle: Int) : super(context, attrs, defStyle) {
    layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
    // Created here so setListener and the other methods can use itemAdapter right away.
    itemAdapter = ItemAdapter(context)
    adapter = itemAdapter
  }

  fun setListener(listener: ItemAdapter.ItemListener) {
    itemAdapter.itemListener = listener
  }

  fun setItems(items: List<ListItem>) {
    itemAdapter.items = items
    itemAdapter.notifier.notifyChanged()
  }

  fun getLabels(): List<String> = itemAdapter.items.map { rec -> rec.label }

  /**
   * Checks each adapter checkbox whose tag equals one of the labels and unchecks all the others,
   * so an empty list clears every box.
   */
  fun setCheckedLabels(labels: List<String>) {
    itemAdapter.checkBoxes.forEach { rec ->
      rec.isChecked = labels.contains(rec.tag)
    }
  }
}
