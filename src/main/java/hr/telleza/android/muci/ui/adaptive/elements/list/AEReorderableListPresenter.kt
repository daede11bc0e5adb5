package hr.telleza.android.muci.ui.adaptive.elements.list

import android.view.LayoutInflater
import android.view.ViewConfiguration
import android.view.ViewGroup
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import hr.telleza.android.ae.core.elements.interactive.AEInteractiveValueAbstractPresenter
import java.util.Collections
import androidx.databinding.DataBindingUtil as DataBindingHelper
import o.ListBinding
import o.ListDividerDecoration
import o.ListElementModel
import o.PresenterContext
import o.ReorderableListAdapter
import o.ReorderableViewHolder
import o.separator

class AEReorderableListPresenter(context: PresenterContext, element: ListElementModel, viewGroup: ViewGroup) :
    AEInteractiveValueAbstractPresenter<ListElementModel>(context, element, viewGroup) {

    val isReorderEnabled = true

    private lateinit var adapter: ReorderableListAdapter

    override var binding: ListBinding

    override fun binding(): ViewDataBinding = binding

    init {
        // Inflated in init rather than setupList(), so getBinding() already has a view when the
        // base class asks for it.
        binding = DataBindingHelper.inflate(
            LayoutInflater.from(context.context), 2131558512, viewGroup, false
        )
    }

    /**
     * Rebuilt from the adapter's current order on every read and joined with element.separator. A
     * null text becomes an empty entry, so the entry count still equals the item count. For
     * example, items A, B, C with separator "," read "C,A,B" after C is dragged to the top.
     * Reading this before setupList() throws, because adapter is lateinit.
     */
    override fun getValue(): String? =
        adapter.items.joinToString(element.separator) { it.text ?: "" }
    override fun setValue(value: String?) {
        }

    override fun setupList() {
        super.setupList()
        val adapterData = element.items.orEmpty()
        adapter = ReorderableListAdapter(adapterData)
        val layoutManager = LinearLayoutManager(context.context)
        val itemMoveCallback = ItemTouchHelper(dragCallback)
        val recyclerView = binding.recyclerView
        recyclerView.setLayoutManager(layoutManager)
        recyclerView.addItemDecoration(ListDividerDecoration(context.requireContext()))
        recyclerView.setAdapter(adapter)

        // Attach the drag helper to the list, detaching it from any previous one first
        itemMoveCallback.attachToRecyclerView(recyclerView)

        // Each element action is published on the MAIN channel once per setupList() call, in list
        // order.
        element.actions?.forEach { action ->
            context.eventBus().channel("MAIN").publish(context, this, action)
        }
    }

    override fun onShown() {
        super.onShown()
        // Announces on SCREEN_LIFECYCLE every time the element is shown, not only the first time.
        context.eventBus().channel("SCREEN_LIFECYCLE").publish(context, this, "SCREEN_SHOWN")
    }

    /**
     * Action results need no follow-up here.
     */
    fun onActionCompleted(id: String, result: String?) {
    }

    fun onActionFailure(id: String, message: String?) {
    }

    private val dragCallback = object : ItemTouchHelper.SimpleCallback(3, 0) {
        override fun onMove(
            recyclerView: RecyclerView,
            source: RecyclerView.ViewHolder,
            target: RecyclerView.ViewHolder
        ): Boolean {
            val fromPosition = source.absoluteAdapterPosition
            val toPosition = target.absoluteAdapterPosition
            // Swapping the backing list on each move step keeps adapter.items in step with the
            // rows on screen, which is what value reads. notifyItemMoved then animates the row
            // without rebinding it.
            Collections.swap(adapter.items, fromPosition, toPosition)
            adapter.notifyItemMoved(fromPosition, toPosition)
            return true
        }

        // Swipes cause no change to the items.
        override fun onSwiped(viewHolder: RecyclerView.ViewHolder, direction: Int) {
        }

        override fun onSelectedChanged(target: RecyclerView.ViewHolder?, actionState: Int) {
            super.onSelectedChanged(target, actionState)

            // 2: the item is being dragged
            if (actionState == 2) {
                (target as? ReorderableViewHolder)?.setDragging(true)
            }
        }

        // Called when a drag ends or is cancelled. It undoes the dragging state set in
        // onSelectedChanged, so a row never stays highlighted.
        override fun clearView(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder) {
            super.clearView(recyclerView, viewHolder)

            (viewHolder as? ReorderableViewHolder)?.setDragging(false)
        }
    }
}
