/*
 * Implements PagerConnector on a PagerView whose pages come from a RecyclerView adapter supplied
 * by the page data. Data observers and page listeners are wrapped in adapter objects that are
 * returned as opaque handles; the matching detach methods cast those handles back. State observers
 * are unsupported: attaching returns null and detaching does nothing.
 */
package app

import androidx.recyclerview.widget.RecyclerView
import common.ItemListView
import o.Pager
import shared.PagerView

class PagerBinding<ITEM_TYPE, HOLDER_TYPE : ItemListView.Holder> constructor(viewPager: PagerView) : PagerConnector() {

    private var currentHolder: ItemPagerData<ITEM_TYPE, HOLDER_TYPE>? = null
    private val viewPager: PagerView = viewPager

    override fun getCurrentItem(): Int {
        return viewPager.currentPosition
    }

    override fun setCurrentItem(position: Int) {
        viewPager.setCurrentItem(position)
    }

    override fun prepare() {
        viewPager.offscreenPageLimit = 2
    }

    override fun getItemCount(): Int {
        // Reports 0 while no adapter is set.
        return viewPager.adapter?.getItemCount() ?: 0
    }

    override fun setPagerData(pageAdapterData: PagerData) {
        // An unchecked cast: any PagerData other than ItemPagerData throws ClassCastException.
        // Observers attached before this call stay on the previous adapter, so attach data
        // observers afterwards.
        currentHolder = pageAdapterData as ItemPagerData<ITEM_TYPE, HOLDER_TYPE>
        viewPager.adapter = pageAdapterData.adapter
    }

    /**
     * Without an adapter the wrapper is still returned but never registered.
     */
    override fun attachDataObserver(observer: PagerConnector.DataObserver): Any {
        val adapter = PageObserverAdapter(observer)

        viewPager.adapter?.let { it.registerAdapterDataObserver(adapter) }
        return adapter
    }

    override fun attachStateObserver(observer: PagerConnector.StateObserver): Any? {
        return null
    }

    override fun detachStateObserver(holder: Any) {
        // no-op
    }

    override fun attachPageListener(listener: Pager.PageChangeListener): Any {
        val adapter = PageListenerAdapter(listener)
        viewPager.pageCallbacks.callbacks.add(adapter)
        return adapter
    }

    /**
     * The handle must be the object returned by attachPageListener, or the cast throws.
     */
    override fun detachPageListener(call: Any) {
        viewPager.pageCallbacks.callbacks.remove(call as PagerView.PageChangeCallback)
    }

    /**
     * Unregisters from whichever adapter is current, which must be the one the observer was
     * registered on.
     */
    override fun detachDataObserver(observer: Any) {
        val dataObserver = observer as RecyclerView.AdapterDataObserver
        viewPager.adapter?.let { it.unregisterAdapterDataObserver(dataObserver) }
    }
}
