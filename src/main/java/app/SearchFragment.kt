/*
 * Shows a popup list of items in a RecyclerView, marking the item whose id equals selectedId as
 * selected and, when a hint is supplied, showing a search view that filters the adapter as the
 * query text changes. An item click raises the gate flag once and notifies the callbacks
 * registered on it.
 */
package app

import android.os.Bundle
import android.view.View
import androidx.appcompat.widget.SearchView

class SearchFragment : BindingFragment<SearchBinding>(), ListItemAdapter.OnItemClickListener, SearchView.OnQueryTextListener {

    lateinit var items: List<ListItem>
    @JvmField var hint: DialogHint? = null
    @JvmField var selectedId: String? = null
    @JvmField var onItemSelected: ((ListItem) -> Unit)? = null
    @JvmField var caption: String? = null
    @JvmField var subtitle: String? = null
    @JvmField var title: String? = null
    @JvmField val gate: ObservableFlag = ObservableFlag(false)

    /**
     * Built on first access, so items must be assigned and the fragment attached to a context
     * before the adapter is first read.
     */
    @JvmField val adapter: Lazy<ListItemAdapter> = lazy {
        ListItemAdapter(
            requireContext(), items, this)
    }

    override fun onViewReady(savedInstanceState: Bundle?) {
        binding.bindTo(this)
        selectedId?.also {
            // Only the first matching item is marked, and only when it is a SelectableListItem; no
            // match leaves everything unselected.
            items.firstOrNull { item -> item.id == selectedId }?.let { item ->
                (item as? SelectableListItem)?.isSelected = true
            }
        }

        binding.recyclerView.setAdapter(adapter.value)

        // Without a hint the search view keeps its layout visibility and no query listener is
        // attached.
        hint?.also { dialogHint ->
            binding.searchView.let {
                it.visibility = View.VISIBLE
                it.setOnQueryTextListener(this)
                it.queryHint = dialogHint.hintText ?: ""
            }
        }

        binding.bottomView.setBottomView(binding.recyclerView)
    }

    override fun layoutId() = R.layout.popup_list
    override fun onItemClick(value: String) {
        // Raises the flag only once and then tells its observers.
        if (!gate.value)
            gate.value = true
        else
            return

        // The callbacks are read under the gate's lock; when none are registered the click ends
        // without notifying anything.
        val callbacks = synchronized(gate) {
            gate.callbacks
                ?: return
        }
        callbacks.notifyChanged(gate, 0)
    }

    override fun onQueryTextSubmit(query: String?): Boolean {
        // Clearing focus hides the keyboard, and returning true marks the submit as handled so the
        // search view takes no default action.
        binding.searchView.clearFocus()
        return true
    }

    override fun onQueryTextChange(newText: String?): Boolean {
        adapter.value.getFilter().filter(newText)
        return true
    }
}
