package o

import androidx.recyclerview.widget.RecyclerView
import app.PageListenerAdapter
import common.ItemListView
import shared.PagerView

/**
 * A swipeable pager (shared.PagerView) as the page dots follow it (o.Pager): its pages, the shown one,
 * its page changes and its adapter's data changes; an adapter observer hears of the adapter the pager
 * has when it is added.
 */
class PagerWrapper<ITEM, HOLDER : ItemListView.Holder>(private val pager: PagerView) : Pager {

    private val pageCallbacks = mutableMapOf<Pager.PageChangeListener, PagerView.PageChangeCallback>()
    private val dataObservers = mutableMapOf<Pager.DataSetInvalidatedListener, RecyclerView.AdapterDataObserver>()

    override fun getPages(): Int = pager.adapter?.itemCount ?: 0

    override fun getCurrentPage(): Int = pager.currentPosition

    override fun addPageChangeListener(listener: Pager.PageChangeListener) {
        val callback = PageListenerAdapter(listener)
        pageCallbacks[listener] = callback
        pager.pageCallbacks.callbacks.add(callback)
    }

    override fun removePageChangeListener(listener: Pager.PageChangeListener) {
        pageCallbacks.remove(listener)?.let { pager.pageCallbacks.callbacks.remove(it) }
    }

    // Registered with the adapter the pager has now.
    override fun addDataSetInvalidatedListener(listener: Pager.DataSetInvalidatedListener) {
        val observer = object : RecyclerView.AdapterDataObserver() {
            override fun onChanged() = listener.onDataSetInvalidated()

            override fun onItemRangeChanged(positionStart: Int, itemCount: Int) = listener.onDataSetInvalidated()

            override fun onItemRangeInserted(positionStart: Int, itemCount: Int) = listener.onDataSetInvalidated()

            override fun onItemRangeRemoved(positionStart: Int, itemCount: Int) = listener.onDataSetInvalidated()
        }
        dataObservers[listener] = observer
        pager.adapter?.registerAdapterDataObserver(observer)
    }

    override fun removeDataSetInvalidatedListener(listener: Pager.DataSetInvalidatedListener) {
        dataObservers.remove(listener)?.let { pager.adapter?.unregisterAdapterDataObserver(it) }
    }

    override fun addAdapterObserver(observer: Pager.AdapterObserver) {
        if (pager.adapter != null) observer.onAdapterChanged()
    }

    override fun removeAdapterObserver(observer: Pager.AdapterObserver) {
    }
}
