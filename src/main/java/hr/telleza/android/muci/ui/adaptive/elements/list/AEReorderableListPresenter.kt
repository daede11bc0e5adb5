package hr.telleza.android.muci.ui.adaptive.elements.list

import android.view.LayoutInflater
import android.view.ViewConfiguration
import android.view.ViewGroup
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.LinearLayoutManager
import hr.telleza.android.ae.core.elements.interactive.AEInteractiveValueAbstractPresenter
import java.util.ArrayList
import java.util.Collections
import o.ActionListener
import o.DataBindingHelper
import o.ItemMoveCallback
import o.ListAdapterData
import o.ListBinding
import o.ListDividerDecoration
import o.ListElementModel
import o.PresenterContext
import o.RecyclingListView
import o.ReorderableListAdapter
import o.ReorderableViewHolder
import o.TouchGestureDetector

class AEReorderableListPresenter(context: PresenterContext, element: ListElementModel, viewGroup: ViewGroup) :
    AEInteractiveValueAbstractPresenter<ListElementModel>(context, element, viewGroup), ActionListener {

    override val isReorderEnabled = true

    private lateinit var adapter: ReorderableListAdapter

    override var binding: ListBinding

    override fun binding(): ViewDataBinding = binding

    init {
        // Inflated in init rather than initialize(), so getBinding() already has a view when the
        // base class asks for it.
        binding = DataBindingHelper.inflate(
            LayoutInflater.from(context.context), 2131558512, viewGroup, false
        )
    }

    /**
     * Rebuilt from the adapter's current order on every read and joined with element.separator. A
     * null text becomes an empty entry, so the entry count still equals the item count. For
     * example, items A, B, C with separator "," read "C,A,B" after C is dragged to the top.
     * Reading this before initialize() throws, because adapter is lateinit.
     */
    override var value: String?
        get() = adapter.items.joinToString(element.separator) { it.text ?: "" }
        set(value) {
        }

    override fun initialize() {
        super.initialize()
        val adapterData = ListAdapterData(element.items, false, null, null)
        adapter = ReorderableListAdapter(context, element.template, 1, adapterData, null, null, null, false, true)
        val layoutManager = LinearLayoutManager(context.context)
        val itemMoveCallback = ItemMoveCallback(dragCallback)
        val recyclerView = binding.recyclerView
        recyclerView.setLayoutManager(layoutManager)
        recyclerView.addItemDecoration(ListDividerDecoration(context.context))
        recyclerView.setAdapter(adapter)

        // Attach the drag helper to the list, detaching it from any previous one first
        if (itemMoveCallback.recyclerView !== recyclerView) {
            // Teardown of the previous view removes the decoration, touch and child-attach
            // listeners, clears pending recover animations, and recycles the velocity tracker.
            // After that, the old view no longer routes gestures here.
            if (itemMoveCallback.recyclerView != null) {
                itemMoveCallback.recyclerView.removeItemDecoration(itemMoveCallback)
                val previousView = itemMoveCallback.recyclerView
                val touchListener = itemMoveCallback.touchListener
                previousView.onItemTouchListeners.remove(touchListener)
                if (previousView.interceptingTouchListener === touchListener) {
                    previousView.interceptingTouchListener = null
                }
                itemMoveCallback.recyclerView.childAttachListeners?.remove(itemMoveCallback)
                for (index in itemMoveCallback.recoverAnimations.size - 1 downTo 0) {
                    val animation = itemMoveCallback.recoverAnimations[0]
                    itemMoveCallback.callback.clearView(itemMoveCallback.recyclerView, animation.viewHolder)
                }
                itemMoveCallback.recoverAnimations.clear()
                itemMoveCallback.selected = null
                itemMoveCallback.activePointerId = -1
                val velocityTracker = itemMoveCallback.velocityTracker
                if (velocityTracker != null) {
                    velocityTracker.recycle()
                    itemMoveCallback.velocityTracker = null
                }
                val gestureListener = itemMoveCallback.gestureListener
                if (gestureListener != null) {
                    gestureListener.active = false
                    itemMoveCallback.gestureListener = null
                }
                if (itemMoveCallback.gestureDetector != null) {
                    itemMoveCallback.gestureDetector = null
                }
            }
            // Assigned before the null check, so a null view leaves the helper fully detached.
            itemMoveCallback.recyclerView = recyclerView
            if (recyclerView != null) {
                val resources = recyclerView.resources
                itemMoveCallback.swipeEscapeVelocity = resources.getDimension(2131165359)
                itemMoveCallback.maxSwipeVelocity = resources.getDimension(2131165358)
                // The drag start threshold follows the platform touch slop for this view's
                // context.
                itemMoveCallback.slop = ViewConfiguration.get(itemMoveCallback.recyclerView.context).scaledTouchSlop
                itemMoveCallback.recyclerView.addItemDecoration(itemMoveCallback)
                itemMoveCallback.recyclerView.onItemTouchListeners.add(itemMoveCallback.touchListener)
                val attachedView = itemMoveCallback.recyclerView
                // The listener list is created lazily on first use.
                if (attachedView.childAttachListeners == null) {
                    attachedView.childAttachListeners = ArrayList()
                }
                attachedView.childAttachListeners.add(itemMoveCallback)
                itemMoveCallback.gestureListener = itemMoveCallback.GestureListener()
                itemMoveCallback.gestureDetector =
                    TouchGestureDetector(itemMoveCallback.recyclerView.context, itemMoveCallback.gestureListener)
            }
        }

        // Each element action is published on the MAIN channel once per initialize() call, in list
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
    override fun onActionCompleted(id: String, result: String?) {
    }

    override fun onActionFailure(id: String, message: String?) {
    }

    private val dragCallback = object : ItemMoveCallback.DragCallback(3) {
        override fun onMove(
            recyclerView: RecyclingListView,
            source: RecyclingListView.Holder,
            target: RecyclingListView.Holder
        ): Boolean {
            val fromPosition = source.ownerHolder?.adapterPositionOf(source) ?: -1
            val toPosition = target.ownerHolder?.adapterPositionOf(target) ?: -1
            // Swapping the backing list on each move step keeps adapter.items in step with the
            // rows on screen, which is what value reads. notifyItemMoved then animates the row
            // without rebinding it.
            Collections.swap(adapter.items, fromPosition, toPosition)
            adapter.observable.notifyItemMoved(fromPosition, toPosition)
            return true
        }

        // Swipes cause no change to the items.
        override fun onSwiped(viewHolder: RecyclingListView.Holder) {
        }

        override fun onSelectedChanged(target: RecyclingListView.Holder?, actionState: Int) {
            super.onSelectedChanged(target, actionState)

            // 2: the item is being dragged
            if (actionState == 2) {
                (target as? ReorderableViewHolder)?.setDragging(true)
            }
        }

        // Called when a drag ends or is cancelled. It undoes the dragging state set in
        // onSelectedChanged, so a row never stays highlighted.
        override fun clearView(recyclerView: RecyclingListView, viewHolder: RecyclingListView.Holder) {
            super.clearView(recyclerView, viewHolder)

            (viewHolder as? ReorderableViewHolder)?.setDragging(false)
        }
    }
}
