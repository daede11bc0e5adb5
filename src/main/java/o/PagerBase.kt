/*
 * Abstract pager that adapts three listener interfaces to subclass-defined listener objects: each
 * add asks a create hook for a counterpart and stores it keyed by the caller's listener, and each
 * remove takes that counterpart out of its map and passes it to the matching dispose hook.
 * Subclasses choose the counterpart types through the type parameters and implement the adapter,
 * position, count and release members.
 */
package o

abstract class PagerBase<in ADAPTER_TYPE : PagerItemAdapter<ITEM_TYPE, out PagerBase.ItemHolder<ITEM_TYPE>>, ITEM_TYPE : Any, PAGE_CHANGED_LISTENER_TYPE, ADAPTER_CHANGED_LISTENER_TYPE, DATA_SET_OBSERVER_TYPE : Any> {

    open class ItemHolder<out T>(val item: T)

    /**
     * Keyed by the caller's object; adding the same listener twice replaces the stored counterpart
     * without passing the earlier one to the dispose hook.
     */
    private val pageChangeListeners = mutableMapOf<OnPageChangeListener, PAGE_CHANGED_LISTENER_TYPE>()
    private val adapterChangeListeners = mutableMapOf<AdapterChangeListener, ADAPTER_CHANGED_LISTENER_TYPE>()
    private val dataSetObservers = mutableMapOf<DataSetObserver, DATA_SET_OBSERVER_TYPE>()

    abstract fun setAdapter(adapter: ADAPTER_TYPE?)

    abstract val currentItem: Int

    abstract val itemCount: Int

    abstract fun setCurrentPosition(position: Int)

    fun addOnPageChangeListener(listener: OnPageChangeListener) {
        // A null from the create hook stores nothing, so a later remove of that listener does
        // nothing.
        createPageChangeListener(listener)?.let { pageChangeListeners.put(listener, it) }
    }

    fun removeOnPageChangeListener(listener: OnPageChangeListener) {
        // Removing a listener that was never stored returns null and skips the dispose hook.
        pageChangeListeners.remove(listener)?.let { disposePageChangeListener(it) }
    }

    protected abstract fun createPageChangeListener(listener: OnPageChangeListener): PAGE_CHANGED_LISTENER_TYPE?
    protected abstract fun disposePageChangeListener(listener: PAGE_CHANGED_LISTENER_TYPE)

    fun addAdapterChangeListener(listener: AdapterChangeListener) {
        createAdapterChangeListener(listener)?.let { adapterChangeListeners.put(listener, it) }
    }

    fun removeAdapterChangeListener(listener: AdapterChangeListener) {
        adapterChangeListeners.remove(listener)?.let { disposeAdapterChangeListener(it) }
    }

    protected abstract fun createAdapterChangeListener(listener: AdapterChangeListener): ADAPTER_CHANGED_LISTENER_TYPE?
    protected abstract fun disposeAdapterChangeListener(listener: ADAPTER_CHANGED_LISTENER_TYPE)

    fun addDataSetObserver(observer: DataSetObserver) {
        createDataSetObserver(observer)?.let { dataSetObservers.put(observer, it) }
    }

    fun removeDataSetObserver(observer: DataSetObserver) {
        dataSetObservers.remove(observer)?.let { disposeDataSetObserver(it) }
    }

    protected abstract fun createDataSetObserver(observer: DataSetObserver): DATA_SET_OBSERVER_TYPE?
    protected abstract fun disposeDataSetObserver(observer: DATA_SET_OBSERVER_TYPE)

    abstract fun release()

    interface OnPageChangeListener {
        fun onPageSelected(position: Int)
        fun onPageScrolled(position: Int, positionOffset: Float)
        fun onPageScrollStateChanged(state: Int)
    }

    interface AdapterChangeListener {
        fun onChanged()
    }

    interface DataSetObserver {
        fun onDataSetChanged()
    }
}
