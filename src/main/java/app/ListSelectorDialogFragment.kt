package app

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.widget.SearchView
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.MutableLiveData
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import common.ItemListView
import core.RpcParam
import hr.telleza.android.ae.core.elements.ElementActionHandler
import hr.telleza.android.jimba.mUCI.si.R
import o.Action
import o.ActionListSelectorListener
import o.AustraliaAccountParserTemplate
import o.ClientProvider
import o.DialogActionListSelectorBinding
import o.SelectableItem

/**
 * The list selector a screen's ActionListSelectorDialog ([action]) opens (AdaptiveActivity), bound
 * through o.DialogActionListSelectorBinding, which it listens to: its title, a search box, its items
 * and the select button. The items are the server's list that the action's leading item names
 * (getListElements), readCount at a time, the next page once the last item is shown; with a search
 * hint the search box shows it, and typing narrows the loaded items to those whose text holds it. A
 * tap picks an item; Select runs the action's secondary item with the picked item's value under the
 * action's key (its extra) through the screen the action came from ([actionFragment]), and closes;
 * back closes.
 */
class ListSelectorDialogFragment : DialogFragment(), ActionListSelectorListener, ActionListSelectorListener.ItemHandler {
    lateinit var action: AustraliaAccountParserTemplate

    var actionFragment: ActionFragment? = null

    // A loaded list element as the binding reads an item.
    inner class Item(val element: ListElement) : SelectableItem {
        override val key: String get() = this@ListSelectorDialogFragment.action.extra.orEmpty()
        override val isSelected: Boolean get() = selectedItem === this
        override val action: Action? get() = this@ListSelectorDialogFragment.action.secondaryItem
    }

    private val items = mutableListOf<Item>()
    private var query = ""
    private var loading = false
    private var complete = false

    override val dialogAction = MutableLiveData<Any>(this)
    override var selectedItem: Any? = null
    override val selectorDialog get() = action
    override val actionHandler get() = actionFragment?.let { ElementActionHandler(it.presenterContext) }

    override fun select(item: Any?) {
        selectedItem = item
        adapter.notifyDataSetChanged()
    }

    override fun valueText(item: SelectableItem) = (item as Item).element.extra.orEmpty()

    override fun onBack() = dismiss()

    private fun shown() = items.filter { it.element.description.orEmpty().contains(query, true) }

    private val adapter = object : RecyclerView.Adapter<ItemListView.Holder>() {
        override fun getItemCount() = shown().size

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
            ItemListView.Holder(LayoutInflater.from(parent.context).inflate(android.R.layout.simple_list_item_activated_2, parent, false))

        override fun onBindViewHolder(holder: ItemListView.Holder, position: Int) {
            val item = shown()[position]
            holder.itemView.findViewById<TextView>(android.R.id.text1).text = item.element.description
            holder.itemView.findViewById<TextView>(android.R.id.text2).text = item.element.subtitle
            holder.itemView.isActivated = item.isSelected
            holder.itemView.setOnClickListener { select(item) }
            if (position == itemCount - 1) loadNext()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NO_TITLE, R.style.AppTheme_Dialog)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = DialogActionListSelectorBinding(null, inflater.inflate(R.layout.dialog_action_list_selector, container, false))
        binding.setListener(this)
        binding.title.text = action.dialogTitle
        binding.mHeader.text = action.selectLabel
        binding.list.layoutManager = LinearLayoutManager(inflater.context)
        binding.list.adapter = adapter
        binding.searchView.visibility = if (action.hint == null) View.GONE else View.VISIBLE
        binding.searchView.queryHint = action.hint?.hintText
        binding.searchView.setOnQueryTextListener(object : SearchView.OnQueryTextListener {
            override fun onQueryTextSubmit(text: String?) = false
            override fun onQueryTextChange(text: String?): Boolean {
                query = text.orEmpty()
                adapter.notifyDataSetChanged()
                return true
            }
        })
        loadNext()
        return binding.root
    }

    override fun onStart() {
        super.onStart()
        dialog?.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
    }

    // Asks the server for the next page of the list on a background thread and shows it; a page
    // shorter than readCount is the last. A failed request is shown as a message.
    private fun loadNext() {
        val request = action.leadingItem ?: return
        val screen = activity as? AdaptiveActivity ?: return
        val client = (screen.application as? ClientProvider)?.rpcClient() ?: return
        if (loading || complete) return
        loading = true
        val params = listOf(
            RpcParam("name", request.tag), RpcParam("offset", items.size), RpcParam("limit", action.readCount),
            RpcParam("properties", request.params.orEmpty().map { RpcParam(it.label ?: "", it.value) })
        )
        screen.readModel(client, "getListElements", params, onFailure = { loading = false }) { page: ListElements ->
            loading = false
            complete = page.elements.size < action.readCount
            items += page.elements.map(::Item)
            adapter.notifyDataSetChanged()
        }
    }
}
