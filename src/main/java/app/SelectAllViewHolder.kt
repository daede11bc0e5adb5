/*
 * View holder for a "select all" row that reads the selection state of the section locker's item
 * list. On bind it shows the item's search text when every selectable item is selected and
 * otherwise its fallback text. When the item has search text, a click dispatches the holder's
 * event, sets every SelectableItem to the opposite of the current all-selected state, notifies the
 * adapter and refreshes the locker.
 */
package app

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.databinding.ViewDataBinding

class SelectAllViewHolder(
    context: Context?,
    protected var binding: ItemSelectAllBinding,
    private val sectionLocker: SectionLocker?
) :
    BindingViewHolder<SelectAllItem, ItemSelectAllBinding>(context, binding, null) {

    override fun viewBinding(): ViewDataBinding {
        return binding
    }

    override fun bind(item: SelectAllItem?, position: Int) {
        super.bind(item, position)

        val view = binding.selectAllText as TextView

        val text =
            if (currentItem?.searchText != null && allSelected()) currentItem?.searchText else currentItem?.fallbackText

        BindingAdapters.setText(view, text)

        if (item?.searchText != null) {
            SingleEvents.onClick(binding.selectAllText, 1001L) {
                updateSelection(this, isAllSelected(this))
            }
        }
    }

    // True when no selectable item is left unselected.
    private fun allSelected(): Boolean {
        // A null locker, item list or item collection also counts as all selected, because the
        // chain then ends in null.
        return sectionLocker?.itemList?.items?.find {
            (it as? SelectableItem)?.selected == false
        } == null
    }


    companion object {

        fun create(context: Context?, parent: ViewGroup, sectionLocker: SectionLocker?): SelectAllViewHolder {
            val binding = ItemSelectAllBinding.inflate(LayoutInflater.from(context), parent)
            return SelectAllViewHolder(context, binding, sectionLocker)
        }

        fun isAllSelected(viewHolder: SelectAllViewHolder): Boolean {
            return viewHolder.allSelected()
        }

        fun updateSelection(viewHolder: SelectAllViewHolder, allSelected: Boolean) {
            EventDispatcher.dispatch(viewHolder.owner(), viewHolder.event)
            viewHolder.sectionLocker?.apply {
                itemList?.items?.forEach {
                    if (it is SelectableItem) {
                        // Example: with all three items selected, every item becomes unselected;
                        // with two of three selected, all three become selected.
                        it.selected = !allSelected
                    }
                }

                adapter.notifyChanged()
                refresh()
            }
        }
    }
}
