/*
 * Binds a checkable list row into an ItemRadioBinding and applies clicks to a shared
 * SelectionState. bind picks the start or end check button, shows the icons and label, and records
 * a checked row's token in the state. onItemClick resolves the adapter position, toggles the row
 * under single- or multi-choice rules, then notifies the state's listeners and refreshes it.
 * create inflates the layout and builds the holder.
 */
package o

import android.content.Context
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.ViewDataBinding
import hr.telleza.android.jimba.mUCI.si.R

class SelectableItemViewHolder(
    context: Context,
    @JvmField protected var binding: ItemRadioBinding,
    private val state: SelectionState,
) : BindingViewHolder(context, binding, null) {

    override fun getBinding(): ViewDataBinding = binding

    override fun bind(item: ListItem?, position: Int
    ) {
        val row = item as DetailedListItem?
        super.bind(row, position)

        val checkable = row as? CheckableItem
        if (checkable != null) {
            // Position -1 uses the start button; any other value uses the end button.
            val button =
                if (checkable.position == -1) binding.checkboxStart else binding.checkboxEnd
            button.visibility = View.VISIBLE

            val isChecked = checkable.checked
            // Only checked rows write pendingToken, so unchecked rows leave the last recorded
            // token in place.
            if (isChecked) {
                state.pendingToken = checkable.token
            }
            button.isChecked = isChecked

            if (checkable.style == 0) {
                button.setButtonDrawable(R.drawable.ic_radio_selector)
            }
        } else {
            // A row that is not checkable still shows an unchecked radio at the start.
            binding.checkboxStart.visibility = View.VISIBLE
            binding.checkboxStart.isChecked = false
            binding.checkboxStart.setButtonDrawable(R.drawable.ic_radio_selector)
        }

        if (row != null) {
            val startOptions = row.startOptions
            if (startOptions != null) {
                BindingAdapters.setOptions(binding.startIcon, startOptions, null, null, false)
                binding.startIcon.visibility = View.VISIBLE
            } else {
                binding.startIcon.visibility = View.GONE
            }

            val endOptions = row.endOptions
            if (endOptions != null) {
                BindingAdapters.setOptions(binding.endIcon, endOptions, null, null, false)
                binding.endIcon.visibility = View.VISIBLE
            } else {
                binding.endIcon.visibility = View.GONE
            }

            val label = binding.label
            // Codes 0 to 3 map to center, end, top and bottom; any other code, such as 5, falls
            // back to START.
            val gravity = when (row.gravityCode) {
                1 -> Gravity.END
                2 -> Gravity.TOP
                3 -> Gravity.BOTTOM
                0 -> Gravity.CENTER
                else -> Gravity.START
            }
            label.gravity = gravity
            label.visibility = if (row.endLabel != null) View.VISIBLE else View.GONE

            // The footer is hidden only when the start text is blank and the end text is present
            if (row.startLabel.text.isBlank() &&
                row.endLabel?.text.isNullOrBlank() == false
            ) {
                binding.footer.visibility = View.GONE
            }
        }
    }

    fun onItemClick() {
        EventTracker.track(context, clickEvent)

        // With no resolver or no resolvable position the result is -1, and the click ends after
        // the event is tracked.
        val position = positionResolver?.resolve(this) ?: -1
        if (position == -1) {
            return
        }

        val dataSource = state.data
        val model = state.items[position] as? CheckableItem ?: return
        val singleChoice = state.singleChoice

        val canToggle = if (singleChoice) {
            // In single choice every checkable row is cleared first and the clicked one is then
            // set checked, so clicking it again keeps it checked.
            dataSource?.items?.forEach { listItem ->
                val otherCheckable = listItem as? CheckableItem
                otherCheckable?.checked = false
            }
            true
        } else {
            // An unchecked item may only be checked while the selection limit is not reached
            val checkedCount = dataSource?.items?.count { it is CheckableItem && it.checked } ?: 0
            val maxSelection = state.maxSelection
            // Example: with maxSelection 3 and three rows checked, an unchecked row cannot be
            // checked, but a checked row can still be unchecked.
            model.checked || maxSelection == null || checkedCount < maxSelection
        }

        if (canToggle) {
            val currentlyChecked = model.checked
            model.checked = if (!state.singleChoice) !currentlyChecked else true
        } else {
            // A blocked toggle only sets the listener's flag and leaves the item unchanged.
            state.listener?.setFlag(true)
        }

        state.changeListener?.notifyChanged()
        state.refresh()

        // Counted again after the toggle, so the listener gets the new total, for example 2 after
        // checking a second row.
        val checkedCount = state.data?.items?.count { it is CheckableItem && it.checked } ?: 0
        model.key?.let {
            state.listener?.onEvent(it, checkedCount)
        }
    }

    companion object {
        fun create(
            context: Context,
            state: SelectionState,
            container: ViewGroup
        ): SelectableItemViewHolder {
            val inflater = LayoutInflater.from(context)
            val binding = ItemRadioBinding.inflate(inflater, container)
            return SelectableItemViewHolder(context, binding, state)
        }
    }
}
